/*
 * Extends BaseResponse with one string and one list of strings; getDatastr returns "" for null,
 * and getDataarr creates, stores and returns an empty list when none was set.
 */
package com.elvora.imbddk.myBean;

import com.lixin.commonlibrary.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class files_return_Bean extends BaseResponse {
    String datastr;
    List<String> dataarr;

    public String getDatastr() {
        return datastr == null ? "" : datastr;
    }

    public void setDatastr(String datastr) {
        this.datastr = datastr;
    }

    public List<String> getDataarr() {
        if (dataarr == null) {
            dataarr = new ArrayList<>();
        }
        return dataarr;
    }

    public void setDataarr(List<String> dataarr) {
        this.dataarr = dataarr;
    }
}
