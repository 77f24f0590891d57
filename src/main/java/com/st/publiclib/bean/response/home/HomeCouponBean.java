/*
 * Reply bean whose rst is a list of CouponBean, with the error fields from BaseRstBean.
 */
package com.st.publiclib.bean.response.home;

import com.st.publiclib.bean.response.common.BaseRstBean;
import com.st.publiclib.bean.response.order.CouponBean;
import java.util.List;

/**
 * Coupons the member has not claimed yet.
 */
public class HomeCouponBean extends BaseRstBean {
    /**
     * Null until set, which is a different state from an empty list.
     */
    private List<CouponBean> rst;

    public List<CouponBean> getRst() {
        return rst;
    }

    public void setRst(List<CouponBean> rst) {
        this.rst = rst;
    }
}
