/*
 * Wraps an integer code with a list of entries that reuses the local model's nested bean type.
 */
package com.norrolin.drasazo.model.fav;

import com.norrolin.drasazo.model.local.LocalXModel;

import java.util.List;

public class FavListModel {

    public int code;
    public List<LocalXModel.InfosBean> info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<LocalXModel.InfosBean> getInfo() {
        return info;
    }

}
