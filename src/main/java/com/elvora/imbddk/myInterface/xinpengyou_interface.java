package com.elvora.imbddk.myInterface;

import com.elvora.imbddk.myBean.haoyouBean;

/**
 * Callback with two methods, each receiving the haoyouBean involved.
 */
public interface xinpengyou_interface {
    void onJuJue(haoyouBean bean);

    void onTongyi(haoyouBean bean);
}
