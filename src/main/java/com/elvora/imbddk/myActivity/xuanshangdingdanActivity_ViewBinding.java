/*
 * Looks up the title bar, tab strip and pager by view ID, fills the matching fields of the orders
 * screen, and clears them again in unbind. No click handling is wired.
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

public class xuanshangdingdanActivity_ViewBinding implements Unbinder {
  private xuanshangdingdanActivity target;

  @UiThread
  public xuanshangdingdanActivity_ViewBinding(xuanshangdingdanActivity target) {
    // Searches from the window's decor view, so the layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public xuanshangdingdanActivity_ViewBinding(xuanshangdingdanActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    xuanshangdingdanActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tab_layout = null;
    target.frag_page = null;
  }
}
