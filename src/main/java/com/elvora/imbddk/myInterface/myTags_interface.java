package com.elvora.imbddk.myInterface;

import com.elvora.imbddk.myBean.qiuBean;

/**
 * Callback fired with the qiuBean of the item that was clicked.
 */
public interface myTags_interface {
    void onItemclick(qiuBean item);
}
