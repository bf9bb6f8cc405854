/*
 * Carries one bid and its bidder as the server delivers them, with no setters, and the string
 * getters return "" for missing fields. ordermoney is a String while ordercount is an int, so the
 * amount arrives as text and is not parsed here.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;

/** A bid on a reward, with the bidder. */
public class toubiaoBean implements Serializable {
    String ordernum;
    String userid;
    String username;
    String usericon;
    /**
     * Only the value 1 counts as a member; the bid adapter colors the name by it.
     */
    int userismember;
    String userpositions;
    int ordercount;
    String ordermoney;

    public String getOrdernum() {
        return ordernum == null ? "" : ordernum;
    }

    public String getUserid() {
        return userid == null ? "" : userid;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public String getUsericon() {
        return usericon == null ? "" : usericon;
    }

    public int getUserismember() {
        return userismember;
    }

    public String getUserpositions() {
        return userpositions == null ? "" : userpositions;
    }

    public int getOrdercount() {
        return ordercount;
    }

    public String getOrdermoney() {
        return ordermoney == null ? "" : ordermoney;
    }
}
