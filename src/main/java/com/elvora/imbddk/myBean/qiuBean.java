/*
 * Holds a user id, name, icon and one further string, rname2, as a serializable bean with no
 * equals override.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;

public class qiuBean implements Serializable {
    String userid;
    String username;
    String usericon;
    String rname2;

    public String getUserid() {
        return userid == null ? "" : userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsericon() {
        return usericon == null ? "" : usericon;
    }

    public void setUsericon(String usericon) {
        this.usericon = usericon;
    }

    /**
     * Like the other getters here, returns "" when the field was never set or was set to null.
     */
    public String getRname2() {
        return rname2 == null ? "" : rname2;
    }

    public void setRname2(String rname2) {
        this.rname2 = rname2;
    }
}
