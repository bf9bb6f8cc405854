/*
 * Shows the reward amounts as cells of item_chongzhi_layout and keeps a single selection in pos. A
 * tap stores the row's position and rebinds every row. convert then paints the cell at pos with
 * white text on bg_round_8_21d and every other cell on bg_round_8_f7f, and getselectData turns pos
 * back into a bean.
 */
package com.elvora.imbddk.myAdapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.xuanshangjineBean;

import java.util.List;

/**
 * Grid of reward amounts with single selection; pos is the chosen adapter position, -1 for none.
 */
public class xuanshangjine_Adapter extends BaseQuickAdapter<xuanshangjineBean, BaseViewHolder> {
    int pos = -1;

    public xuanshangjine_Adapter(List<xuanshangjineBean> data) {
        super(R.layout.item_chongzhi_layout, data);
    }

    /** Null until a cell is tapped (or when the list no longer holds that position). */
    public xuanshangjineBean getselectData() {
        // pos holds a position, not a bean: if items are inserted or removed before it, the
        // selection moves to whichever bean now sits there.
        if (pos < 0 || pos >= mData.size()) return null;
        return mData.get(pos);
    }

    @Override
    protected void convert(BaseViewHolder helper, xuanshangjineBean item) {
        TextView text1 = helper.getView(R.id.text1);
        TextView text2 = helper.getView(R.id.text2);
        LinearLayout line1 = helper.getView(R.id.line1);
        text1.setText(item.getMoney());
        text2.setText("积分");

        // Compared by adapter position, so the selected look follows pos on every rebind.
        boolean chosen = helper.getAdapterPosition() == pos;
        text1.setTextColor(chosen ? Color.WHITE : Color.BLACK);
        text2.setTextColor(chosen ? Color.WHITE : Color.parseColor("#666666"));
        line1.setBackgroundResource(chosen ? R.drawable.bg_round_8_21d : R.drawable.bg_round_8_f7f);

        helper.itemView.setOnClickListener(v -> {
            // notifyDataSetChanged rebinds all rows so the previous cell loses its highlight.
            // Tapping the selected cell again keeps it selected.
            pos = helper.getAdapterPosition();
            notifyDataSetChanged();
        });
    }
}
