/*
 * Holds one user record with an mfid value, user id, name, icon, company, position, two int fields
 * and a time string, each stored as given and read back through a getter. Each String getter turns
 * null into "", while the int fields read 0 until set. The class has no equals or hashCode
 * override, so two instances match in collections only when they are the same object.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;

public class haoyouBean implements Serializable {
    String mfid;
    String userid;
    String username;
    String usericon;
    int userauthstate;
    int userismember;
    String usercompanyname;
    String userpositions;
    /**
     * Kept as a raw string; nothing here parses or checks its format.
     */
    String adtime;

    public String getMfid() {
        return mfid == null ? "" : mfid;
    }

    public void setMfid(String mfid) {
        this.mfid = mfid;
    }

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

    public int getUserauthstate() {
        return userauthstate;
    }

    public void setUserauthstate(int userauthstate) {
        this.userauthstate = userauthstate;
    }

    public int getUserismember() {
        return userismember;
    }

    public void setUserismember(int userismember) {
        this.userismember = userismember;
    }

    public String getUsercompanyname() {
        return usercompanyname == null ? "" : usercompanyname;
    }

    public void setUsercompanyname(String usercompanyname) {
        this.usercompanyname = usercompanyname;
    }

    public String getUserpositions() {
        return userpositions == null ? "" : userpositions;
    }

    public void setUserpositions(String userpositions) {
        this.userpositions = userpositions;
    }

    public String getAdtime() {
        return adtime == null ? "" : adtime;
    }

    public void setAdtime(String adtime) {
        this.adtime = adtime;
    }
}
