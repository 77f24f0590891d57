package com.app.base.index.bean;

/**
 * An entry of an indexed list (city picker): its index letter (shown by the index bar) and the
 * title of the group it floats under (by default the same letter).
 */
public abstract class BaseIndexBean {
    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
