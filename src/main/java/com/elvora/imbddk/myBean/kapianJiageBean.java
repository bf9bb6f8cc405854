/*
 * A read-only record of cid, title and price; string fields read as "" when missing, and price
 * defaults to 0.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;

/** Price of one card kind. */
public class kapianJiageBean implements Serializable {
    String cid;
    String title;
    double price;

    public String getCid() {
        return cid == null ? "" : cid;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public double getPrice() {
        return price;
    }
}
