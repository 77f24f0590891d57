/*
 * Abstract index entry that holds a pinyin string beside the text it is taken from: subclasses
 * supply getTarget, isNeedToPinyin defaults to true, and the pinyin setter returns the bean for
 * chaining.
 */
package com.index.common.group.bean;

import com.app.base.index.bean.BaseIndexBean;

/**
 * An index entry sorted by the pinyin of its target text. Entries that return false from
 * isNeedToPinyin keep a null pinyin and sort first.
 */
public abstract class BasePinyinIndexBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BasePinyinIndexBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public boolean isNeedToPinyin() {
        return true;
    }

    /** The text the pinyin is taken from. */
    public abstract String getTarget();
}
