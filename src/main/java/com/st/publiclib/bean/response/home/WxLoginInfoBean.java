/*
 * WeChat login reply. The token and userInfo sit at the top level, while rst holds the WeChat ids
 * and the bind-phone flag. When ifNeedBindPhone is 1, a phone has to be bound before the login is
 * complete.
 */
package com.st.publiclib.bean.response.home;

import com.st.publiclib.bean.response.main.UserInfoBean;
import com.st.publiclib.bean.response.common.BaseRstBean;
import java.io.Serializable;

/**
 * WeChat login reply; ifNeedBindPhone 1 = a phone number must be bound first.
 */
public class WxLoginInfoBean extends BaseRstBean {
    private String token;

    /** The member as the login reply gives it, kept by UserCache. */
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
    /**
     * An ordinary field despite its place after the getter; setRst assigns it.
     */
    private WxInfoBean rst;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public WxInfoBean getRst() {
        return rst;
    }

    public void setRst(WxInfoBean rst) {
        this.rst = rst;
    }

    public static class WxInfoBean implements Serializable {
        /**
         * An int flag, 0 until set, so a reply without it reads as no binding needed.
         */
        private int ifNeedBindPhone;
        private String openid;
        private String unionid;

        public int getIfNeedBindPhone() {
            return ifNeedBindPhone;
        }

        public void setIfNeedBindPhone(int ifNeedBindPhone) {
            this.ifNeedBindPhone = ifNeedBindPhone;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }
    }
}
