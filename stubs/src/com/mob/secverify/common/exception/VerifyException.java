// Stand-in for MobTech SecVerify's VerifyException (com.mob.secverify.common.exception): failure code and message.
package com.mob.secverify.common.exception;

public class VerifyException extends Exception {
    /**
     * There is no getCode() here, unlike the SDK's exception.
     */
    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    @Override
    public String toString() {
        return "VerifyException{code=" + code + ", message=" + getMessage() + "}";
    }
}
