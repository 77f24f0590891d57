/*
 * One tag of a comment filter: its label plus a count that is already held as text, so parse
 * countStr before doing any arithmetic with it.
 */
package com.st.publiclib.bean.response.main;

import java.io.Serializable;

/**
 * Comment tag with its count.
 */
public class CommentTagCountBean implements Serializable {
    private String label;
    private String countStr;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCountStr() {
        return countStr;
    }

    public void setCountStr(String countStr) {
        this.countStr = countStr;
    }
}
