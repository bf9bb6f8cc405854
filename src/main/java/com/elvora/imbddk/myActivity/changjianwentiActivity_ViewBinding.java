/*
 * Fills changjianwentiActivity's two view fields from its layout and nulls them on unbind, which
 * throws if called a second time.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class changjianwentiActivity_ViewBinding implements Unbinder {
  private changjianwentiActivity target;

  public changjianwentiActivity_ViewBinding(changjianwentiActivity target) {
    // Searches from the window's decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public changjianwentiActivity_ViewBinding(changjianwentiActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    changjianwentiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.myrecycle = null;
  }
}
