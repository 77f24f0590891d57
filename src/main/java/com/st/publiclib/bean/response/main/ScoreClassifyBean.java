/*
 * Carries four comment counts as named String fields beside the BaseRstBean fields. Each count is
 * kept as received text, so parse it before comparing or adding.
 */
package com.st.publiclib.bean.response.main;

import com.st.publiclib.bean.response.common.BaseRstBean;

/**
 * Comment counts per class (all, with images, newest, low score).
 */
public class ScoreClassifyBean extends BaseRstBean {
    /**
     * Unlike CommentTagCountBean, these counts are fixed named fields rather than a list. Adding
     * another comment class therefore needs a new field here.
     */
    private String allStr;
    private String imageNumStr;
    private String newCommentNumStr;
    private String badStr;

    public String getAllStr() {
        return allStr;
    }

    public void setAllStr(String allStr) {
        this.allStr = allStr;
    }

    public String getImageNumStr() {
        return imageNumStr;
    }

    public void setImageNumStr(String imageNumStr) {
        this.imageNumStr = imageNumStr;
    }

    public String getNewCommentNumStr() {
        return newCommentNumStr;
    }

    public void setNewCommentNumStr(String newCommentNumStr) {
        this.newCommentNumStr = newCommentNumStr;
    }

    public String getBadStr() {
        return badStr;
    }

    public void setBadStr(String badStr) {
        this.badStr = badStr;
    }
}
