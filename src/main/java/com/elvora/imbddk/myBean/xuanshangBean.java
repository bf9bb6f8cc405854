/*
 * A reward listing together with a summary of its publisher, filled in by deserialization. Setters
 * cover rid, title, cname, images, descs, type, money, state and iscoll; the other fields are
 * read-only here. Equality and hashing use rid only, so copies fetched at different times match in
 * lists. String getters turn null into "", and getImages creates an empty list on demand.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A reward (demand) with its publisher; equal by rid. */
public class xuanshangBean implements Serializable {
    String rid;
    String title;
    String cname;
    List<String> images;
    String descs;
    int type;
    String money;
    /**
     * Both money and price are kept as text; this class performs no conversion.
     */
    String price;
    int numbers;
    int nownumbers;
    String endtime;
    int state;
    /**
     * orderstate is a separate int from state, and getstateSr reads only state.
     */
    int orderstate;
    int istou;
    int iscoll;
    String userid;
    String username;
    String usericon;
    int userauthstate;
    int userismember;
    String usercompanyname;
    String userpositions;

    /** Text for state: 0 招标中, 1 进行中, 2 已完成, 3 已结束. */
    public String getstateSr() {
        // Any state above 2 or below 0 reads as 已结束, the same label as 3.
        switch (state) {
            case 0:
                return "招标中";
            case 1:
                return "进行中";
            case 2:
                return "已完成";
            default:
                return "已结束";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof xuanshangBean)) return false;
        xuanshangBean that = (xuanshangBean) o;
        // Compares the raw field, so a null rid and an empty rid differ here, although getRid
        // returns "" for both.
        return Objects.equals(rid, that.rid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rid);
    }

    public String getRid() {
        return rid == null ? "" : rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCname() {
        return cname == null ? "" : cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public List<String> getImages() {
        // The list created here is stored, so adding to the returned list changes the bean.
        if (images == null) {
            images = new ArrayList<>();
        }
        return images;
    }

    public void setImages(List<String> images) {
        // Stores the caller's list itself rather than a copy, so later edits to that list show
        // through getImages. Passing null makes the getter create an empty list.
        this.images = images;
    }

    public String getDescs() {
        return descs == null ? "" : descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public int getNumbers() {
        return numbers;
    }

    public int getNownumbers() {
        return nownumbers;
    }

    public String getEndtime() {
        return endtime == null ? "" : endtime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getOrderstate() {
        return orderstate;
    }

    public int getIstou() {
        return istou;
    }

    public int getIscoll() {
        return iscoll;
    }

    public void setIscoll(int iscoll) {
        // The only int flag apart from type and state that has a setter, so it can be changed in
        // place.
        this.iscoll = iscoll;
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

    public int getUserauthstate() {
        return userauthstate;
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
}
