package com.lixin.commonlibrary.base;

/** Every server answer: code 0 = success, msg = text shown on failure. */
public class BaseResponse<T> {
    int code;
    String msg;

    public BaseResponse() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
