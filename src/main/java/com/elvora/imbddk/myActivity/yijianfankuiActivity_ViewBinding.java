/*
 * Binds titlebar, ed1 and but1 of a yijianfankuiActivity from a root view and routes but1 clicks
 * to clickView; unbind clears them. The same but1 view is both stored as a field and given the
 * click listener.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class yijianfankuiActivity_ViewBinding implements Unbinder {
  private yijianfankuiActivity target;

  private View view7f0900a1;

  @UiThread
  public yijianfankuiActivity_ViewBinding(yijianfankuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public yijianfankuiActivity_ViewBinding(final yijianfankuiActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    view7f0900a1 = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    // castView checks that the already-found view is a Button and throws with the quoted text if
    // not.
    target.but1 = Utils.castView(view7f0900a1, R.id.but1, "field 'but1'", Button.class);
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
    yijianfankuiActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ed1 = null;
    target.but1 = null;

    // Removing the listener drops the view's hold on the anonymous class, which keeps target
    // alive.
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
