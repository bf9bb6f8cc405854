/*
 * Wires WXPayEntryActivity's annotated fields and its click handler to views under a given root,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.elvora.imbddk.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  /**
   * Kept so that unbind can detach the click listener set on this view.
   */
  private View view7f09003e;

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View view) {
    this.target = target;

    target.mResultIv = Utils.findRequiredViewAsType(view, R.id.act_pay_result_iv, "field 'mResultIv'", ImageView.class);
    target.mResultTv = Utils.findRequiredViewAsType(view, R.id.act_pay_result_tv, "field 'mResultTv'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(view, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // These required lookups fail at bind time if the layout lacks the id, rather than leaving a
    // null field.
    view = Utils.findRequiredView(view, R.id.act_pay_result_submit_tv, "method 'onViewClick'");
    view7f09003e = view;
    // The debouncing listener drops rapid repeat clicks, then forwards each accepted click to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultIv = null;
    target.mResultTv = null;
    target.titlebar = null;

    view7f09003e.setOnClickListener(null);
    view7f09003e = null;
  }
}
