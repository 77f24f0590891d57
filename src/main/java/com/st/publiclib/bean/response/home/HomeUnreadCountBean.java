/*
 * Reply bean whose rst is a plain int count.
 */
package com.st.publiclib.bean.response.home;

import com.st.publiclib.bean.response.common.BaseRstBean;

/**
 * Number of unread messages.
 */
public class HomeUnreadCountBean extends BaseRstBean {
    /**
     * 0 both when nothing is unread and when rst is missing.
     */
    private int rst;

    public int getRst() {
        return rst;
    }

    public void setRst(int rst) {
        this.rst = rst;
    }
}
