/*
 * Login reply bean that carries the token and member beside the error fields of BaseRstBean.
 */
package com.st.publiclib.bean.response.home;

import com.st.publiclib.bean.response.main.UserInfoBean;
import com.st.publiclib.bean.response.common.BaseRstBean;

/**
 * Login reply: the session token.
 */
public class LoginInfoBean extends BaseRstBean {
    /**
     * The token and userInfo sit at the top level, not inside an rst object as in the other reply
     * beans.
     */
    private String token;

    /** The member as the login reply gives it, kept by UserCache. */
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
