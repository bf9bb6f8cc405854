/*
 * Binds jiaoyimingxiActivity's title bar, tab layout and view pager to fields by id, searching the
 * window's decor view by default. There are no click bindings, so unbind only nulls the three
 * fields. A second unbind throws.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class jiaoyimingxiActivity_ViewBinding implements Unbinder {
  private jiaoyimingxiActivity target;

  @UiThread
  public jiaoyimingxiActivity_ViewBinding(jiaoyimingxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public jiaoyimingxiActivity_ViewBinding(jiaoyimingxiActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    // findRequiredViewAsType fails when the id is missing or the view is not a ViewPager.
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    jiaoyimingxiActivity target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tab_layout = null;
    target.frag_page = null;
  }
}
