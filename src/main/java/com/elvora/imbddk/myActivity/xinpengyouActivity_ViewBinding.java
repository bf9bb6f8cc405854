/*
 * Butter Knife binding for xinpengyouActivity: it fills the title bar, recycler view and loading
 * view fields from the given source view, and unbind clears them.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myView.NormalLvLoadingView;

public class xinpengyouActivity_ViewBinding implements Unbinder {
  private xinpengyouActivity target;

  @UiThread
  public xinpengyouActivity_ViewBinding(xinpengyouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public xinpengyouActivity_ViewBinding(xinpengyouActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds another view type, so binding fails
    // at once rather than leaving a null field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    xinpengyouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw instead of running again.
    this.target = null;

    target.titlebar = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
  }
}
