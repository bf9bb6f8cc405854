/*
 * Binds each bid into a row of item_xuanshang_toubiao_layout: the avatar, the name (red for
 * members), a summary of the bidder's served count and turnover, and their positions. Row taps and
 * but1 taps go to the listener along with the bid.
 */
package com.elvora.imbddk.myAdapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.toubiaoBean;
import com.elvora.imbddk.myInterface.xuanshang_interface3;
import com.elvora.imbddk.util.GlideUtils;

import java.util.List;

/**
 * Bids on my reward. Tapping a row opens the bidder's page; but1 (选择) picks the bid and shows only while the reward
 * is still open for bids (orderState 0).
 */
public class xuanshangdingdanxiangxi_adapter extends BaseQuickAdapter<toubiaoBean, BaseViewHolder> {
    xuanshang_interface3 mListener;
    /**
     * Read on every bind, so a new value shows only after the rows are rebound.
     */
    int orderState;

    public xuanshangdingdanxiangxi_adapter(List<toubiaoBean> data, xuanshang_interface3 lis, int orderState) {
        super(R.layout.item_xuanshang_toubiao_layout, data);
        mListener = lis;
        this.orderState = orderState;
    }

    @Override
    protected void convert(BaseViewHolder helper, toubiaoBean item) {
        ImageView img = helper.getView(R.id.img1);
        GlideUtils.loader(item.getUsericon(), img);
        helper.setText(R.id.text1, item.getUsername());
        // userismember 1 gives red; any other value gives dark grey.
        helper.setTextColor(R.id.text1, Color.parseColor(item.getUserismember() == 1 ? "#ff0000" : "#333333"));
        // Example: ordercount 5 and ordermoney "300" display as 已服务5家 成交额：300 积分.
        helper.setText(R.id.text2, "已服务" + item.getOrdercount() + "家" + " 成交额：" + item.getOrdermoney() + " 积分");
        helper.setText(R.id.text3, item.getUserpositions());
        helper.setText(R.id.but1, "选择");
        // Set on every bind so that a reused row does not keep an earlier visibility.
        helper.getView(R.id.but1).setVisibility(orderState == 0 ? View.VISIBLE : View.GONE);

        // With a null listener, neither the row nor but1 responds to taps.
        if (mListener != null) {
            helper.itemView.setOnClickListener(v -> mListener.ondongtai(item));
            helper.getView(R.id.but1).setOnClickListener(v -> mListener.onxuanze(item));
        }
    }
}
