/*
 * Holds three strings, bid, image and urls, stored as given; each getter returns "" in place of
 * null, so callers can pass the results on without null checks.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;

public class lunbotuBean implements Serializable {
    String bid;
    String image;
    String urls;

    public String getBid() {
        return bid == null ? "" : bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrls() {
        return urls == null ? "" : urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
