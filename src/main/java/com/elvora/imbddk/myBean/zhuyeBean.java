/*
 * Serializable bean for one user's profile page, filled from server data. Its getters shield
 * callers from nulls: text fields come back as "" and the two lists are created on first read.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A user's home page as seen by me: isliao 1 = may chat, isyou 1 = already friends. */
public class zhuyeBean implements Serializable {
    /**
     * isliao is the only field with a setter, so it is the one value callers can change after the
     * bean is loaded.
     */
    int isliao;
    int isyou;
    String usericon;
    int userauthstate;
    String username;
    int userismember;
    String usercompanyname;
    String userpositions;
    List<String> username1list;
    List<String> username2list;
    String userdescs;

    public int getIsliao() {
        return isliao;
    }

    public void setIsliao(int isliao) {
        this.isliao = isliao;
    }

    public int getIsyou() {
        return isyou;
    }

    public String getUsericon() {
        return usericon == null ? "" : usericon;
    }

    public int getUserauthstate() {
        return userauthstate;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public int getUserismember() {
        return userismember;
    }

    public String getUsercompanyname() {
        return usercompanyname == null ? "" : usercompanyname;
    }

    public String getUserpositions() {
        return userpositions == null ? "" : userpositions;
    }

    /**
     * A missing list is created and stored here. Later calls return that same list, so anything
     * added to it stays in the bean.
     */
    public List<String> getUsername1list() {
        if (username1list == null) {
            username1list = new ArrayList<>();
        }
        return username1list;
    }

    public List<String> getUsername2list() {
        if (username2list == null) {
            username2list = new ArrayList<>();
        }
        return username2list;
    }

    public String getUserdescs() {
        return userdescs == null ? "" : userdescs;
    }
}
