/*
 * One priced option from the server: vid, title and desc read as "" when absent, and price is a
 * plain double that defaults to 0.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;

public class VipPriceBean implements Serializable {
    String vid;
    String title;
    double price;
    String desc;

    public String getVid() {
        return vid == null ? "" : vid;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public double getPrice() {
        return price;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }
}
