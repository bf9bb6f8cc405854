package com.elvora.imbddk.myBean;

import com.lixin.commonlibrary.base.BaseResponse;

/** One object in dataobject (may be null). */
public class BaseObjectBean<T> extends BaseResponse {
    T dataobject;

    public T getDataobject() {
        return dataobject;
    }
}
