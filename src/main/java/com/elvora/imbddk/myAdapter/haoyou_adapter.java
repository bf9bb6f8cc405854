/*
 * Shows a friend list grouped under letter headers. The constructor and change both sort the beans
 * by username with a Chinese-locale Collator, then initData flattens them into list, a mixed list
 * of String headers and haoyouBean rows, adding a header when each uppercase pinyin initial first
 * appears. View type 0 is a header and 1 is a user, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder all branch on the element's class. getPositionForSection maps a letter to its
 * header's position. A tap on a user opens that user's page, and a long press passes the user id
 * to onDellHaoyou.
 */
package com.elvora.imbddk.myAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.imbddk.R;
import com.elvora.imbddk.myActivity.yonghuzhuyeActivity;
import com.elvora.imbddk.myBean.haoyouBean;
import com.elvora.imbddk.myInterface.haoyou_interface;
import com.elvora.imbddk.util.GlideUtils;
import com.elvora.imbddk.utils.TextPinyinUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class haoyou_adapter extends RecyclerView.Adapter {
    Context con;
    /**
     * Flattened display list of String headers and haoyouBean rows in display order; getItemCount
     * and every position refer to it, not to data.
     */
    List<Object> list;
    /**
     * Source beans, sorted in place, so the caller's list is reordered too.
     */
    List<haoyouBean> data;
    haoyou_interface mListener;

    public haoyou_adapter(Context context, List<haoyouBean> datas, haoyou_interface listener) {
        con = context;
        list = new ArrayList<>();
        mListener = listener;
        // With null input both lists stay empty and the adapter shows no rows.
        if (datas == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = datas;
            get_px();
            initData();
        }
    }

    private void initData() {
        list.clear();
        for (haoyouBean item : data) {
            if (!TextUtils.isEmpty(item.getUsername())) {
                // Only the first character of the name is converted; the first letter of its
                // pinyin, upper-cased, becomes the header key, so a pinyin beginning with zh gives
                // Z.
                String pYName = TextPinyinUtil.getInstance().getPinyin(item.getUsername().substring(0, 1));
                if (!TextUtils.isEmpty(pYName)) {
                    String index = pYName.substring(0, 1).toUpperCase();
                    // contains makes sure each initial gets one header, placed just before the
                    // first user with that initial; later users with the same initial are appended
                    // with no new header even if they are not adjacent.
                    if (!list.contains(index)) {
                        list.add(index);
                    }
                    list.add(item);
                } else {
                    list.add(item);
                }
            } else {
                list.add(item);
            }
        }
    }

    /**
     * Replaces the data and rebuilds the sorted, grouped list; null clears both lists before the
     * refresh.
     */
    public void change(List<haoyouBean> datas) {
        if (datas == null) {
            this.data = new ArrayList<>();
            this.list = new ArrayList<>();
        } else {
            this.data = datas;
            get_px();
            initData();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the header equal to text, or 0 when there is none, so an unknown letter
     * maps to the first position.
     */
    public int getPositionForSection(String text) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof String) {
                if (text.equals(list.get(i))) {
                    return i;
                }
            }
        }
        return 0;
    }

    private void get_px() {
        if (data != null && data.size() > 0) {
            // Null usernames compare as empty strings instead of failing the sort.
            final Collator collator = Collator.getInstance(Locale.CHINA);
            Collections.sort(data, new Comparator<haoyouBean>() {
                @Override
                public int compare(haoyouBean o1, haoyouBean o2) {
                    return collator.getCollationKey(o1.getUsername() != null ? o1.getUsername() : "")
                            .compareTo(collator.getCollationKey(o2.getUsername() != null ? o2.getUsername() : ""));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new viewholder2(LayoutInflater.from(con).inflate(R.layout.item_haoyou_layout2, null));
        }
        return new viewholder(LayoutInflater.from(con).inflate(R.layout.item_haoyou_layout, null));
    }

    @Override
    public int getItemViewType(int position) {
        if (list.get(position) instanceof String) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class made in onCreateViewHolder; the cast to haoyouBean holds
        // because getItemViewType gave type 1 only for non-String elements.
        if (holder instanceof viewholder) {
            viewholder holder1 = (viewholder) holder;
            haoyouBean item = (haoyouBean) list.get(position);
            GlideUtils.loader(item.getUsericon(), holder1.img1);
            holder1.img2.setImageResource(item.getUserauthstate() == 2 ? R.mipmap.yirenzheng : R.mipmap.weirenzheng);
            holder1.text1.setText(item.getUsername());
            if (item.getUserismember() != 1) {
                holder1.text1.setTextColor(Color.parseColor("#333333"));
            } else {
                holder1.text1.setTextColor(Color.parseColor("#ff0000"));
            }
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    yonghuzhuyeActivity.launch(con, item.getUserid());
                }
            });
            // Returning true consumes the long press, so the tap action does not also run after
            // it.
            if (mListener != null) {
                holder1.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mListener.onDellHaoyou(item.getUserid());
                        return true;
                    }
                });
            }
        } else if (holder instanceof viewholder2) {
            viewholder2 holder1 = (viewholder2) holder;
            holder1.text1.setText((String) list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class viewholder2 extends RecyclerView.ViewHolder {

        TextView text1;


        public viewholder2(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(R.id.text1);
        }
    }

    public class viewholder extends RecyclerView.ViewHolder {

        ImageView img1, img2;
        TextView text1;

        public viewholder(View itemView) {
            super(itemView);
            img1 = itemView.findViewById(R.id.img1);
            img2 = itemView.findViewById(R.id.img2);
            text1 = itemView.findViewById(R.id.text1);
        }
    }

}
