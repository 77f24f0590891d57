/*
 * Bean that reports a payment outcome back to an H5 page as a numeric result plus a reason.
 */
package com.st.publiclib.bean.response.common;

import java.io.Serializable;

/**
 * Result handed back to an H5 page: results 1 = success, 0 = failure.
 */
public class PaymentResultBean implements Serializable {
    /**
     * An int, not a boolean, starting at 0, so a bean that was never set reads as failure.
     */
    private int results;
    private String reason;

    public int getResults() {
        return results;
    }

    public void setResults(int results) {
        this.results = results;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
