/*
 * Lists yueBean records as rows of title, amount and time, each shown exactly as the bean returns
 * it with no formatting or click handling.
 */
package com.elvora.imbddk.myAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.yueBean;

import java.util.List;

public class jiaoyimingxiAdapter extends BaseQuickAdapter<yueBean, BaseViewHolder> {
    public jiaoyimingxiAdapter(List<yueBean> data) {
        super(R.layout.item_jiaoyimingxi_layout, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, yueBean item) {
        helper.setText(R.id.text1, item.getTitle());
        helper.setText(R.id.text2, item.getMoney());
        helper.setText(R.id.text3, item.getAdtime());
    }
}
