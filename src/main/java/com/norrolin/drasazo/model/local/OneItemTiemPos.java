/*
 * Wraps an int code with one nested record of two strings, hposition and htime, both kept as text.
 */
package com.norrolin.drasazo.model.local;

public class OneItemTiemPos {

    public int code;
    public InfoBean info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Both values are Strings, so any numeric use needs parsing, and an unset info or field reads
     * null rather than 0.
     */
    public static class InfoBean {

        public String hposition;
        public String htime;

        public String getHposition() {
            return hposition;
        }

        public void setHposition(String hposition) {
            this.hposition = hposition;
        }

        public String getHtime() {
            return htime;
        }

        public void setHtime(String htime) {
            this.htime = htime;
        }
    }
}
