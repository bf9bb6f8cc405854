/*
 * Extends BaseResponse with an int flag and two strings, rytoken and uid, whose getters return ""
 * when null.
 */
package com.elvora.imbddk.myBean;

import com.lixin.commonlibrary.base.BaseResponse;

public class login_user_bean extends BaseResponse {
    /**
     * Left unset, this int stays 0, which is the value the note beside it gives to an existing
     * user.
     */
    int isnewuser;//0老用户，1新用户
    String rytoken;
    String uid;

    public int getIsnewuser() {
        return isnewuser;
    }

    public void setIsnewuser(int isnewuser) {
        this.isnewuser = isnewuser;
    }

    public String getRytoken() {
        return rytoken == null ? "" : rytoken;
    }

    public void setRytoken(String rytoken) {
        this.rytoken = rytoken;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
