/*
 * Holds four independent string values with plain getters and setters; there is no logic or link
 * between the fields, and each stays null until assigned.
 */
package com.norrolin.drasazo.model.VideoInfo;

public class VinfoModelA {
    public String v7;
    public String v5;
    public String vm3u8;
    public String v3;

    public String getV3() {
        return v3;
    }

    public void setV3(String v3) {
        this.v3 = v3;
    }

    public String getV5() {
        return v5;
    }

    public void setV5(String v5) {
        this.v5 = v5;
    }

    public String getV7() {
        return v7;
    }

    public void setV7(String v7) {
        this.v7 = v7;
    }

    public String getVm3u8() {
        return vm3u8;
    }

    public void setVm3u8(String vm3u8) {
        this.vm3u8 = vm3u8;
    }

}
