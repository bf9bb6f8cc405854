/*
 * Looks up fragment1_1's refresh layout, RecyclerView and loading view by id in the given root
 * view and assigns them to the target's fields. unbind nulls those fields and clears the target,
 * so calling unbind a second time throws IllegalStateException.
 */
package com.elvora.imbddk.myFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.imbddk.R;
import com.elvora.imbddk.myView.NormalLvLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class fragment1_1_ViewBinding implements Unbinder {
    private fragment1_1 target;

    public fragment1_1_ViewBinding(fragment1_1 target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type, so
        // the layout must contain all three.
        target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
        target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
        target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
    }

    @Override
    public void unbind() {
        fragment1_1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwiperefreshlayout = null;
        target.myrecycle = null;
        target.mLoadingLay = null;
    }
}
