package com.elvora.imbddk.myBean;

import com.lixin.commonlibrary.base.BaseResponse;

import java.util.ArrayList;

/** A list (dataList) and one object (dataobject) in the same answer. */
public class BaseBean<L, O> extends BaseResponse {
    ArrayList<L> dataList;
    O dataobject;

    public ArrayList<L> getDataList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    public O getDataobject() {
        return dataobject;
    }
}
