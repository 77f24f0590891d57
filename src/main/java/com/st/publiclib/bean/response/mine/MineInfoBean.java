/*
 * Response of the current-member query. The member data sits in the nested RstBean under rst,
 * beside whatever BaseRstBean holds. RstBean is Serializable on its own, so the profile can be
 * handed on without its wrapper.
 */
package com.st.publiclib.bean.response.mine;

import com.st.publiclib.bean.response.common.BaseRstBean;
import java.io.Serializable;

/**
 * Current member (queryCurrentMemberInfo).
 */
public class MineInfoBean extends BaseRstBean {
    /**
     * Null until set. Check it before reading any member field through getRst.
     */
    private RstBean rst;

    public RstBean getRst() {
        return rst;
    }

    public void setRst(RstBean rst) {
        this.rst = rst;
    }

    public static class RstBean implements Serializable {
        private String headPic;
        private String name;
        private String mobile;
        /**
         * A plain int count. It reads 0 when it is never set.
         */
        private int unReadMsgCount;
        private int isPushMsg;

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getUnReadMsgCount() {
            return unReadMsgCount;
        }

        public void setUnReadMsgCount(int unReadMsgCount) {
            this.unReadMsgCount = unReadMsgCount;
        }

        /**
         * Named like a boolean getter but returns the int push flag, so compare it with a value
         * rather than treating it as true or false. The setter is setPushMsg.
         */
        public int isPushMsg() {
            return isPushMsg;
        }

        public void setPushMsg(int isPushMsg) {
            this.isPushMsg = isPushMsg;
        }
    }
}
