/*
 * Holds two parallel sets of fields, one under user... names and one under my... names, each with
 * an id, name, icon and city string plus two string lists. String getters return "" for null, and
 * each list getter creates and stores an empty ArrayList on first read, so none of the getters
 * return null. With no equals or hashCode override, instances compare by identity.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class pipeiBean implements Serializable {
    String userid;
    String username;
    String usericon;
    String usercity;
    List<String> username1list;
    List<String> username2list;

    /**
     * Mirrors the user... group field for field, with myid, myname, myicon, mycity and two lists,
     * and its getters handle null in the same way.
     */
    String myid;
    String myname;
    String myicon;
    String mycity;
    List<String> myname1list;
    List<String> myname2list;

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

    public String getUsercity() {
        return usercity == null ? "" : usercity;
    }

    public void setUsercity(String usercity) {
        this.usercity = usercity;
    }

    /**
     * Fills a null field with an empty ArrayList and returns the stored list, so adding to the
     * result changes this bean; the other three list getters follow the same steps.
     */
    public List<String> getUsername1list() {
        if (username1list == null) {
            username1list = new ArrayList<>();
        }
        return username1list;
    }

    /**
     * Keeps the caller's reference, so both sides share one list afterwards; a null here is
     * replaced on the next getUsername1list call.
     */
    public void setUsername1list(List<String> username1list) {
        this.username1list = username1list;
    }

    public List<String> getUsername2list() {
        if (username2list == null) {
            username2list = new ArrayList<>();
        }
        return username2list;
    }

    public void setUsername2list(List<String> username2list) {
        this.username2list = username2list;
    }

    public String getMyid() {
        return myid == null ? "" : myid;
    }

    public void setMyid(String myid) {
        this.myid = myid;
    }

    public String getMyname() {
        return myname == null ? "" : myname;
    }

    public void setMyname(String myname) {
        this.myname = myname;
    }

    public String getMyicon() {
        return myicon == null ? "" : myicon;
    }

    public void setMyicon(String myicon) {
        this.myicon = myicon;
    }

    public String getMycity() {
        return mycity == null ? "" : mycity;
    }

    public void setMycity(String mycity) {
        this.mycity = mycity;
    }

    public List<String> getMyname1list() {
        if (myname1list == null) {
            myname1list = new ArrayList<>();
        }
        return myname1list;
    }

    public void setMyname1list(List<String> myname1list) {
        this.myname1list = myname1list;
    }

    public List<String> getMyname2list() {
        if (myname2list == null) {
            myname2list = new ArrayList<>();
        }
        return myname2list;
    }

    public void setMyname2list(List<String> myname2list) {
        this.myname2list = myname2list;
    }
}
