/*
 * Binds invited-user rows, each with an avatar loaded through GlideUtils, the username and the
 * getAllmoney value, with no click handling.
 */
package com.elvora.imbddk.myAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.yaoqingYonghuBean;
import com.elvora.imbddk.util.GlideUtils;

import java.util.List;

public class wodeyaoqing_adapter extends BaseQuickAdapter<yaoqingYonghuBean, BaseViewHolder> {
    public wodeyaoqing_adapter(List<yaoqingYonghuBean> data) {
        super(R.layout.item_wodeyaoqing_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, yaoqingYonghuBean item) {
        ImageView img1 = helper.getView(R.id.img1);
        GlideUtils.loader(item.getUsericon(), img1);
        helper.setText(R.id.text1, item.getUsername());
        // getAllmoney goes into text2 as it is, with no label or unit added.
        helper.setText(R.id.text2, item.getAllmoney());
    }
}
