/*
 * Response bean with one text field, body, which reads back as an empty string when the server
 * sent none.
 */
package com.elvora.imbddk.myBean;

import com.lixin.commonlibrary.base.BaseResponse;

public class zhifubaoBean extends BaseResponse {
    String body;

    public String getBody() {
        return body == null ? "" : body;
    }
}
