/*
 * Binds the title bar of dongtai_city_Activity by id, from the window's decor view or a given
 * view, and clears it in unbind, which throws if called a second time.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class dongtai_city_Activity_ViewBinding implements Unbinder {
  private dongtai_city_Activity target;

  public dongtai_city_Activity_ViewBinding(dongtai_city_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public dongtai_city_Activity_ViewBinding(dongtai_city_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    dongtai_city_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
  }
}
