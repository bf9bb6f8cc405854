/*
 * Holds a user id and icon string as a serializable pair whose getters return "" in place of null;
 * with no equals or hashCode override, instances compare by identity.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;

public class dongtaixiangqing_zanBean implements Serializable {
    String userid;
    String usericon;

    public String getUserid() {
        return userid == null ? "" : userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsericon() {
        return usericon == null ? "" : usericon;
    }

    public void setUsericon(String usericon) {
        this.usericon = usericon;
    }
}
