/*
 * Lists VIP price options, highlighting the row at index (the first row by default) with colored
 * backgrounds and white text and graying the rest. Tapping a row moves the highlight there,
 * redraws every row, and passes that row's bean to the vip_interface listener.
 */
package com.elvora.imbddk.myAdapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.VipPriceBean;
import com.elvora.imbddk.myInterface.vip_interface;

import java.util.List;

public class Vip_Adapter extends BaseQuickAdapter<VipPriceBean, BaseViewHolder> {
    vip_interface mListener;
    /**
     * Adapter position of the highlighted row; starting at 0 highlights the first option before
     * any tap.
     */
    int index = 0;

    public Vip_Adapter(List<VipPriceBean> data, vip_interface listener) {
        super(R.layout.item_vip_layout, data);
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPriceBean item) {
        helper.setText(R.id.text1, item.getTitle());
        // The price is followed by a space and the word for points.
        helper.setText(R.id.text2, item.getPrice() + " " + "积分");
        helper.setText(R.id.text3, item.getDesc());

        TextView text1 = helper.getView(R.id.text1);
        Button but1 = helper.getView(R.id.but1);
        // Both branches set every style, so a recycled row never keeps the look of its previous
        // position.
        if (helper.getAdapterPosition() == index) {
            text1.setBackgroundResource(R.drawable.bg_round_5_21d_tag);
            text1.setTextColor(Color.WHITE);

            helper.getView(R.id.line1).setBackgroundResource(R.drawable.bg_round_5_21d_kuang);

            but1.setBackgroundResource(R.drawable.bg_round_5_21d_tag2);
            but1.setTextColor(Color.WHITE);
        } else {
            text1.setBackgroundResource(R.drawable.bg_round_5_eee_tag);
            text1.setTextColor(Color.parseColor("#666666"));

            helper.getView(R.id.line1).setBackgroundResource(R.drawable.bg_round_5_eee_kuang);

            but1.setBackgroundResource(R.drawable.bg_round_5_eee_tag2);
            but1.setTextColor(Color.parseColor("#666666"));

        }

        // Without a listener no click handler is set, so the highlight cannot move.
        if (mListener != null) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, then all rows are redrawn so the old
                    // highlight is cleared.
                    index = helper.getAdapterPosition();
                    notifyDataSetChanged();

                    mListener.onGoumaiClick(item);
                }
            });
        }

    }
}
