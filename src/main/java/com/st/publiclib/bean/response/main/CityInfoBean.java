/*
 * Response whose result is kept in rst as an untyped Object, held beside whatever BaseRstBean
 * already carries.
 */
package com.st.publiclib.bean.response.main;

import com.st.publiclib.bean.response.common.BaseRstBean;

/**
 * Open provinces and cities (GetOpenProvinceGroup); nobody reads the content.
 */
public class CityInfoBean extends BaseRstBean {
    private Object rst;

    public Object getRst() {
        return rst;
    }

    public void setRst(Object rst) {
        this.rst = rst;
    }
}
