/*
 * Shows a grid of hezuoleixingBean entries, each with an image and a name, and keeps one selected
 * entry in index, where -1 means none. Card backgrounds and text colours cycle through six styles
 * by position, and the selected card shows the img1 marker. A tap stores the tapped position and
 * redraws all rows; getIndex gives the selected bean or null. With no setter here, the selection
 * changes only through taps.
 */
package com.elvora.imbddk.myAdapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.hezuoleixingBean;
import com.elvora.imbddk.util.GlideUtils;

import java.util.List;

public class hezuoleixingAdapter extends BaseQuickAdapter<hezuoleixingBean, BaseViewHolder> {
    int index;

    public hezuoleixingAdapter(List<hezuoleixingBean> data) {
        super(R.layout.item_hezuoleixing_layout, data);
        index = -1;
    }

    /**
     * Returns the selected bean, not the index, or null before any tap.
     */
    public hezuoleixingBean getIndex() {
        if (index < 0) {
            return null;
        } else {
            return mData.get(index);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, hezuoleixingBean item) {
        ImageView img = helper.getView(R.id.img);
        GlideUtils.loader(item.getImage(), img);

        helper.setText(R.id.text, item.getName());

        FrameLayout line = helper.getView(R.id.line);

        TextView text = helper.getView(R.id.text);

        // Visibility is set in both branches because a recycled view would otherwise keep the
        // marker from an earlier row.
        if (helper.getAdapterPosition() == index) {
            helper.setVisible(R.id.img1, true);
        } else {
            helper.setVisible(R.id.img1, false);
        }

        // Position modulo 6 picks the style, so positions 0, 6 and 12 share the first style and
        // position 7 gets the second.
        switch (helper.getAdapterPosition() % 6) {
            case 0:
                line.setBackgroundResource(R.drawable.hzlx_bg_1);
                text.setTextColor(mContext.getResources().getColor(R.color.hzlx_text_1));
                break;
            case 1:
                line.setBackgroundResource(R.drawable.hzlx_bg_2);
                text.setTextColor(mContext.getResources().getColor(R.color.hzlx_text_2));
                break;
            case 2:
                line.setBackgroundResource(R.drawable.hzlx_bg_3);
                text.setTextColor(mContext.getResources().getColor(R.color.hzlx_text_3));
                break;
            case 3:
                line.setBackgroundResource(R.drawable.hzlx_bg_4);
                text.setTextColor(mContext.getResources().getColor(R.color.hzlx_text_4));
                break;
            case 4:
                line.setBackgroundResource(R.drawable.hzlx_bg_5);
                text.setTextColor(mContext.getResources().getColor(R.color.hzlx_text_5));
                break;
            case 5:
                line.setBackgroundResource(R.drawable.hzlx_bg_6);
                text.setTextColor(mContext.getResources().getColor(R.color.hzlx_text_6));
                break;
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full refresh redraws the earlier selection too, so its marker is hidden.
                index = helper.getAdapterPosition();
                notifyDataSetChanged();
            }
        });

    }
}
