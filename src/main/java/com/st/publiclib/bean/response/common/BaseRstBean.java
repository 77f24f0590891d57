/*
 * Base class that gives every reply bean the two error fields, so code holding any subclass reads
 * the rejection code and message the same way.
 */
package com.st.publiclib.bean.response.common;

import java.io.Serializable;

/**
 * Error part of a reply: on {"FLAG":false} the RST object carries these two fields.
 * Every bean read from an object RST extends this class.
 */
public class BaseRstBean implements Serializable {
    /**
     * The leading underscore is part of the name, and the accessors keep it: get_RejCode and
     * set_RejCode.
     */
    private String _RejCode;
    private String retmsg;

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
