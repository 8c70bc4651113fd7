/*
 * Pairs a title with a link string; the constructor sets both at once, and the setters can replace
 * either later.
 */
package com.norrolin.drasazo.model.local;

public class DownModel {
    public String title;
    public String dlink;

    public DownModel(String title, String dlink) {
        this.title = title;
        this.dlink = dlink;
    }

    public String getDlink() {
        return dlink;
    }

    public String getTitle() {

        return title;
    }

    public void setDlink(String dlink) {
        this.dlink = dlink;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
