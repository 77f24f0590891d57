/*
 * Update descriptor parsed from a parameter value. Its fields are named in upper case, so a
 * name-based parser needs keys spelled the same way. The primitive fields start at false and 0
 * until set.
 */
package com.st.publiclib.bean.response.common;

import java.io.Serializable;

/**
 * App update info, the JSON held in parmValue of ANDROID_VERSION2_CONTROLLER.
 */
public class AppVersionBean implements Serializable {
    private boolean ISIGNOR;
    /**
     * Plain boolean flag whose accessor is getFORCE, not isFORCE.
     */
    private boolean FORCE;
    /**
     * Integer code, 0 until set, unlike VERSIONNAME, which is free text.
     */
    private int VERSIONCODE;
    private String VERSIONNAME;
    private String REMARK;
    private String URL;

    public boolean getISIGNOR() {
        return ISIGNOR;
    }

    public void setISIGNOR(boolean ISIGNOR) {
        this.ISIGNOR = ISIGNOR;
    }

    public boolean getFORCE() {
        return FORCE;
    }

    public void setFORCE(boolean FORCE) {
        this.FORCE = FORCE;
    }

    public int getVERSIONCODE() {
        return VERSIONCODE;
    }

    public void setVERSIONCODE(int VERSIONCODE) {
        this.VERSIONCODE = VERSIONCODE;
    }

    public String getVERSIONNAME() {
        return VERSIONNAME;
    }

    public void setVERSIONNAME(String VERSIONNAME) {
        this.VERSIONNAME = VERSIONNAME;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
