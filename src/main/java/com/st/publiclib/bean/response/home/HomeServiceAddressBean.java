/*
 * Reply bean whose rst is a list of ServiceAddressInfoBean, with the error fields from
 * BaseRstBean.
 */
package com.st.publiclib.bean.response.home;

import com.st.publiclib.bean.response.common.BaseRstBean;
import java.util.List;

/**
 * The member's addresses in the current city.
 */
public class HomeServiceAddressBean extends BaseRstBean {
    /**
     * Null until set, which is a different state from an empty list.
     */
    private List<ServiceAddressInfoBean> rst;

    public List<ServiceAddressInfoBean> getRst() {
        return rst;
    }

    public void setRst(List<ServiceAddressInfoBean> rst) {
        this.rst = rst;
    }
}
