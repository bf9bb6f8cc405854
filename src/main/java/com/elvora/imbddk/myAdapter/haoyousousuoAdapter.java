/*
 * Binds user search results into rows with an avatar, a verified or unverified badge chosen by
 * auth state 2, the username in red when the membership flag is 1 and dark grey otherwise, and
 * company and position text. It only displays data: it keeps no click handling and no selection
 * state.
 */
package com.elvora.imbddk.myAdapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.sousuoUserbean;
import com.elvora.imbddk.util.GlideUtils;

import java.util.List;

public class haoyousousuoAdapter extends BaseQuickAdapter<sousuoUserbean, BaseViewHolder> {
    public haoyousousuoAdapter(List<sousuoUserbean> data) {
        super(R.layout.item_haoyousousuo_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, sousuoUserbean item) {
        ImageView img1 = helper.getView(R.id.img1);
        GlideUtils.loader(item.getUsericon(), img1);
        helper.setImageResource(R.id.img2, item.getUserauthstate() == 2 ? R.mipmap.yirenzheng : R.mipmap.weirenzheng);
        helper.setText(R.id.text1, item.getUsername());
        TextView text1 = helper.getView(R.id.text1);
        if (item.getUserismember() != 1) {
            text1.setTextColor(Color.parseColor("#333333"));
        } else {
            text1.setTextColor(Color.parseColor("#ff0000"));
        }
        helper.setText(R.id.text2, item.getUsercompanyname());
        helper.setText(R.id.text3, item.getUserpositions());
    }
}
