/*
 * Binds each order bean into one row of item_wdfb_layout. The texts get fixed Chinese prefixes,
 * the image view gets the first image, and but2's visibility depends on the order state. Taps on
 * the row and on both buttons are passed to the listener given at construction, together with the
 * bound item.
 */
package com.elvora.imbddk.myAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.wodedingdanBean;
import com.elvora.imbddk.myInterface.xuanshang_interface;
import com.elvora.imbddk.util.GlideUtils;

import java.util.List;

/**
 * My bid orders. but1 contacts the publisher; but2 (完成) shows only while the order is in progress (state 1).
 */
public class xuanshangdingdan_adapter extends BaseQuickAdapter<wodedingdanBean, BaseViewHolder> {
    /**
     * May be null, in which case convert attaches no click listeners.
     */
    xuanshang_interface mListener;

    public xuanshangdingdan_adapter(List<wodedingdanBean> data, xuanshang_interface lis) {
        super(R.layout.item_wdfb_layout, data);
        mListener = lis;
    }

    @Override
    protected void convert(BaseViewHolder helper, wodedingdanBean item) {
        // getstateSr turns the numeric state into its label.
        helper.setText(R.id.text1, item.getstateSr());
        helper.setText(R.id.text2, item.getTitle());
        helper.setText(R.id.text3, "服务类型：" + item.getCname());
        helper.setText(R.id.text4, "悬赏金额：" + item.getMoney() + " 积分");
        helper.setText(R.id.text5, "内容描述：" + item.getDescs());
        helper.setText(R.id.but1, "联系雇主");
        // Visibility is set on every bind because rows are reused; otherwise a recycled row would
        // keep the previous item's buttons.
        helper.getView(R.id.but1).setVisibility(View.VISIBLE);
        helper.getView(R.id.but2).setVisibility(item.getState() == 1 ? View.VISIBLE : View.GONE);

        ImageView img1 = helper.getView(R.id.img1);
        // getImages never returns null, so only the empty case needs handling here. Clearing the
        // drawable stops a reused row from showing an earlier item's picture.
        if (item.getImages().size() > 0) {
            GlideUtils.loader(item.getImages().get(0), img1);
        } else {
            img1.setImageDrawable(null);
        }

        // The listeners are reattached on each bind so that the lambdas capture the item now shown
        // in this row.
        if (mListener != null) {
            helper.itemView.setOnClickListener(v -> mListener.onItemClick(item));
            helper.getView(R.id.but1).setOnClickListener(v -> mListener.onLianxi(item));
            helper.getView(R.id.but2).setOnClickListener(v -> mListener.onWancheng(item));
        }
    }
}
