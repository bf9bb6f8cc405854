/*
 * Butter Knife binding for wodefabuActivity: it looks up the tab layout and pager into the
 * activity's fields and routes clicks on the back view to clickView. unbind undoes both, so the
 * activity keeps no views after it.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elvora.imbddk.R;

public class wodefabuActivity_ViewBinding implements Unbinder {
  private wodefabuActivity target;

  private View backView;

  @UiThread
  public wodefabuActivity_ViewBinding(wodefabuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wodefabuActivity_ViewBinding(final wodefabuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout without these views fails at bind time.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'clickView'");
    // Kept so unbind can remove the listener from the same view.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wodefabuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.frag_page = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
