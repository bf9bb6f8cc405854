/*
 * Shows a list of amount options as tiles and keeps one selected position in pos, where -1 means
 * none. A tap stores the tapped adapter position, redraws every row so the old and new tiles swap
 * styles, and reports the tapped amount to the listener. setPos lets the host preselect or clear a
 * tile the same way.
 */
package com.elvora.imbddk.myAdapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.chongzhi_Bean;
import com.elvora.imbddk.myInterface.chongzhi_interface;
import com.elvora.imbddk.utils.Utils;

import java.util.List;

public class chongzhi_adapter extends BaseQuickAdapter<chongzhi_Bean, BaseViewHolder> {
    chongzhi_interface mListener;
    /**
     * Selected row index, or -1 for none; getPos and getselectBean read it back.
     */
    int pos;

    public chongzhi_adapter(List<chongzhi_Bean> data, chongzhi_interface listener) {
        super(R.layout.item_chongzhi_layout, data);
        mListener = listener;
        pos = -1;
    }

    public void setPos(int i) {
        pos = i;
        notifyDataSetChanged();
    }

    public int getPos() {
        return pos;
    }

    /**
     * Looks the bean up in the adapter's own data list at the stored position, or returns null
     * while pos is negative.
     */
    public chongzhi_Bean getselectBean() {
        if (pos < 0) {
            return null;
        } else {
            return this.mData.get(pos);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, chongzhi_Bean item) {
        TextView text1 = helper.getView(R.id.text1);
        TextView text2 = helper.getView(R.id.text2);
        LinearLayout line1 = helper.getView(R.id.line1);

        // Both labels show the same rounded amount, one with a currency sign in front and one with
        // a unit label after it.
        text1.setText("￥" + Utils.round(item.getMoney()));
        text2.setText(Utils.round(item.getMoney()) + " 积分");

        // Compares with getAdapterPosition, so the style follows the row's current place in the
        // list rather than the bean.
        if (helper.getAdapterPosition() != pos) {
            text1.setTextColor(Color.BLACK);
            text2.setTextColor(Color.parseColor("#666666"));
            line1.setBackgroundResource(R.drawable.bg_round_8_f7f);
        } else {
            text1.setTextColor(Color.WHITE);
            text2.setTextColor(Color.WHITE);
            line1.setBackgroundResource(R.drawable.bg_round_8_21d);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A full refresh is needed because the tile selected before must also be redrawn
                // in its unselected style.
                pos = helper.getAdapterPosition();
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onCheck(item.getMoney());
                }
            }
        });

    }
}
