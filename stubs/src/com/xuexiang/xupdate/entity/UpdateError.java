// Stand-in for XUpdate's UpdateError (com.xuexiang.xupdate.entity): why an update failed.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Exception {
    public static final int DOWNLOAD_FAILED = 4000;

    private final int code;

    public UpdateError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
