/*
 * Shows a list of image paths as rounded thumbnails and opens a full-screen PictureSelector
 * preview on tap. The constructor used decides the host: the Activity or Fragment it stored starts
 * the preview, and if neither is set the tap does nothing. The preview gets every item as a
 * LocalMedia, so the user can swipe through the whole set starting at the tapped one.
 */
package com.elvora.imbddk.myAdapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.imbddk.R;
import com.elvora.imbddk.util.GlideEngine;
import com.elvora.imbddk.util.GlideUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class img_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Activity act;
    Fragment fragment;

    public img_Adapter(List<String> data, Activity activity) {
        super(R.layout.item_img100_layout, data);
        act = activity;
    }

    public img_Adapter(List<String> data, Fragment fragment) {
        super(R.layout.item_img100_layout, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);
        GlideUtils.loaderRound(item, img);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The media list is rebuilt from mData on each tap, so it matches the data as it
                // is at that moment.
                List<LocalMedia> urls = new ArrayList<>();
                for (String path : mData) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    urls.add(media);
                }
                // Each constructor sets only one of the two fields; the Activity is checked first.
                if (act != null) {
                    // The start index is mData.indexOf(item), the first match, so with duplicate
                    // paths the preview opens at the first copy; in [a, b, a] a tap on the third
                    // thumbnail starts at position 0.
                    PictureSelector.create(act).themeStyle(R.style.picture_default_style) //主题样式
                            .isNotPreviewDownload(true)//预览图片长按是否可以下载
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(mData.indexOf(item), urls);
                } else if (fragment != null) {
                    PictureSelector.create(fragment).themeStyle(R.style.picture_default_style) //主题样式
                            .isNotPreviewDownload(true)//预览图片长按是否可以下载
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(mData.indexOf(item), urls);
                }
            }
        });

    }
}
