package com.elvora.imbddk.myBean;

import java.io.Serializable;

/** A reward amount to choose from. */
public class xuanshangjineBean implements Serializable {
    String money;

    public String getMoney() {
        return money == null ? "" : money;
    }
}
