/*
 * Butter Knife binding for wodefabuActivity2: it finds the title bar in the source view and stores
 * it in the activity's titlebar field, and unbind clears it.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class wodefabuActivity2_ViewBinding implements Unbinder {
  private wodefabuActivity2 target;

  @UiThread
  public wodefabuActivity2_ViewBinding(wodefabuActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wodefabuActivity2_ViewBinding(wodefabuActivity2 target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wodefabuActivity2 target = this.target;
    // target is cleared before the field, so a second unbind call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
  }
}
