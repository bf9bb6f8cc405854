/*
 * Lists help entries by title, and tapping an entry opens webviewActivity with that entry's title
 * and url.
 */
package com.elvora.imbddk.myAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myActivity.webviewActivity;
import com.elvora.imbddk.myBean.changjianwentiBean;

import java.util.List;

public class changjianwenti_Adapter extends BaseQuickAdapter<changjianwentiBean, BaseViewHolder> {


    public changjianwenti_Adapter(List<changjianwentiBean> data) {
        super(R.layout.item_changjianwenti_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, changjianwentiBean item) {
        helper.setText(R.id.text1, item.getTitle());
        // The listener is set on every bind, so a recycled row always opens the entry it currently
        // shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is the context BaseQuickAdapter holds for this adapter, used here to
                // start the page.
                webviewActivity.launch(mContext, item.getTitle(), item.getUrl());
            }
        });
    }

}
