/*
 * Models a video detail record as a tree. The root holds one InfosBean, which holds a descriptive
 * InfoBean, a list of MoreBean summaries and a list of PlaydataBean sources, and each source lists
 * LinkBean entries. Every class is static nested, so none keeps a reference to its enclosing
 * object and each can be built on its own. Data is reached only downward through getters; there
 * are no back-links, and nothing checks that any list is non-null or non-empty.
 */
package com.norrolin.drasazo.model.home;

import java.io.Serializable;
import java.util.List;

/**
 * Root wrapper. Reading any detail goes through getInfos() first, which returns null until infos
 * is assigned.
 */
public class VinfoModel {

    public InfosBean infos;

    public InfosBean getInfos() {
        return infos;
    }

    public void setInfos(InfosBean infos) {
        this.infos = infos;
    }

    /**
     * Groups the three parts of the record; each is set separately, so a record may carry details
     * with no play sources or the reverse.
     */
    public static class InfosBean {

        public InfoBean info;
        /**
         * Order is kept as supplied; the list is null if never set.
         */
        public List<MoreBean> more;
        /**
         * One element per source, with the links one level further down. Counting all links means
         * summing each source's list size; for example, sources of 10 and 12 links give 22.
         */
        public List<PlaydataBean> playdata;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<MoreBean> getMore() {
            return more;
        }

        public void setMore(List<MoreBean> more) {
            this.more = more;
        }

        public List<PlaydataBean> getPlaydata() {
            return playdata;
        }

        public void setPlaydata(List<PlaydataBean> playdata) {
            this.playdata = playdata;
        }

        /**
         * Flat record of descriptive fields. The primitives (v_id, v_publishyear, v_douban,
         * v_state, v_addtime) read 0 when never set, while every String reads null, so a real zero
         * cannot be told apart from a missing value.
         */
        public static class InfoBean {

            public int v_id;
            public String v_name;
            public String v_nickname;
            public String v_total;
            public String v_note;
            /**
             * Stored as int while v_total is a String, so the two need different handling when
             * shown or compared.
             */
            public int v_publishyear;
            public String v_publisharea;
            public String v_des;
            public String v_director;
            public String v_actor;
            /**
             * A double, so it keeps fractional values such as 8.5; formatting for display is left
             * to callers.
             */
            public double v_douban;
            public String v_lang;
            public String v_company;
            /**
             * A plain int with no constants or checks here, so any value is accepted.
             */
            public int v_state;
            public String v_longtxt;
            public String v_reek;
            /**
             * Held as long, so values past Integer.MAX_VALUE (2147483647) still fit; this class
             * fixes no unit.
             */
            public long v_addtime;
            /**
             * Two separate picture strings are kept, and neither falls back to the other when
             * empty.
             */
            public String v_spic;
            public String v_pic;

            public int getV_id() {
                return v_id;
            }

            public void setV_id(int v_id) {
                this.v_id = v_id;
            }

            public String getV_name() {
                return v_name;
            }

            public void setV_name(String v_name) {
                this.v_name = v_name;
            }

            public String getV_nickname() {
                return v_nickname;
            }

            public void setV_nickname(String v_nickname) {
                this.v_nickname = v_nickname;
            }

            public String getV_total() {
                return v_total;
            }

            public void setV_total(String v_total) {
                this.v_total = v_total;
            }

            public String getV_note() {
                return v_note;
            }

            public void setV_note(String v_note) {
                this.v_note = v_note;
            }

            public int getV_publishyear() {
                return v_publishyear;
            }

            public void setV_publishyear(int v_publishyear) {
                this.v_publishyear = v_publishyear;
            }

            public String getV_publisharea() {
                return v_publisharea;
            }

            public void setV_publisharea(String v_publisharea) {
                this.v_publisharea = v_publisharea;
            }

            public String getV_des() {
                return v_des;
            }

            public void setV_des(String v_des) {
                this.v_des = v_des;
            }

            public String getV_director() {
                return v_director;
            }

            public void setV_director(String v_director) {
                this.v_director = v_director;
            }

            public String getV_actor() {
                return v_actor;
            }

            public void setV_actor(String v_actor) {
                this.v_actor = v_actor;
            }

            public double getV_douban() {
                return v_douban;
            }

            public void setV_douban(double v_douban) {
                this.v_douban = v_douban;
            }

            public String getV_lang() {
                return v_lang;
            }

            public void setV_lang(String v_lang) {
                this.v_lang = v_lang;
            }

            public String getV_company() {
                return v_company;
            }

            public void setV_company(String v_company) {
                this.v_company = v_company;
            }

            public int getV_state() {
                return v_state;
            }

            public void setV_state(int v_state) {
                this.v_state = v_state;
            }

            public String getV_longtxt() {
                return v_longtxt;
            }

            public void setV_longtxt(String v_longtxt) {
                this.v_longtxt = v_longtxt;
            }

            public String getV_reek() {
                return v_reek;
            }

            public void setV_reek(String v_reek) {
                this.v_reek = v_reek;
            }

            public long getV_addtime() {
                return v_addtime;
            }

            public void setV_addtime(long v_addtime) {
                this.v_addtime = v_addtime;
            }

            public String getV_spic() {
                return v_spic;
            }

            public void setV_spic(String v_spic) {
                this.v_spic = v_spic;
            }

            public String getV_pic() {
                return v_pic;
            }

            public void setV_pic(String v_pic) {
                this.v_pic = v_pic;
            }
        }

        /**
         * Summary of another record: an int id plus name, picture, description and tag strings;
         * the id reads 0 when unset.
         */
        public static class MoreBean {

            public int id;
            public String name;
            public String pic;
            public String des;
            public String tag;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }

        /**
         * One play source: an origin string and its own ordered list of links, so the same num
         * value may recur across sources.
         */
        public static class PlaydataBean {

            public String origin;
            public List<LinkBean> link;

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public List<LinkBean> getLink() {
                return link;
            }

            public void setLink(List<LinkBean> link) {
                this.link = link;
            }

            /**
             * The only Serializable class in this tree. Because it is static, it serializes
             * without its enclosing PlaydataBean, so a single link, or a serializable list of
             * links, can be passed on alone.
             */
            public static class LinkBean implements Serializable {

                /**
                 * A String, not a number, so sorting on it is textual: "10" sorts before "2"
                 * unless parsed first.
                 */
                public String num;
                /**
                 * Used as given; nothing here validates or normalises the value.
                 */
                public String reallink;

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getReallink() {
                    return reallink;
                }

                public void setReallink(String reallink) {
                    this.reallink = reallink;
                }
            }
        }
    }
}
