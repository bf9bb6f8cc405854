/*
 * Holds a user's id, name, icon, company, position and two int fields as a serializable record
 * whose String getters return "" in place of null. Equality and hashing rest only on userid, so
 * collections treat two instances with the same userid as one user, whatever their other fields
 * hold.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;
import java.util.Objects;

public class guanzhuUserBean implements Serializable {
    String userid;
    String username;
    String usericon;
    int userauthstate;
    int userismember;
    String usercompanyname;
    String userpositions;

    /**
     * Uses the raw userid field, so two instances with null userid compare equal, while a null
     * userid and an empty one differ even though getUserid returns "" for both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof guanzhuUserBean)) return false;
        guanzhuUserBean that = (guanzhuUserBean) o;
        return Objects.equals(userid, that.userid);
    }

    /**
     * Hashes only userid, which keeps the hash in step with equals.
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
}
