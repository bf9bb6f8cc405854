/*
 * Binds fragment2's annotated fields to views in the inflated layout, and routes clicks on the two
 * tabs and the add button to clickView. It keeps those three views so that unbind can detach their
 * listeners. It must be built after the layout is inflated and before the fragment touches its
 * fields. unbind nulls every field and can run only once.
 */
package com.elvora.imbddk.myFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.imbddk.R;
import com.elvora.imbddk.myView.NormalLvLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class fragment2_ViewBinding implements Unbinder {
  private fragment2 target;

  private View line1View;
  private View line2View;
  private View addXuanshangView;

  /**
   * findRequiredView throws with the given description if an id is absent from the layout. line1
   * and line2 are looked up once and used both as the field value and as the click source.
   */
  public fragment2_ViewBinding(final fragment2 target, View source) {
    this.target = target;

    View view;
    target.searchinput = Utils.findRequiredViewAsType(source, R.id.searchinput, "field 'searchinput'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'clickView'");
    target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
    line1View = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before passing the click to
    // clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "field 'line2' and method 'clickView'");
    target.line2 = Utils.castView(view, R.id.line2, "field 'line2'", LinearLayout.class);
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.lineview = Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
    // The add button has only a click binding and no field, which is why the description names
    // just the method; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.add_xuanshang, "method 'clickView'");
    addXuanshangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    fragment2 target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchinput = null;
    target.line1 = null;
    target.line2 = null;
    target.text1 = null;
    target.text2 = null;
    target.view1 = null;
    target.view2 = null;
    target.lineview = null;
    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;

    // Removes the click listeners so the views no longer call into the fragment after unbinding.
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    addXuanshangView.setOnClickListener(null);
    addXuanshangView = null;
  }
}
