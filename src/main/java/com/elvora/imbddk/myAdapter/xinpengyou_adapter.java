/*
 * Binds friend-request rows from haoyouBean with avatar, verification badge, membership-colored
 * username, company, position and two buttons. With a xinpengyou_interface listener, but1 calls
 * onJuJue and but2 calls onTongyi, each with the item bound to that row.
 */
package com.elvora.imbddk.myAdapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.haoyouBean;
import com.elvora.imbddk.myInterface.xinpengyou_interface;
import com.elvora.imbddk.util.GlideUtils;

import java.util.List;

public class xinpengyou_adapter extends BaseQuickAdapter<haoyouBean, BaseViewHolder> {
    xinpengyou_interface mListener;

    public xinpengyou_adapter(List<haoyouBean> data, xinpengyou_interface listener) {
        super(R.layout.item_xinpengyou_layout, data);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, haoyouBean item) {
        ImageView img1 = helper.getView(R.id.img1);
        GlideUtils.loader(item.getUsericon(), img1);
        // userauthstate 2 selects yirenzheng; anything else selects weirenzheng.
        helper.setImageResource(R.id.img2, item
                .getUserauthstate()==2 ?
                R.mipmap.yirenzheng :
                R.mipmap.weirenzheng);
        helper.setText(R.id.text1, item.getUsername());

        TextView text1 = helper.getView(R.id.text1);
        // Only userismember 1 turns the name red; both branches set a color so recycled views are
        // reset.
        if(item.getUserismember()!=1){
            text1.setTextColor(Color.parseColor("#333333"));
        } else {
            text1.setTextColor(Color.parseColor("#ff0000"));
        }

        helper.setText(R.id.text2, item.getUsercompanyname());
        helper.setText(R.id.text3, item
                .getUserpositions());

        // With a null listener neither button gets a handler, so taps do nothing. Each bind
        // replaces the handlers so they refer to the item now shown.
        if(mListener!=null){
            helper.getView(R.id.but1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onJuJue(item);
                }
            });

            helper.getView(R.id.but2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onTongyi(item);
                }
            });
        }
    }
}
