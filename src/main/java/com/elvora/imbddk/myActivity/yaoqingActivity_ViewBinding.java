/*
 * Looks up the views of a yaoqingActivity by id under a root view, stores them in the activity's
 * fields, and sends clicks on but1 to the activity's clickView; unbind undoes both. The
 * one-argument constructor uses the window's decor view as root, so the layout must already be
 * set, otherwise each required lookup throws with the quoted field or method text.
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

public class yaoqingActivity_ViewBinding implements Unbinder {
  private yaoqingActivity target;

  /**
   * Keeps the but1 view so unbind can detach its listener; but1 has no field of its own in the
   * activity.
   */
  private View view7f0900a1;

  @UiThread
  public yaoqingActivity_ViewBinding(yaoqingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public yaoqingActivity_ViewBinding(final yaoqingActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ewm = Utils.findRequiredViewAsType(source, R.id.ewm, "field 'ewm'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    view7f0900a1 = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run.
    view7f0900a1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    yaoqingActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ewm = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.myrecycle = null;

    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
