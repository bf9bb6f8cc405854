/*
 * The icon, name and amount for one invited user, each read as a String. Missing fields come back
 * as empty strings, never as null.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;

/** A user I invited. */
public class yaoqingYonghuBean implements Serializable {
    String usericon;
    String username;
    String allmoney;

    public String getUsericon() {
        return usericon == null ? "" : usericon;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public String getAllmoney() {
        return allmoney == null ? "" : allmoney;
    }
}
