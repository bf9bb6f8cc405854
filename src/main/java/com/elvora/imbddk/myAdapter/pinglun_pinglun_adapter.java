/*
 * Binds one reply row inside a comment's nested list. It fills the same avatar, badge, nickname
 * color, company, position, time and content fields as the top-level row, but has no nested list
 * and no click handling.
 */
package com.elvora.imbddk.myAdapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.pinglun_bean;
import com.elvora.imbddk.util.GlideUtils;
import com.elvora.imbddk.util.RelativeDateFormat;

import java.util.List;

public class pinglun_pinglun_adapter extends BaseQuickAdapter<pinglun_bean, BaseViewHolder> {
    public pinglun_pinglun_adapter(List<pinglun_bean> data) {
        super(R.layout.item_pinglun_pinglin_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, pinglun_bean item) {
        ImageView img1 = helper.getView(R.id.img1);
        GlideUtils.loader(item.getUsericon(), img1);
        // userauthstate 2 selects yirenzheng; anything else selects weirenzheng.
        helper.setImageResource(R.id.img2, item
                .getUserauthstate()==2 ?
                R.mipmap.yirenzheng :
                R.mipmap.weirenzheng);
        helper.setText(R.id.text1, item.getUsernickname());
        TextView text1 = helper.getView(R.id.text1);
        // userismember 1 gives a red nickname and any other value gives dark gray; both branches
        // run so recycled rows are reset.
        if(item.getUserismember()!=1){
            text1.setTextColor(Color.parseColor("#333333"));
        } else {
            text1.setTextColor(Color.parseColor("#ff0000"));
        }
        helper.setText(R.id.text2, item.getUsercompanyname());
        helper.setText(R.id.text3, item
                .getUserpositions());
        // adtime is passed through RelativeDateFormat.format before it is shown.
        helper.setText(R.id.time, RelativeDateFormat.format(item.getAdtime()));
        helper.setText(R.id.con, item.getContent());
    }

}
