/*
 * Shows each tag's name in a cell and makes the img1 check visible only for selected tags;
 * selection changes made elsewhere appear once the data set is refreshed.
 */
package com.elvora.imbddk.myAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.biaoqianBean;

import java.util.List;

public class biaoqianAdapter extends BaseQuickAdapter<biaoqianBean, BaseViewHolder> {


    public biaoqianAdapter(List<biaoqianBean> data) {
        super(R.layout.item_biaoqian_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, biaoqianBean item) {
        helper.setText(R.id.text1, item.getName());
        helper.setVisible(R.id.img1, item.isIsselect());

    }
}
