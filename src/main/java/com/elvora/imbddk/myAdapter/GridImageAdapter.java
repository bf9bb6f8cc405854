/*
 * Shows picked media (images, video, audio) as a grid with a delete button on each item and a
 * trailing add tile that appears while fewer than selectMax items are held. The list given to
 * setList is used by reference, so deleting a cell removes the entry from the caller's list and
 * then reports the old index to the delete listener. Each picture cell chooses the cropped,
 * compressed or original path, shows a duration badge for video or audio, and loads its thumbnail
 * with Glide. The add tile forwards taps to onAddPicClickListener.
 */
package com.elvora.imbddk.myAdapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvora.imbddk.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    public static final String TAG = "PictureSelector";
    /**
     * Shared by reference with whatever list setList received; removals here change that list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on held items; once the list reaches it the add tile is no longer counted.
     */
    private int selectMax = 9;
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;
    protected OnItemClickListener mItemClickListener;
    /**
     * Read once at construction; it decides whether raw paths are loaded as a Uri.
     */
    private boolean isAndroidQ;
    /**
     * Only changes which icon the add tile shows.
     */
    boolean isvideo;

    protected OnItemDeleteClickListener mItemDeleteClickListener;

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
        this.isAndroidQ = SdkVersionUtils.checkedAndroid_Q();
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener, boolean isvideo) {
        this(context, onAddPicClickListener);
        this.isvideo = isvideo;
    }

    public void setList(List<LocalMedia> list) {
        // No notify call is made here, so the caller must refresh the adapter after replacing the
        // list.
        this.list = list;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 9, four items give five cells with the last one the add tile,
        // while nine items give nine cells and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Both view types use the same layout; they differ only in how onBindViewHolder fills it.
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new GridImageAdapter.ViewHolder(view);
    }

    /**
     * 创建一个回调接口
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }


    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        // The add tile sits one past the last item, at the position equal to the list size, which
        // exists only when getItemCount added that extra cell.
        return position == size;
    }

    @Override
    public void onBindViewHolder(final GridImageAdapter.ViewHolder holder, final int position) {
        //未达到最大数量时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {

            if (isvideo) {
                holder.mImg.setImageResource(R.mipmap.ic_add_image);
            } else {
                holder.mImg.setImageResource(R.mipmap.updata_img);
            }
            holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // The add tile has nothing to delete, so its delete button is hidden; the picture
            // branch shows it again when the holder is reused.
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(v -> {
                // The position is read at tap time, because earlier removals may have shifted this
                // item since it was bound.
                int index = holder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds the cells from the removed index onward so their listeners and the
                    // add tile match the shifted positions.
                    notifyItemRangeChanged(index, list.size());
                    if (mItemDeleteClickListener != null) {
                        // The listener receives the index the item held before it was removed.
                        mItemDeleteClickListener.onItemDeleteClick(index);
                    }
                }
            });
            LocalMedia media = list.get(position);
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                // Entries without a path stop here, after the delete button has already been
                // wired.
                return;
            }
            int chooseModel = media.getChooseModel();
            String path = "";
            // Cropped but not compressed uses the crop path; any compressed item uses the compress
            // path; otherwise the original. Example: cropped and compressed gives the compress
            // path.
            if (media.isCut() && !media.isCompressed()) {
                //裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 裁剪过,也压缩过,或者没裁剪,显示压缩图
                path = media.getCompressPath();
            } else {
                //原图
                path = media.getPath();
            }

            //1.media.getPath(); 为原图path
            //2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            //3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            //如果裁剪并压缩了，以取压缩路径为准
            Log.i(TAG, "原图地址::" + media.getPath());
            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                // File size in kilobytes by integer division, so 2500 bytes logs as 2k.
                Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
            }

            if (media.isOriginal()) {
                Log.i(TAG, "是否开启原图功能::" + true);
                Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
            }
            long duration = media.getDuration();
            // The badge shows for video mime types; audio forces it visible below and swaps its
            // icon.
            holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                    ? View.VISIBLE : View.GONE);
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            // The badge text is the media duration formatted by the picture library's DateUtils.
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // Audio gets a fixed placeholder instead; other media load from the chosen path,
                // parsed as a Uri on Android Q and later when the item was neither cropped nor
                // compressed.
                Glide.with(holder.itemView.getContext())
                        .load(isAndroidQ && !(media.isCut() || media.isCompressed()) ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.gray_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
            }

            //itemView 的点击事件
            if (mItemClickListener != null) {
                // The listener is attached only if it was set before this cell was bound, and it
                // reports the position at tap time.
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, v);
                });
            }

        }
    }

    /**
     * 设置item点击事件
     *
     * @param mItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * 设置item删除按钮点击事件
     *
     * @param mItemDeleteClickListener
     */
    public void setOnItemDeleteClickListener(OnItemDeleteClickListener mItemDeleteClickListener) {
        this.mItemDeleteClickListener = mItemDeleteClickListener;
    }


    public interface OnItemDeleteClickListener {
        void onItemDeleteClick(int pos);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
