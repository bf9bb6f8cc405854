/*
 * Holds four string fields, gid, name, image and price, each returned as "" when unset.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;

public class liwuBean implements Serializable {
    String gid;
    String name;
    String image;
    String price;

    public String getGid() {
        return gid == null ? "" : gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Price stays a String, so any arithmetic needs parsing by the caller, and an unset price
     * reads as "" rather than a number.
     */
    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
