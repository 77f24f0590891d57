/*
 * Reply bean whose rst groups three separate lists: HomeAdBean ads, ProductDirectBean recommended
 * products and PlatCatTypeBean categories, each category nesting its own product list. Each list
 * stays null until set, so each needs its own check.
 */
package com.st.publiclib.bean.response.home;

import com.st.publiclib.bean.response.common.BaseRstBean;
import com.st.publiclib.bean.response.common.HomeAdBean;
import java.io.Serializable;
import java.util.List;

/**
 * Home/category content: ads, recommended products and platform categories.
 */
public class RecommendInfoBean extends BaseRstBean {
    /**
     * Null until set; check it before reaching any of the three lists.
     */
    private RstBean rst;

    public RstBean getRst() {
        return rst;
    }

    public void setRst(RstBean rst) {
        this.rst = rst;
    }

    public static class RstBean implements Serializable {
        /**
         * Ads whose linkUrl is JSON text, parsed separately into AdLinkBean.
         */
        private List<HomeAdBean> jwAdResps;
        private List<ProductDirectBean> productDirectResps;
        /**
         * Categories whose select flag starts false on every entry.
         */
        private List<PlatCatTypeBean> platCatLogResps;

        public List<HomeAdBean> getJwAdResps() {
            return jwAdResps;
        }

        public void setJwAdResps(List<HomeAdBean> jwAdResps) {
            this.jwAdResps = jwAdResps;
        }

        public List<ProductDirectBean> getProductDirectResps() {
            return productDirectResps;
        }

        public void setProductDirectResps(List<ProductDirectBean> productDirectResps) {
            this.productDirectResps = productDirectResps;
        }

        public List<PlatCatTypeBean> getPlatCatLogResps() {
            return platCatLogResps;
        }

        public void setPlatCatLogResps(List<PlatCatTypeBean> platCatLogResps) {
            this.platCatLogResps = platCatLogResps;
        }
    }
}
