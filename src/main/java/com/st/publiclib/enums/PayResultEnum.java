/*
 * A plain three-value enum with no data; callers choose the screen state by the constant alone.
 */
package com.st.publiclib.enums;

/**
 * Outcome shown on the payment result screen.
 */
public enum PayResultEnum {
    SUCCESS, FAILED, CONFIRMING
}
