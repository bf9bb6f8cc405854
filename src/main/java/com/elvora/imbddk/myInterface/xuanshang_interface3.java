package com.elvora.imbddk.myInterface;

import com.elvora.imbddk.myBean.toubiaoBean;

/**
 * Callback of two methods, each receiving the toubiaoBean involved.
 */
public interface xuanshang_interface3 {
    void ondongtai(toubiaoBean bean);

    void onxuanze(toubiaoBean bean);
}
