/*
 * One of my orders from the server, with its title, type name, amount, description, images and a
 * numeric state. Equality and hashing use ordernum only, so a refreshed copy of the same order
 * matches the old one in collections. setState is the only setter: changing the state locally
 * alters getstateSr and, on the next bind, the adapter's but2 visibility.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** One of my bid orders (taid = the reward's publisher); equal by ordernum. */
public class wodedingdanBean implements Serializable {
    String ordernum;
    String rid;
    String taid;
    int state;
    String title;
    String cname;
    /**
     * The amount is kept as text; the adapter shows it after 悬赏金额：.
     */
    String money;
    int type;
    String descs;
    List<String> images;

    /** Text for state: 0 待接单, 1 进行中, 2 已完成, else 已结算. */
    public String getstateSr() {
        // Any state other than 0, 1 or 2, negatives included, reads as 已结算.
        switch (state) {
            case 0:
                return "待接单";
            case 1:
                return "进行中";
            case 2:
                return "已完成";
            default:
                return "已结算";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof wodedingdanBean)) return false;
        wodedingdanBean that = (wodedingdanBean) o;
        // Compares the raw field, so two beans that both lack an ordernum are equal.
        return Objects.equals(ordernum, that.ordernum);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ordernum);
    }

    public String getOrdernum() {
        return ordernum == null ? "" : ordernum;
    }

    public String getRid() {
        return rid == null ? "" : rid;
    }

    public String getTaid() {
        return taid == null ? "" : taid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getCname() {
        return cname == null ? "" : cname;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }

    public int getType() {
        return type;
    }

    public String getDescs() {
        return descs == null ? "" : descs;
    }

    public List<String> getImages() {
        // Creates one empty list and stores it, so the adapter can check size without a null
        // check.
        if (images == null) {
            images = new ArrayList<>();
        }
        return images;
    }
}
