/*
 * Response bean holding an int authstate and a reason text; a missing reason reads back as an
 * empty string.
 */
package com.elvora.imbddk.myBean;

import com.lixin.commonlibrary.base.BaseResponse;

public class zhuangtaibean extends BaseResponse {
    int authstate;
    String reason;

    public int getAuthstate() {
        return authstate;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }
}
