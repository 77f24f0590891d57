/*
 * One category entry parsed from a parameter's JSON array. level puts it in the first or second
 * row, and jumpType together with jumpId decides where a tap leads.
 */
package com.st.publiclib.bean.response.home;

import java.io.Serializable;

/**
 * Home category entry (JSON array in parmValue of NEW_INDEX_ANDROID_CONTROL):
 * level "1"/"2", jumpType 1 product, 2 project list, 3 technicians.
 */
public class HomeTypeTabBean implements Serializable {
    /**
     * The level is text ("1" or "2"), so compare it with equals, not ==.
     */
    private String level;
    private String title;
    private String pic;
    /**
     * 0 until set, which matches none of the three jump types.
     */
    private int jumpType;
    /**
     * Text id of the jump target, read together with jumpType; for example, jumpType 1 with a
     * product id opens that product.
     */
    private String jumpId;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }
}
