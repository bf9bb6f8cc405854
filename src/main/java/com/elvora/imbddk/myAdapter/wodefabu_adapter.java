/*
 * Binds xuanshangBean rows with status text, title, labeled service type, bid count, description
 * and a first image, plus a but2 button shown only for orderstate 2. When a xuanshang_interface2
 * listener is supplied, a row tap sends the item to onItemClick and a but2 tap sends it to
 * onWancheng.
 */
package com.elvora.imbddk.myAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.xuanshangBean;
import com.elvora.imbddk.myInterface.xuanshang_interface2;
import com.elvora.imbddk.util.GlideUtils;

import java.util.List;

public class wodefabu_adapter extends BaseQuickAdapter<xuanshangBean, BaseViewHolder> {
    xuanshang_interface2 mListener;

    public wodefabu_adapter(List<xuanshangBean> data, xuanshang_interface2 listener) {
        super(R.layout.item_wdfb_layout, data);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, xuanshangBean item) {
        helper.setText(R.id.text1, item.getstateSr());
        helper.setText(R.id.text2, item.getTitle());
        helper.setText(R.id.text3, "服务类型："+item.getCname());
        helper.setText(R.id.text4, "可投标数量："+item.getNumbers());
        helper.setText(R.id.text5, "内容描述："+item.getDescs());

        Button but2 = helper.getView(R.id.but2);
        // orderstate 2 shows but2. Any other value sets it GONE, so it takes no space in the
        // layout, and setting both states resets recycled rows.
        if(item.getOrderstate()==2){
            but2.setVisibility(View.VISIBLE);
        } else {
            but2.setVisibility(View.GONE);
        }

        // getImages() must not be null. Only the first image is loaded, and an empty list clears
        // the picture (or a load still running) a recycled row may still have.
        ImageView img1 = helper.getView(R.id.img1);
        if(item.getImages().size()>0) {
            GlideUtils.loader(item.getImages().get(0), img1);
        } else {
            Glide.with(img1).clear(img1);
        }

        // Handlers are attached only when the adapter was built with a listener. Each bind
        // replaces them, so they always carry the item now shown rather than one from an earlier
        // binding.
        if(mListener!=null){
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(item);
                }
            });

            // While but2 is GONE it keeps this handler but cannot be tapped.
            but2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onWancheng(item);
                }
            });
        }
    }
}
