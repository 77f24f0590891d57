/*
 * Result of one upload: status says whether storing worked, and name is the stored name to refer
 * to afterwards.
 */
package com.st.publiclib.bean.response.common;

import java.io.Serializable;

/**
 * One uploaded file: status 1000 = stored, name = stored name.
 */
public class UploadPicBean implements Serializable {
    /**
     * 0 until set, so a missing status never equals 1000.
     */
    private int status;
    private String name;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
