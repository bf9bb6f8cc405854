/*
 * A server response carrying one page of items plus paging counts. getDataList replaces a missing
 * list with a stored empty one, so callers can iterate without null checks.
 */
package com.elvora.imbddk.myBean;

import com.lixin.commonlibrary.base.BaseResponse;

import java.util.ArrayList;

/** A page of items: dataList, totalPage (>= 1) and newNum (new-friend count). */
public class BaseListBean<T> extends BaseResponse {
    ArrayList<T> dataList;
    int totalPage;
    int newNum;

    public ArrayList<T> getDataList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getNewNum() {
        return newNum;
    }
}
