/*
 * One dictionary group: a code naming the group and the list of label/value pairs under it, for
 * example a code whose infoList holds one entry per selectable option.
 */
package com.st.publiclib.bean.response.home;

import java.io.Serializable;
import java.util.List;

/**
 * Dictionary entry (cached by UserCache).
 */
public class DictBean implements Serializable {
    /**
     * Identifies the group; the entries in infoList belong to it.
     */
    private String code;
    private List<InfoBean> infoList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<InfoBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<InfoBean> infoList) {
        this.infoList = infoList;
    }

    /**
     * One pair in the group; both fields are strings, numeric values included.
     */
    public static class InfoBean implements Serializable {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
