/*
 * Wraps the WeChat pay parameters, held as a WeiXinPayLocBean in rst, beside the BaseRstBean
 * fields. rst is null until set.
 */
package com.st.publiclib.bean.response.order;

import com.st.publiclib.bean.response.common.BaseRstBean;
import com.st.publiclib.bean.response.common.WeiXinPayLocBean;

/**
 * WeChat pay order of an order.
 */
public class WxPayBean extends BaseRstBean {
    private WeiXinPayLocBean rst;

    public WeiXinPayLocBean getRst() {
        return rst;
    }

    public void setRst(WeiXinPayLocBean rst) {
        this.rst = rst;
    }
}
