package app.pay.alipay;

import java.util.Map;

/**
 * The map PayTask.payV2 answers, read by key: resultStatus ("9000" = paid) and memo.
 */
public class PayResult {
    private final String resultStatus;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
