/*
 * Extends BaseResponse with one int state field that reads 0 until set.
 */
package com.elvora.imbddk.myBean;

import com.lixin.commonlibrary.base.BaseResponse;

public class shangxianBean extends BaseResponse {
    int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
