/*
 * Binds followed-user rows with an avatar loaded through GlideUtils, a verification badge, the
 * username colored by membership, company and position; no click handling is set here.
 */
package com.elvora.imbddk.myAdapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.guanzhuUserBean;
import com.elvora.imbddk.util.GlideUtils;

import java.util.List;

public class wodeguanzhuAdapter extends BaseQuickAdapter<guanzhuUserBean, BaseViewHolder> {

    public wodeguanzhuAdapter(List<guanzhuUserBean> data) {
        super(R.layout.item_wodeguanzhu_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, guanzhuUserBean item) {
        ImageView img1 = helper.getView(R.id.img1);
        GlideUtils.loader(item.getUsericon(), img1);

        // userauthstate 2 picks yirenzheng, and every other value picks weirenzheng.
        helper.setImageResource(R.id.img2, item.getUserauthstate()==2 ? R.mipmap.yirenzheng : R.mipmap.weirenzheng);
        helper.setText(R.id.text1, item.getUsername());

        TextView text1 = helper.getView(R.id.text1);
        // Red for userismember 1 and dark gray otherwise; setting both keeps recycled rows from
        // carrying an old color.
        if(item.getUserismember()!=1){
            text1.setTextColor(Color.parseColor("#333333"));
        } else {
            text1.setTextColor(Color.parseColor("#ff0000"));
        }

        helper.setText(R.id.text2, item.getUsercompanyname());
        helper.setText(R.id.text3, item.getUserpositions());
    }
}
