/*
 * Connects fragment_xuanshangdingdan's refresh layout, RecyclerView and loading view to views
 * found by id in the inflated layout, and clears them again. A missing view or one of another type
 * makes the constructor fail. unbind clears its own target reference first, so calling it a second
 * time throws IllegalStateException rather than touching the fragment again.
 */
package com.elvora.imbddk.myFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.imbddk.R;
import com.elvora.imbddk.myView.NormalLvLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class fragment_xuanshangdingdan_ViewBinding implements Unbinder {
  private fragment_xuanshangdingdan target;

  public fragment_xuanshangdingdan_ViewBinding(fragment_xuanshangdingdan target, View source) {
    this.target = target;

    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
  }

  @Override
  public void unbind() {
    fragment_xuanshangdingdan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
  }
}
