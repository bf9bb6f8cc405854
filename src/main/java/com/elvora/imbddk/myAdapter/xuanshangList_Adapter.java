/*
 * Binds xuanshangBean rows with service name, amount plus a points suffix, title, description, an
 * online or offline label and an end time handed to a myView. Each row also shows the poster's
 * avatar, badge, membership-colored name, company and position. No click handling is set here.
 */
package com.elvora.imbddk.myAdapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.xuanshangBean;
import com.elvora.imbddk.myView.myView;
import com.elvora.imbddk.util.GlideUtils;

import java.util.List;

public class xuanshangList_Adapter extends BaseQuickAdapter<xuanshangBean, BaseViewHolder> {
    public xuanshangList_Adapter(List<xuanshangBean> data) {
        super(R.layout.item_xuanshang_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, xuanshangBean item) {
        helper.setText(R.id.text1, item.getCname());
        helper.setText(R.id.text2, item.getMoney()+" 积分");
        helper.setText(R.id.text3, item.getTitle());
        helper.setText(R.id.text5, item.getDescs());


        // type 0 shows 线上 (online); any other value, such as 1, shows 线下 (offline).
        helper.setText(R.id.text6, item.getType()==0?"线上":"线下");
        myView text7 = helper.getView(R.id.text7);
        // endtime goes to myView.setTags, and that view decides how it is displayed.
        text7.setTags(item.getEndtime());


        ImageView img1 = helper.getView(R.id.img1);
        GlideUtils.loader(item.getUsericon(), img1);
        // userauthstate 2 picks yirenzheng; any other value picks weirenzheng.
        helper.setImageResource(R.id.img2, item
                .getUserauthstate()==2 ?
                R.mipmap.yirenzheng :
                R.mipmap.weirenzheng);
        helper.setText(R.id.text11, item.getUsername());

        TextView text11 = helper.getView(R.id.text11);
        // The name is red only for userismember 1; setting both colors resets recycled rows.
        if(item.getUserismember()!=1){
            text11.setTextColor(Color.parseColor("#333333"));
        } else {
            text11.setTextColor(Color.parseColor("#ff0000"));
        }

        helper.setText(R.id.text12, item.getUsercompanyname());
        helper.setText(R.id.text13, item.getUserpositions());
    }
}
