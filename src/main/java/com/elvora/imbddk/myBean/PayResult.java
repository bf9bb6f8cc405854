/*
 * Copies two keys out of the Alipay result map. A null map or a missing key leaves the field null,
 * and the getters turn that into an empty string.
 */
package com.elvora.imbddk.myBean;

import java.util.Map;

/** The Alipay answer map: resultStatus ("9000" = paid), result (memo unused). */
public class PayResult {
    String resultStatus;
    String result;

    public PayResult(Map<String, String> raw) {
        if (raw != null) {
            resultStatus = raw.get("resultStatus");
            result = raw.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus == null ? "" : resultStatus;
    }

    public String getResult() {
        return result == null ? "" : result;
    }
}
