/*
 * Binds top-level comment rows with avatar, verification badge, nickname colored by membership,
 * company, position, formatted time and content. Each row also holds a nested list of second-level
 * replies. When a pinglun_interface listener was given, tapping the row's top line sends the
 * comment's dcid to it.
 */
package com.elvora.imbddk.myAdapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.pinglun_bean;
import com.elvora.imbddk.myInterface.pinglun_interface;
import com.elvora.imbddk.util.GlideUtils;
import com.elvora.imbddk.util.RelativeDateFormat;

import java.util.List;

public class pinglunAdapter extends BaseQuickAdapter<pinglun_bean, BaseViewHolder> {
    pinglun_interface mListener;

    public pinglunAdapter(List<pinglun_bean> data, pinglun_interface listener) {
        super(R.layout.item_pinglun_layout, data);

        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, pinglun_bean item) {
        //头像
        ImageView img1 = helper.getView(R.id.img1);
        GlideUtils.loader(item.getUsericon(), img1);
        // userauthstate 2 picks yirenzheng; any other value, such as 0 or 1, picks weirenzheng.
        helper.setImageResource(R.id.img2, item
                .getUserauthstate()==2 ?
                R.mipmap.yirenzheng :
                R.mipmap.weirenzheng);
        helper.setText(R.id.text1, item.getUsernickname());
        TextView text1 = helper.getView(R.id.text1);
        // Only userismember 1 turns the nickname red, and every other value gives dark gray. Both
        // branches set a color so a recycled view never keeps the previous row's color.
        if(item.getUserismember()!=1){
            text1.setTextColor(Color.parseColor("#333333"));
        } else {
            text1.setTextColor(Color.parseColor("#ff0000"));
        }
        helper.setText(R.id.text2, item.getUsercompanyname());
        helper.setText(R.id.text3, item
                .getUserpositions());
        helper.setText(R.id.time, RelativeDateFormat.format(item.getAdtime()));
        helper.setText(R.id.con, item.getContent());

        RecyclerView recycle = helper.getView(R.id.recycle);
        // Each bind gives the inner RecyclerView a fresh LinearLayoutManager and a new
        // pinglun_pinglun_adapter over getSecondList, so the replies always match the comment now
        // bound.
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(new pinglun_pinglun_adapter(item.getSecondList()));

        // Without a listener, no click handler is attached at all.
        if(mListener !=null){
            helper.getView(R.id.topline).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onPinglun(item.getDcid());
                }
            });
        }
    }
}
