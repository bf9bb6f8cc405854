/*
 * A paged response whose dataList holds VipPriceBean entries.
 */
package com.elvora.imbddk.myBean;

public class VipListBean extends BaseListBean<VipPriceBean> {

}
