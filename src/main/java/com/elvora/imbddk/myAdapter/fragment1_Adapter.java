/*
 * Binds feed posts into a card: avatar, verification badge, a name coloured by the membership
 * flag, company, position, an optional category tag, content, relative time, city, four counters
 * and a nested three-column grid of images. Every tap target passes the whole bean to the
 * fragment1_interface listener, and the adapter keeps no state of its own. Click listeners are
 * installed only when a listener was given, so with null the card only displays data. The host
 * fragment is passed on to the nested img_Adapter so image previews open from that fragment.
 */
package com.elvora.imbddk.myAdapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.dongtaibean;
import com.elvora.imbddk.myInterface.fragment1_interface;
import com.elvora.imbddk.util.GlideUtils;
import com.elvora.imbddk.util.RelativeDateFormat;

import java.util.List;

public class fragment1_Adapter extends BaseQuickAdapter<dongtaibean, BaseViewHolder> {
    Fragment fragment;
    fragment1_interface mListener;

    public fragment1_Adapter(List<dongtaibean> data, Fragment fragment, fragment1_interface listener) {
        super(R.layout.item_dongtai_layout, data);
        this.fragment = fragment;
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, dongtaibean item) {
        ImageView img1 = helper.getView(R.id.img1);
        GlideUtils.loader(item.getUsericon(), img1);

        // Only auth state 2 shows the verified badge; any other value shows the unverified one.
        helper.setImageResource(R.id.img2, item.getUserauthstate() == 2 ? R.mipmap.yirenzheng : R.mipmap.weirenzheng);

        helper.setText(R.id.text1, item.getUsername());
        TextView text1 = helper.getView(R.id.text1);
        // Membership flag 1 turns the name red; any other value keeps it dark grey.
        if (item.getUserismember() != 1) {
            text1.setTextColor(Color.parseColor("#333333"));
        } else {
            text1.setTextColor(Color.parseColor("#ff0000"));
        }

        helper.setText(R.id.text2, item.getUsercompanyname());

        helper.setText(R.id.text3, item.getUserpositions());

        TextView text4 = helper.getView(R.id.text4);
        // The tag is hidden with GONE rather than left blank, so an empty or null category takes
        // no space in the card.
        if (TextUtils.isEmpty(item.getCname())) {
            text4.setVisibility(View.GONE);
        } else {
            text4.setVisibility(View.VISIBLE);
            text4.setText(item.getCname());
        }

        ImageView img = helper.getView(R.id.img);
        GlideUtils.loader(item.getCimage(), img);

        helper.setText(R.id.text5, item.getContent());

        helper.setText(R.id.text6, RelativeDateFormat.format(item.getAdtime()));

        helper.setText(R.id.text7, item.getCity() + ">>");

        // Counts are joined to an empty string so setText gets text; an int there would be taken
        // as a string resource id.
        helper.setText(R.id.text8, item.getZannum() + "");
        helper.setText(R.id.text9, item.getCainum() + "");
        helper.setText(R.id.text10, item.getSharenum() + "");
        helper.setText(R.id.text11, item.getLooknum() + "");

        helper.setImageResource(R.id.img3, item.getIszan() == 1 ? R.mipmap.yidianzan : R.mipmap.dianzan);

        // A new GridLayoutManager and img_Adapter are made on each bind, so a recycled card always
        // shows the images of the bean being bound.
        RecyclerView recycle = helper.getView(R.id.recycle);
        recycle.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycle.setAdapter(new img_Adapter(item.getImages(), fragment));

        if (mListener != null) {

            // The icon and its counter share one listener, so tapping either reports the same
            // action; the next two pairs follow the same pattern.
            View.OnClickListener listener1 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onZan(item);
                }
            };
            helper.getView(R.id.img3).setOnClickListener(listener1);
            helper.getView(R.id.text8).setOnClickListener(listener1);

            View.OnClickListener listener2 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onCai(item);
                }
            };
            helper.getView(R.id.img4).setOnClickListener(listener2);
            helper.getView(R.id.text9).setOnClickListener(listener2);

            View.OnClickListener listener3 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onShare(item);
                }
            };
            helper.getView(R.id.img5).setOnClickListener(listener3);
            helper.getView(R.id.text10).setOnClickListener(listener3);

            // The remaining targets each report a separate callback, all with the bound bean, so
            // the host can tell the tapped area apart.
            helper.getView(R.id.img6).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onRightClick(item);
                }
            });

            helper.getView(R.id.img1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onIconClick(item);
                }
            });

            helper.getView(R.id.top_line).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(item);
                }
            });

            helper.getView(R.id.line2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onCityClick(item);
                }
            });

            helper.getView(R.id.lianxibut).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onLianxi(item);
                }
            });
        }
    }
}
