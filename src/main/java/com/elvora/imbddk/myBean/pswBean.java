/*
 * Pairs two strings, phone and psw, in a serializable bean whose getters return "" in place of
 * null.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;

public class pswBean implements Serializable {
    String phone;
    String psw;

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPsw() {
        return psw == null ? "" : psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }
}
