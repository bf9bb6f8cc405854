/*
 * Holds one serializable record made of a dcid key, two parallel groups of person fields, content,
 * a time string and a nested list of the same type. Each String getter returns "" in place of
 * null, and the nested list is created empty on first read. Equality and hashing depend on dcid
 * alone.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class pinglun_bean implements Serializable {
    String dcid;
    /**
     * Starts the user... group; the ta... fields from taid onward repeat the same shape under a
     * second prefix, with tanickname in the place of usernickname.
     */
    String userid;
    String usernickname;
    String usericon;
    int userauthstate;
    int userismember;
    String usercompanyname;
    String userpositions;
    String taid;
    String tanickname;
    String taicon;
    int taauthstate;
    int taismember;
    String tacompanyname;
    String tapositions;
    String content;
    String adtime;
    /**
     * Nothing here limits how deep the nesting goes, so an entry may carry its own secondList in
     * turn.
     */
    List<pinglun_bean> secondList;

    /**
     * Compares only the raw dcid, so a nested entry and a top-level one with the same dcid are
     * equal, and so are two instances with null dcid; content and the nested list play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof pinglun_bean)) return false;
        pinglun_bean bean = (pinglun_bean) o;
        return Objects.equals(dcid, bean.dcid);
    }

    /**
     * Hashes dcid alone, matching equals; it does not walk secondList, so the cost of hashing does
     * not grow with nesting.
     */
    @Override
    public int hashCode() {
        return Objects.hash(dcid);
    }

    public String getDcid() {
        return dcid == null ? "" : dcid;
    }

    public void setDcid(String dcid) {
        this.dcid = dcid;
    }

    public String getUserid() {
        return userid == null ? "" : userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsernickname() {
        return usernickname == null ? "" : usernickname;
    }

    public void setUsernickname(String usernickname) {
        this.usernickname = usernickname;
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

    public String getTaid() {
        return taid == null ? "" : taid;
    }

    public void setTaid(String taid) {
        this.taid = taid;
    }

    public String getTanickname() {
        return tanickname == null ? "" : tanickname;
    }

    public void setTanickname(String tanickname) {
        this.tanickname = tanickname;
    }

    public String getTaicon() {
        return taicon == null ? "" : taicon;
    }

    public void setTaicon(String taicon) {
        this.taicon = taicon;
    }

    public int getTaauthstate() {
        return taauthstate;
    }

    public void setTaauthstate(int taauthstate) {
        this.taauthstate = taauthstate;
    }

    public int getTaismember() {
        return taismember;
    }

    public void setTaismember(int taismember) {
        this.taismember = taismember;
    }

    public String getTacompanyname() {
        return tacompanyname == null ? "" : tacompanyname;
    }

    public void setTacompanyname(String tacompanyname) {
        this.tacompanyname = tacompanyname;
    }

    public String getTapositions() {
        return tapositions == null ? "" : tapositions;
    }

    public void setTapositions(String tapositions) {
        this.tapositions = tapositions;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdtime() {
        return adtime == null ? "" : adtime;
    }

    public void setAdtime(String adtime) {
        this.adtime = adtime;
    }

    /**
     * Replaces a null list with a new empty ArrayList stored in the field and returns the field
     * itself, so entries added through it stay in this bean.
     */
    public List<pinglun_bean> getSecondList() {
        if (secondList == null) {
            secondList = new ArrayList<>();
        }
        return secondList;
    }

    /**
     * Stores the given reference without copying; if null is passed here, the next getSecondList
     * call puts in a new empty list.
     */
    public void setSecondList(List<pinglun_bean> secondList) {
        this.secondList = secondList;
    }
}
