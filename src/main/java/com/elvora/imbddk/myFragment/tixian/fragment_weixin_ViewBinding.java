/*
 * Connects a fragment_weixin to its layout: it looks up wximg, stores it in the fragment's field,
 * and routes taps on wximg and but1 to clickView through debouncing listeners. unbind reverses
 * this once, clearing the field and both listeners.
 */
package com.elvora.imbddk.myFragment.tixian;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.imbddk.R;

public class fragment_weixin_ViewBinding implements Unbinder {
  private fragment_weixin target;

  /**
   * Both clicked views are kept so unbind can detach their listeners.
   */
  private View wximgClickView;

  private View but1ClickView;

  public fragment_weixin_ViewBinding(final fragment_weixin target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description text when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.wximg, "field 'wximg' and method 'clickView'");
    target.wximg = Utils.castView(view, R.id.wximg, "field 'wximg'", ImageView.class);
    wximgClickView = view;
    // ButterKnife's DebouncingOnClickListener drops taps that arrive in quick succession, so a
    // double tap does not fire clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // but1 is bound only for its click, with no field in the fragment.
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    fragment_weixin target = this.target;
    // A second unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wximg = null;

    wximgClickView.setOnClickListener(null);
    wximgClickView = null;
    but1ClickView.setOnClickListener(null);
    but1ClickView = null;
  }
}
