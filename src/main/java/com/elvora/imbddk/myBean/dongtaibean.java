/*
 * Holds one feed item as a mutable, serializable record with poster fields, text, an image list,
 * city, a time string, several int counters and int flags, all behind plain getters and setters.
 * Each String getter returns "" in place of null, and the list getter creates an empty list on
 * first read, so readers need no null checks. Identity for equals and hashCode rests on did alone,
 * so two instances with the same did but different counts or flags count as the same item.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class dongtaibean implements Serializable {

    /**
     * Package-private like every field here, so code in this package can read or write it directly
     * and skip the getters' null handling.
     */
    int looknum;

    int isfollow;
    int isliao;
    String did;
    String cid;
    String cname;
    String cimage;
    String userid;
    String username;
    String usericon;
    int userauthstate;
    int userismember;
    String usercompanyname;
    String userpositions;
    /**
     * May stay null until getImages or setImages runs, so a direct field read in this package can
     * see null.
     */
    List<String> images;
    String content;
    String city;
    String adtime;
    int zannum;
    int cainum;
    int commentnum;
    int sharenum;

    int iszan;
    int iscai;

    public String getCimage() {
        return cimage == null ? "" : cimage;
    }

    public void setCimage(String cimage) {
        this.cimage = cimage;
    }

    public int getLooknum() {
        return looknum;
    }

    public void setLooknum(int looknum) {
        this.looknum = looknum;
    }

    /**
     * Compares only the raw did field, not getDid, so two instances with null did are equal, while
     * one with null did and one with empty did are not, even though getDid returns "" for both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof dongtaibean)) return false;
        dongtaibean bean = (dongtaibean) o;
        return Objects.equals(did, bean.did);
    }

    /**
     * Hashes the same single field that equals compares, so equal instances share a hash; changing
     * did after the instance is put in a hash set or map leaves it filed under the old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(did);
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public int getIsliao() {
        return isliao;
    }

    public void setIsliao(int isliao) {
        this.isliao = isliao;
    }

    public String getDid() {
        return did == null ? "" : did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getCid() {
        return cid == null ? "" : cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname == null ? "" : cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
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

    /**
     * On the first read of a null list, creates and stores an empty ArrayList, then returns the
     * field itself, so items added through the returned list stay in this bean.
     */
    public List<String> getImages() {
        if (images == null) {
            images = new ArrayList<>();
        }
        return images;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getImages; passing null makes the next getImages put in a new empty list.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdtime() {
        return adtime == null ? "" : adtime;
    }

    public void setAdtime(String adtime) {
        this.adtime = adtime;
    }

    public int getZannum() {
        return zannum;
    }

    public void setZannum(int zannum) {
        this.zannum = zannum;
    }

    public int getCainum() {
        return cainum;
    }

    public void setCainum(int cainum) {
        this.cainum = cainum;
    }

    public int getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(int commentnum) {
        this.commentnum = commentnum;
    }

    public int getSharenum() {
        return sharenum;
    }

    public void setSharenum(int sharenum) {
        this.sharenum = sharenum;
    }

    public int getIszan() {
        return iszan;
    }

    public void setIszan(int iszan) {
        this.iszan = iszan;
    }

    public int getIscai() {
        return iscai;
    }

    public void setIscai(int iscai) {
        this.iscai = iscai;
    }
}
