/*
 * Reply bean that keeps rst as an untyped Object, so only the inherited error fields are read with
 * a known type.
 */
package com.st.publiclib.bean.response.common;

/**
 * Reply whose content nobody reads.
 */
public class HomeObjectBean extends BaseRstBean {
    private Object rst;

    public Object getRst() {
        return rst;
    }

    public void setRst(Object rst) {
        this.rst = rst;
    }
}
