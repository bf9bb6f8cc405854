/*
 * Shows plain strings as rounded tags whose style depends on the type fixed at construction: 0
 * gives one background and text colour pair, and any other value gives the alternate pair. All
 * rows in one adapter share the same style.
 */
package com.elvora.imbddk.myAdapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;

import java.util.List;

public class hezuoziyuanAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    int type;

    public hezuoziyuanAdapter(List<String> data, int type) {
        super(R.layout.item_hezuoziyuan_layout, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView text1 = helper.getView(R.id.text1);
        if (type == 0) {
            text1.setBackgroundResource(R.drawable.bg_round_10_ecf);
            text1.setTextColor(Color.parseColor("#5B94E3"));
        } else {
            text1.setBackgroundResource(R.drawable.bg_round_10_e7f);
            text1.setTextColor(Color.parseColor("#3BC4A7"));
        }
        text1.setText(item);
    }
}
