/*
 * Fills the single titlebar field of a yinsishezhi from a root view and clears it on unbind; with
 * no click handlers there is no listener to detach.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class yinsishezhi_ViewBinding implements Unbinder {
  private yinsishezhi target;

  @UiThread
  public yinsishezhi_ViewBinding(yinsishezhi target) {
    // Uses the window decor view as root, so the layout must be set before this runs or the lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public yinsishezhi_ViewBinding(yinsishezhi target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    yinsishezhi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
  }
}
