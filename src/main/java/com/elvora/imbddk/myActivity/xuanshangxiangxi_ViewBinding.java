/*
 * Binds the views of xuanshangxiangxi by id and routes taps on the image to its clickView, then
 * releases both in unbind. Every lookup is required, so a layout that lacks any of these ids fails
 * at bind time.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class xuanshangxiangxi_ViewBinding implements Unbinder {
  private xuanshangxiangxi target;

  private View imgClickView;

  @UiThread
  public xuanshangxiangxi_ViewBinding(xuanshangxiangxi target) {
    // Binds against the window's decor view, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public xuanshangxiangxi_ViewBinding(final xuanshangxiangxi target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The image view is also kept in imgClickView, so that unbind can remove its click listener
    // after the field is cleared.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'clickView'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgClickView = view;
    // Taps go through a debouncing listener that ignores repeats in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    xuanshangxiangxi target = this.target;
    // Guards against unbinding twice; the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.img = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text6 = null;
    target.myrecycle = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    imgClickView.setOnClickListener(null);
    imgClickView = null;
  }
}
