/*
 * A record of id, title, amount and time, with no setters. Equality and hashing use all four
 * fields, so two entries with the same yid but a different amount count as different. Each getter
 * returns "" for a missing field.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;
import java.util.Objects;

/** A balance record. */
public class yueBean implements Serializable {
    String yid;
    String title;
    String money;
    String adtime;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof yueBean)) return false;
        yueBean that = (yueBean) o;
        // Objects.equals treats a null field as equal only to another null.
        return Objects.equals(yid, that.yid) && Objects.equals(title, that.title) && Objects.equals(money, that.money) && Objects.equals(adtime, that.adtime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(yid, title, money, adtime);
    }

    public String getYid() {
        return yid == null ? "" : yid;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }

    public String getAdtime() {
        return adtime == null ? "" : adtime;
    }
}
