/*
 * Renders hezuoleixingBean names as rounded labels with a single selection held in index, where -1
 * means none. A tap stores the position and redraws every row, while setIndex only stores the
 * value, so the caller must refresh the adapter for it to show.
 */
package com.elvora.imbddk.myAdapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.hezuoleixingBean;

import java.util.List;

public class hezuoleixingAdapter2 extends BaseQuickAdapter<hezuoleixingBean, BaseViewHolder> {
    int index;

    public hezuoleixingAdapter2(List<hezuoleixingBean> data) {
        super(R.layout.item_hezuoleixing_layout2, data);
        index = -1;
    }

    /**
     * Only stores the value; rows keep their current style until the next bind.
     */
    public void setIndex(int i) {
        index = i;
    }

    public hezuoleixingBean getIndex() {
        if (index < 0) {
            return null;
        } else {
            return mData.get(index);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, hezuoleixingBean item) {

        TextView text = helper.getView(R.id.text);

        // The selected label gets the framed background and accent colour; every other label gets
        // the filled grey style.
        if (helper.getAdapterPosition() == index) {
            text.setBackgroundResource(R.drawable.bg_round_12_kuang);
            text.setTextColor(Color.parseColor("#21D8D3"));
        } else {
            text.setBackgroundResource(R.drawable.bg_round_12_f6);
            text.setTextColor(Color.parseColor("#333333"));
        }

        text.setText(item.getName());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = helper.getAdapterPosition();
                notifyDataSetChanged();
            }
        });

    }
}
