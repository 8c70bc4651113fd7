/*
 * Carries seven string values with getters and setters and no behaviour of its own: a picture, a
 * notice, tkl, three link-named strings and a type. Every field is null until set.
 */
package com.norrolin.drasazo.model.find;

public class NavAdModel {

    public String pic;
    public String notice;
    public String tkl;
    public String apklink;
    public String adlink;
    public String qqlink;
    /**
     * A free string; nothing here limits it to known values or ties it to which link fields are
     * filled.
     */
    public String type;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getTkl() {
        return tkl;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
    }

    public String getApklink() {
        return apklink;
    }

    public void setApklink(String apklink) {
        this.apklink = apklink;
    }

    public String getAdlink() {
        return adlink;
    }

    public void setAdlink(String adlink) {
        this.adlink = adlink;
    }

    public String getQqlink() {
        return qqlink;
    }

    public void setQqlink(String qqlink) {
        this.qqlink = qqlink;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
