/*
 * Carries the Alipay order string as a plain String in rst, beside the BaseRstBean fields.
 */
package com.st.publiclib.bean.response.order;

import com.st.publiclib.bean.response.common.BaseRstBean;

/**
 * Alipay order string of an order.
 */
public class ZfbPayBean extends BaseRstBean {
    private String rst;

    public String getRst() {
        return rst;
    }

    public void setRst(String rst) {
        this.rst = rst;
    }
}
