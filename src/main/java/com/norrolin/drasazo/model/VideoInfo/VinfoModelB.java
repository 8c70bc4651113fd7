/*
 * Pairs one picture string with a list of download entries, each entry giving a URL, a height and
 * a size string; the list reference is stored as given, and the entries carry no logic.
 */
package com.norrolin.drasazo.model.VideoInfo;

import java.util.List;

public class VinfoModelB {

    public String tpic;
    public List<DlinkBean> dlink;

    public List<DlinkBean> getDlink() {
        return dlink;
    }

    public void setDlink(List<DlinkBean> dlink) {
        this.dlink = dlink;
    }

    public String getTpic() {
        return tpic;
    }

    public void setTpic(String tpic) {
        this.tpic = tpic;
    }

    public static class DlinkBean {

        public String download_url;
        /**
         * Primitive int, so an entry whose height was never set reads 0, not null.
         */
        public int height;
        /**
         * Kept as a string, so any arithmetic on the size needs parsing first.
         */
        public String download_size;

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getDownload_size() {
            return download_size;
        }

        public void setDownload_size(String download_size) {
            this.download_size = download_size;
        }

    }

}
