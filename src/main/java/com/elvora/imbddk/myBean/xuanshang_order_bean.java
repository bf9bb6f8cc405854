/*
 * A response carrying the ordernum of an order; getOrdernum returns "" when the field is absent.
 */
package com.elvora.imbddk.myBean;

import com.lixin.commonlibrary.base.BaseResponse;

public class xuanshang_order_bean extends BaseResponse {
    String ordernum;

    public String getOrdernum() {
        return ordernum == null ? "" : ordernum;
    }
}
