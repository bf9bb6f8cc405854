/*
 * Holds a user's id, name, icon, company, position and three int fields as a serializable bean
 * whose String getters return "" in place of null. Equality and hashing use userid alone, so a
 * list's contains or remove, or a hash set, treats instances with the same userid as one entry
 * even if isfollow or other fields differ.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;
import java.util.Objects;

public class sousuoUserbean implements Serializable {
    String userid;
    String username;
    String usericon;
    int userauthstate;
    /**
     * Ignored by equals and hashCode, so changing it on an instance already held in a hash set
     * leaves that set entry where it is.
     */
    int isfollow;
    int userismember;
    String usercompanyname;
    String userpositions;

    /**
     * Reads the raw userid field, so two null ids are equal, while a null id and an empty one
     * differ even though getUserid returns "" for both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof sousuoUserbean)) return false;
        sousuoUserbean bean = (sousuoUserbean) o;
        return Objects.equals(userid, bean.userid);
    }

    /**
     * Hashes only userid, so equal instances share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(userid);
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

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }
}
