package com.st.publiclib.bean.response.home;

import com.st.publiclib.bean.response.common.BaseRstBean;
import java.io.Serializable;

/**
 * Parameter read by key for the home and category tabs: the value is in rst.parmValue.
 */
public class TypeTabBean extends BaseRstBean {
    private RstBean rst;

    public RstBean getRst() {
        return rst;
    }

    public void setRst(RstBean rst) {
        this.rst = rst;
    }

    public static class RstBean implements Serializable {
        private String parmValue;

        public String getParmValue() {
            return parmValue;
        }

        public void setParmValue(String parmValue) {
            this.parmValue = parmValue;
        }
    }
}
