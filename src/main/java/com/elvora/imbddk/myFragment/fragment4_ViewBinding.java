/*
 * Binds a fragment4's tab layout and view pager by id and forwards debounced clicks on the add
 * view to the fragment's onClick. Only this binding holds the add view, not the fragment, so
 * unbind nulls the two fragment fields and then detaches that listener. Calling unbind twice
 * throws.
 */
package com.elvora.imbddk.myFragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elvora.imbddk.R;

public class fragment4_ViewBinding implements Unbinder {
  private fragment4 target;

  private View addView;

  public fragment4_ViewBinding(final fragment4 target, View source) {
    this.target = target;

    View view;
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    fragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.frag_page = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
