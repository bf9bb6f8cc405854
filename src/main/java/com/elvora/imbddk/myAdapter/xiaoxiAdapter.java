/*
 * Binds message rows into three text fields: the type string, the content and the time.
 */
package com.elvora.imbddk.myAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.xiaoxiBean;

import java.util.List;

public class xiaoxiAdapter extends BaseQuickAdapter<xiaoxiBean, BaseViewHolder> {
    public xiaoxiAdapter(List<xiaoxiBean> data) {
        super(R.layout.item_xiaoxi_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, xiaoxiBean item) {
        helper.setText(R.id.text1, item.gettypeSr());
        helper.setText(R.id.text2, item.getContent());
        // adtime is shown as given, without passing through RelativeDateFormat as the comment rows
        // do.
        helper.setText(R.id.text3, item.getAdtime());
    }
}
