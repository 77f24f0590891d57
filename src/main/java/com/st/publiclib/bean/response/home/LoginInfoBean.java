package com.st.publiclib.bean.response.home;

import com.st.publiclib.bean.response.common.BaseRstBean;

/**
 * Login reply: the session token.
 */
public class LoginInfoBean extends BaseRstBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
