/*
 * A response holding isregister, an int flag for the phone number that was checked.
 */
package com.elvora.imbddk.myBean;

import com.lixin.commonlibrary.base.BaseResponse;

public class CheckPhoneBean extends BaseResponse {
    int isregister;

    public int getIsregister() {
        return isregister;
    }
}
