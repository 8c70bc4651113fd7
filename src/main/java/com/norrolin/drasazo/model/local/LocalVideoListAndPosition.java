/*
 * Bundles a list of file entries with one int index, serializable as a single object so both
 * travel together.
 */
package com.norrolin.drasazo.model.local;

import java.io.Serializable;
import java.util.ArrayList;

public class LocalVideoListAndPosition implements Serializable {

    public ArrayList<DownloadPathModel.FilsBean> arrayList;
    /**
     * Nothing here checks it against the list; for a list of 3 entries, only 0 to 2 name an
     * element.
     */
    public int position;

    public LocalVideoListAndPosition(ArrayList<DownloadPathModel.FilsBean> arrayList,int position) {
        this.position=position;
        this.arrayList = arrayList;
    }


    public ArrayList<DownloadPathModel.FilsBean> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<DownloadPathModel.FilsBean> arrayList) {
        this.arrayList = arrayList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
