/*
 * Reply bean whose rst object carries two separate lists of ServiceCityInfoBean, beside the error
 * fields from BaseRstBean.
 */
package com.st.publiclib.bean.response.common;

import java.io.Serializable;
import java.util.List;

/**
 * Open and hot cities (selectAreasV2); cached by UserCache.
 */
public class CommonCityInfoBean extends BaseRstBean {
    /**
     * Null until set, so it needs a null check before the lists are read.
     */
    private RstBean rst;

    public RstBean getRst() {
        return rst;
    }

    public void setRst(RstBean rst) {
        this.rst = rst;
    }

    /**
     * Either list is null until set, and a null list is a different state from an empty one.
     */
    public static class RstBean implements Serializable {
        private List<ServiceCityInfoBean> openAreas;
        private List<ServiceCityInfoBean> hotAreas;

        public List<ServiceCityInfoBean> getOpenAreas() {
            return openAreas;
        }

        public void setOpenAreas(List<ServiceCityInfoBean> openAreas) {
            this.openAreas = openAreas;
        }

        public List<ServiceCityInfoBean> getHotAreas() {
            return hotAreas;
        }

        public void setHotAreas(List<ServiceCityInfoBean> hotAreas) {
            this.hotAreas = hotAreas;
        }
    }
}
