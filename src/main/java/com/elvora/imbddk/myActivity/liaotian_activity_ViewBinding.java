/*
 * Wires liaotian_activity to its layout: nine required views are looked up in source and stored in
 * the activity's fields, and the back view's click goes to clickView. unbind clears the fields and
 * the listener, and works only once.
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

import com.elvora.imbddk.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

/**
 * Binds liaotian_activity's views and routes the back click to clickView; unbind reverses both.
 */
public class liaotian_activity_ViewBinding implements Unbinder {
  private liaotian_activity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View backClickView;

  @UiThread
  public liaotian_activity_ViewBinding(liaotian_activity target) {
    // Without a given root, views are looked up in the whole decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public liaotian_activity_ViewBinding(final liaotian_activity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, naming the field, so a wrong layout
    // fails at binding rather than on first use.
    target.chat_layout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chat_layout'", ChatLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.myrecycle1 = Utils.findRequiredViewAsType(source, R.id.myrecycle1, "field 'myrecycle1'", RecyclerView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.myrecycle2 = Utils.findRequiredViewAsType(source, R.id.myrecycle2, "field 'myrecycle2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'clickView'");
    backClickView = view;
    // The debouncing listener ignores a second click until the first one's reset has run, so a
    // double tap calls clickView once.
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
    liaotian_activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chat_layout = null;
    target.img = null;
    target.title = null;
    target.img1 = null;
    target.text1 = null;
    target.text2 = null;
    target.myrecycle1 = null;
    target.img2 = null;
    target.myrecycle2 = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
