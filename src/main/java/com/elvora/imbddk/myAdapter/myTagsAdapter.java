/*
 * Feeds a tag cloud from qiuBean entries. Each entry becomes a centered TextView of fixed height
 * showing its username, and a tap hands that entry to the optional myTags_interface listener. The
 * adapter works on its own copy of the list, which the cloud reads by position for count, item,
 * view and popularity.
 */
package com.elvora.imbddk.myAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.qiuBean;
import com.elvora.imbddk.myInterface.myTags_interface;
import com.elvora.imbddk.utils.Utils;
import com.moxun.tagcloudlib.view.TagsAdapter;

import java.util.ArrayList;
import java.util.List;

public class myTagsAdapter extends TagsAdapter {
    private List<qiuBean> dataSet;
    myTags_interface mListener;

    public myTagsAdapter(List<qiuBean> data,  myTags_interface listener){
        // Copying into a new ArrayList keeps later changes to the caller's list out of the cloud;
        // data must not be null, or addAll throws.
        dataSet = new ArrayList<>();
        dataSet.clear();
        dataSet.addAll(data);

        mListener = listener;
    }


    /**
     * Hands out the internal list itself, so edits made through it change what getCount and
     * getView return.
     */
    public List<qiuBean> getDataSet(){
        if(dataSet==null){
            dataSet = new ArrayList<>();
        }

        return dataSet;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public View getView(Context context, final int position, ViewGroup parent) {
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tags_layout, null);
        // Height is 15 dp converted to pixels by Utils.dp2px, and width wraps the text.
        tv.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dp2px(context, 15.0f)));
        tv.setText(dataSet.get(position).getUsername()
                +"");
        tv.setGravity(Gravity.CENTER);
        if(mListener!=null){
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemclick(dataSet.get(position));
                }
            });
        }
        return tv;
    }

    @Override
    public Object getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public int getPopularity(int position) {
        // Popularity cycles through 0 to 6 by position; for example, position 9 gives 2.
        return position % 7;
    }

    /**
     * Every tag gets the same dark gray text, whatever themeColor the cloud passes.
     */
    @Override
    public void onThemeColorChanged(View view, int themeColor) {
        ((TextView) view).setTextColor(Color.parseColor("#333333"));
    }
}
