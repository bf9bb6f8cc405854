/*
 * A paged list of invited users plus two totals: allnum as an int and allmoney as text.
 */
package com.elvora.imbddk.myBean;

public class yaoqingBean extends BaseListBean<yaoqingYonghuBean> {
    int allnum;
    String allmoney;

    public int getAllnum() {
        return allnum;
    }

    public String getAllmoney() {
        return allmoney == null ? "" : allmoney;
    }
}
