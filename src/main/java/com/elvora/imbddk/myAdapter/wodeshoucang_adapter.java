package com.elvora.imbddk.myAdapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.xuanshangBean;
import com.elvora.imbddk.util.GlideUtils;

import java.util.List;

/**
 * Display-only rows of xuanshangBean. Unlike wodefabu_adapter, there is no button and no listener.
 */
public class wodeshoucang_adapter extends BaseQuickAdapter<xuanshangBean, BaseViewHolder> {

    public wodeshoucang_adapter(List<xuanshangBean> data) {
        super(R.layout.item_wdsc_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, xuanshangBean item) {
        helper.setText(R.id.text2, item.getTitle());
        helper.setText(R.id.text3, "服务类型："+item.getCname());
        helper.setText(R.id.text4, "可投标数量："+item.getNumbers());
        helper.setText(R.id.text5, "内容描述："+item.getDescs());
        helper.setText(R.id.text6, "悬赏金额："+item.getMoney()+" 积分");

        // getImages() must not be null. Only the first image is used, and an empty list clears
        // the picture (or a load still running) a recycled row may still have.
        ImageView img1 = helper.getView(R.id.img1);
        if(item.getImages().size()>0) {
            GlideUtils.loader(item.getImages().get(0), img1);
        } else {
            Glide.with(img1).clear(img1);
        }
    }
}
