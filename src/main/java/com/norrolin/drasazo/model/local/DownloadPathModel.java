/*
 * Describes one folder by name and path, with the list of files inside it. Each file carries its
 * own name, path and two selection flags, and the folder keeps two boxed flags of its own. Both
 * classes are Serializable, so the folder and its files serialize together when the list passed in
 * is serializable.
 */
package com.norrolin.drasazo.model.local;

import java.io.Serializable;
import java.util.List;

public class DownloadPathModel implements Serializable {

    /**
     * Field initializers run before this body, so both flags are already false when the three
     * arguments are stored.
     */
    public DownloadPathModel(List<FilsBean> floders, String fdname, String fpath) {
        this.floders = floders;
        this.fdname = fdname;
        this.fpath = fpath;
    }

    public List<FilsBean> floders;
    public String fdname;
    public String fpath;
    public Boolean isShowCheck;
    /**
     * Chained assignment: false goes into isShowCheck first, then that value into isChecked. Being
     * boxed, either can later be set to null, and unboxing null throws NullPointerException.
     */
    public Boolean isChecked = isShowCheck = false;


    public List<FilsBean> getFloders() {
        return floders;
    }

    public void setFloders(List<FilsBean> floders) {
        this.floders = floders;
    }

    public String getFdname() {
        return fdname;
    }

    public void setFdname(String fdname) {
        this.fdname = fdname;
    }

    public String getFpath() {
        return fpath;
    }

    public void setFpath(String fpath) {
        this.fpath = fpath;
    }

    public Boolean getShowCheck() {
        return isShowCheck;
    }

    public void setShowCheck(Boolean showCheck) {
        isShowCheck = showCheck;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public static class FilsBean implements Serializable {
        public String FileName;
        public String FilePath;
        /**
         * Plain boolean, unlike the folder's flags, so it can never be null.
         */
        public boolean isSCheck = false;
        public boolean isChecked = false;

        public FilsBean(String FileName, String FilePath) {
            this.FileName = FileName;
            this.FilePath = FilePath;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public String getFilePath() {
            return FilePath;
        }

        public void setFilePath(String FilePath) {
            this.FilePath = FilePath;
        }

        public boolean isSCheck() {
            return isSCheck;
        }

        public void setSCheck(boolean SCheck) {
            isSCheck = SCheck;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
