package com.elvora.imbddk.myAdapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.toubiaoBean;
import com.elvora.imbddk.util.GlideUtils;

import java.util.List;

/**
 * Binds toubiaoBean bid rows with avatar, username colored red for members and dark gray
 * otherwise, a summary of past service and turnover, and the user's position.
 */
public class xuanshang_xiangxi_adapter extends BaseQuickAdapter<toubiaoBean, BaseViewHolder> {
    public xuanshang_xiangxi_adapter(List<toubiaoBean> data) {
        super(R.layout.item_xuanshang_toubiao_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, toubiaoBean item) {
        ImageView img = helper.getView(R.id.img1);
        GlideUtils.loader(item.getUsericon(), img);
        helper.setText(R.id.text1, item.getUsername());

        // Colors go through helper.setTextColor, and both branches run so a recycled row never
        // keeps the old color.
        if(item.getUserismember()==1) {
            helper.setTextColor(R.id.text1, Color.parseColor("#ff0000"));
        } else {
            helper.setTextColor(R.id.text1, Color.parseColor("#333333"));
        }

        // For ordercount 3 and ordermoney 1200 the text reads 已服务3家 成交额：1200 积分.
        helper.setText(R.id.text2, "已服务"+item.getOrdercount()+"家"+" 成交额："+item.getOrdermoney()+" 积分");
        helper.setText(R.id.text3, item.getUserpositions());
    }
}
