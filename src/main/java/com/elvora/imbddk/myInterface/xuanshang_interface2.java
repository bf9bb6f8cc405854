package com.elvora.imbddk.myInterface;

import com.elvora.imbddk.myBean.xuanshangBean;

/**
 * Callback of two methods, each receiving the xuanshangBean involved.
 */
public interface xuanshang_interface2 {
    void onWancheng(xuanshangBean bean);

    void onItemClick(xuanshangBean bean);
}
