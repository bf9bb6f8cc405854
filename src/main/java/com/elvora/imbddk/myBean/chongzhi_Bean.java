/*
 * Holds one money value set by the constructor; the class offers no setter for it.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;

/** A preset top-up amount. */
public class chongzhi_Bean implements Serializable {
    double money;

    public chongzhi_Bean(double money) {
        this.money = money;
    }

    public double getMoney() {
        return money;
    }
}
