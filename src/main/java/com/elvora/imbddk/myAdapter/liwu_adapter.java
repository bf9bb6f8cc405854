/*
 * Binds liwuBean rows, each with name, price plus a points suffix, and image, and keeps a single
 * selection by position. A row tap stores that row's adapter position in pos and rebinds all rows,
 * so only the matching row shows img2; getselect reads the chosen item back from mData.
 */
package com.elvora.imbddk.myAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.liwuBean;
import com.elvora.imbddk.util.GlideUtils;

import java.util.List;

public class liwu_adapter extends BaseQuickAdapter<liwuBean, BaseViewHolder> {
    /**
     * -1 means nothing chosen yet; getselect returns null in that state.
     */
    int pos = -1;

    public liwu_adapter(List<liwuBean> data) {
        super(R.layout.item_liwu_layout, data);
    }

    public liwuBean getselect() {
        if(pos<0)
            return null;
        return mData.get(pos);
    }

    @Override
    protected void convert(BaseViewHolder helper, liwuBean item) {
        helper.setText(R.id.text1, item.getName());
        helper.setText(R.id.text2, item.getPrice()+" 积分");

        ImageView img = helper.getView(R.id.img1);
        GlideUtils.loader(item.getImage(), img);

        if(helper.getAdapterPosition()==pos){
            helper.setVisible(R.id.img2, true);
        } else {
            helper.setVisible(R.id.img2, false);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // RecyclerView reports NO_POSITION, which is -1, while positions are pending, so a
                // tap at that moment clears the selection.
                pos = helper.getAdapterPosition();
                // A full refresh is needed so the previously chosen row is rebound too and hides
                // its marker.
                notifyDataSetChanged();
            }
        });
    }

}
