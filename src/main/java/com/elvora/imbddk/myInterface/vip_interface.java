package com.elvora.imbddk.myInterface;

import com.elvora.imbddk.myBean.VipPriceBean;

/**
 * Callback fired with the VipPriceBean that was picked.
 */
public interface vip_interface {
    void onGoumaiClick(VipPriceBean bean);
}
