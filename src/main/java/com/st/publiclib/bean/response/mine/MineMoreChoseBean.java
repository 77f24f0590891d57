/*
 * Wraps a list of ProductDirectBean entries in rst beside the BaseRstBean fields. The list is
 * stored as given and is null until set, so check it before iterating.
 */
package com.st.publiclib.bean.response.mine;

import com.st.publiclib.bean.response.common.BaseRstBean;
import com.st.publiclib.bean.response.home.ProductDirectBean;
import java.util.List;

/**
 * Products of the "more choices" list on the mine tab.
 */
public class MineMoreChoseBean extends BaseRstBean {
    private List<ProductDirectBean> rst;

    public List<ProductDirectBean> getRst() {
        return rst;
    }

    public void setRst(List<ProductDirectBean> rst) {
        this.rst = rst;
    }
}
