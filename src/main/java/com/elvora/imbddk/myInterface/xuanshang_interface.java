package com.elvora.imbddk.myInterface;

import com.elvora.imbddk.myBean.wodedingdanBean;

/**
 * Callback of three methods, each receiving the wodedingdanBean involved.
 */
public interface xuanshang_interface {
    void onWancheng(wodedingdanBean bean);

    void onLianxi(wodedingdanBean bean);

    void onItemClick(wodedingdanBean bean);
}
