/*
 * Binds zhifu_chenggong_activity. The constructor fills titlebar, con and but1 from the source
 * view and gives but1 a debouncing listener that calls clickView. but1 is held twice: as the typed
 * field on the activity and as the plain View kept here. This lets unbind remove the listener and
 * clear both.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class zhifu_chenggong_activity_ViewBinding implements Unbinder {
  private zhifu_chenggong_activity target;

  private View but1View;

  public zhifu_chenggong_activity_ViewBinding(zhifu_chenggong_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public zhifu_chenggong_activity_ViewBinding(final zhifu_chenggong_activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.con = Utils.findRequiredViewAsType(source, R.id.con, "field 'con'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    // castView checks that the view found is a Button and throws if the layout uses another widget
    // type under this id.
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    zhifu_chenggong_activity target = this.target;
    // Throws when the bindings were already cleared, so unbind takes effect at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.con = null;
    target.but1 = null;

    but1View.setOnClickListener(null);
    but1View = null;
  }
}
