/*
 * Binds ziyuanListActivity's title bar and recycler view from a source view and sends taps on but1
 * to the activity's clickView. unbind clears both fields and the button's listener, and may be
 * called only once.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class ziyuanListActivity_ViewBinding implements Unbinder {
  private ziyuanListActivity target;

  private View but1ClickView;

  public ziyuanListActivity_ViewBinding(ziyuanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ziyuanListActivity_ViewBinding(final ziyuanListActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle1 = Utils.findRequiredViewAsType(source, R.id.recycle1, "field 'recycle1'", RecyclerView.class);
    // but1 has no field on the activity, only a click handler, so this class keeps the sole
    // reference needed to detach it in unbind.
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    ziyuanListActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle1 = null;

    but1ClickView.setOnClickListener(null);
    but1ClickView = null;
  }
}
