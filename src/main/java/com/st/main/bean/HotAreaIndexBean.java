/*
 * Index entry whose suspension tag and base index tag are set directly, with no target and no
 * pinyin conversion requested; the setter returns the same object so calls can be chained.
 */
package com.st.main.bean;

import com.index.common.group.bean.BasePinyinIndexBean;

public class HotAreaIndexBean extends BasePinyinIndexBean {

    private String suspensionTag;

    public HotAreaIndexBean() {
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    public HotAreaIndexBean setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
        return this;
    }

    /**
     * The base index tag goes through the inherited setter, since this class keeps no field for
     * it.
     */
    public HotAreaIndexBean(String suspensionTag, String baseIndexTag) {
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(baseIndexTag);
    }

    @Override
    public String getTarget() {
        return null;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }
}
