/*
 * Finds each view of a yonghuzhuyeActivity under a root view, stores it in the activity's field,
 * and attaches one debouncing listener to each of but1 and but2, both calling the same clickView.
 * unbind clears every field and detaches both listeners. Each lookup is required, so a layout
 * missing any of these ids makes the constructor throw with the quoted text.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class yonghuzhuyeActivity_ViewBinding implements Unbinder {
  private yonghuzhuyeActivity target;

  /**
   * The but1 and but2 views are kept here so unbind can remove their listeners even after the
   * activity's fields are nulled.
   */
  private View view7f0900a1;

  private View view7f0900a2;

  @UiThread
  public yonghuzhuyeActivity_ViewBinding(yonghuzhuyeActivity target) {
    // Roots the lookups at the decor view, which holds these views only after the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public yonghuzhuyeActivity_ViewBinding(final yonghuzhuyeActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.recycle1 = Utils.findRequiredViewAsType(source, R.id.recycle1, "field 'recycle1'", RecyclerView.class);
    target.recycle2 = Utils.findRequiredViewAsType(source, R.id.recycle2, "field 'recycle2'", RecyclerView.class);
    view7f0900a1 = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    // The one view found for but1 serves both the field, after a Button type check, and the
    // listener.
    target.but1 = Utils.castView(view7f0900a1, R.id.but1, "field 'but1'", Button.class);
    // The listener passes the tapped view on, so clickView can tell the two buttons apart by id.
    view7f0900a1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view7f0900a2 = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'clickView'");
    target.but2 = Utils.castView(view7f0900a2, R.id.but2, "field 'but2'", Button.class);
    view7f0900a2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.bottomline = Utils.findRequiredViewAsType(source, R.id.bottomline, "field 'bottomline'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    yonghuzhuyeActivity target = this.target;
    // Fails on a second call, since target is set to null before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tab_layout = null;
    target.frag_page = null;
    target.img1 = null;
    target.img2 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.recycle1 = null;
    target.recycle2 = null;
    target.but1 = null;
    target.but2 = null;
    target.bottomline = null;

    // Detaching the listeners drops the views' links to the anonymous classes that hold target.
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
  }
}
