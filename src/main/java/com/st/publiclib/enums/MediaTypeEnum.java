/*
 * This is a one-constant enum, so code that switches on it has only LOCAL_EDIT to handle.
 */
package com.st.publiclib.enums;

/**
 * How a media list is shown: LOCAL_EDIT = picked local files that can still be added and removed.
 */
public enum MediaTypeEnum {
    LOCAL_EDIT
}
