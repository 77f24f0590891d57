/*
 * Maps the whole one-key login reply. FLAG reports the outcome, and the nested RST carries either
 * the token and member or the rejection fields. It does not extend BaseRstBean, so RstBean
 * declares its own _RejCode and retmsg.
 */
package com.st.publiclib.bean.response.common;

import com.st.publiclib.bean.response.main.UserInfoBean;
import java.io.Serializable;

/**
 * Whole reply of the one-key login (read outside Retrofit).
 */
public class MobLoginInfoBean implements Serializable {
    /**
     * False on failure, when RST carries the rejection fields instead of the token.
     */
    private boolean FLAG;
    private RstBean RST;

    public boolean getFLAG() {
        return FLAG;
    }

    public void setFLAG(boolean FLAG) {
        this.FLAG = FLAG;
    }

    public RstBean getRST() {
        return RST;
    }

    public void setRST(RstBean RST) {
        this.RST = RST;
    }

    /**
     * Success and error fields share one object because RST holds either one, depending on FLAG.
     */
    public static class RstBean implements Serializable {
        private String token;

        /** The member as the login reply gives it, kept by UserCache. */
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }
        private String _RejCode;
        private String retmsg;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String get_RejCode() {
            return _RejCode;
        }

        public void set_RejCode(String _RejCode) {
            this._RejCode = _RejCode;
        }

        public String getRetmsg() {
            return retmsg;
        }

        public void setRetmsg(String retmsg) {
            this.retmsg = retmsg;
        }
    }
}
