/*
 * Connects jibenxinxiActivity's annotated fields and its clickView handler to views in the
 * activity's layout. The constructor looks up each required view by id and assigns the fields. It
 * gives eleven views a debounced click listener that forwards to clickView and keeps those views
 * so unbind can detach them. unbind clears every field and listener, and it may run only once per
 * binding.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class jibenxinxiActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private jibenxinxiActivity target;

  /**
   * Kept only so unbind can remove the listeners; but1, line11, line12 and line13 have no field in
   * the activity, so these are their only references here.
   */
  private View line1View;
  private View line2View;
  private View line3View;
  private View line4View;
  private View line5View;
  private View line6View;
  private View line7View;
  private View but1View;
  private View line11View;
  private View line12View;
  private View line13View;

  /**
   * Searches the activity's whole decor view, so the layout must already be set on the window
   * before this runs.
   */
  public jibenxinxiActivity_ViewBinding(jibenxinxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from source, and the message names the field
   * or method. A layout that drops one of these ids therefore fails here at bind time, not later
   * on a tap.
   */
  public jibenxinxiActivity_ViewBinding(final jibenxinxiActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'clickView'");
    target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
    line1View = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // being handled. This keeps a quick double tap from, for example, opening the same picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "field 'line2' and method 'clickView'");
    target.line2 = Utils.castView(view, R.id.line2, "field 'line2'", LinearLayout.class);
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line3, "field 'line3' and method 'clickView'");
    target.line3 = Utils.castView(view, R.id.line3, "field 'line3'", LinearLayout.class);
    line3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line4, "field 'line4' and method 'clickView'");
    target.line4 = Utils.castView(view, R.id.line4, "field 'line4'", LinearLayout.class);
    line4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line5, "field 'line5' and method 'clickView'");
    target.line5 = Utils.castView(view, R.id.line5, "field 'line5'", LinearLayout.class);
    line5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line6, "field 'line6' and method 'clickView'");
    target.line6 = Utils.castView(view, R.id.line6, "field 'line6'", LinearLayout.class);
    line6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line7, "field 'line7' and method 'clickView'");
    target.line7 = Utils.castView(view, R.id.line7, "field 'line7'", LinearLayout.class);
    line7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These views take no clicks, so each is looked up and cast in one step.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    // These four are bound only for clicks; clickView tells them apart by id.
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line11, "method 'clickView'");
    line11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line12, "method 'clickView'");
    line12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line13, "method 'clickView'");
    line13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Clears target first, then nulls the fields, then removes the listeners, so a detached view can
   * no longer call back into the activity.
   */
  @Override
  public void unbind() {
    jibenxinxiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.line5 = null;
    target.line6 = null;
    target.line7 = null;
    target.img1 = null;
    target.img2 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;

    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    line3View.setOnClickListener(null);
    line3View = null;
    line4View.setOnClickListener(null);
    line4View = null;
    line5View.setOnClickListener(null);
    line5View = null;
    line6View.setOnClickListener(null);
    line6View = null;
    line7View.setOnClickListener(null);
    line7View = null;
    but1View.setOnClickListener(null);
    but1View = null;
    line11View.setOnClickListener(null);
    line11View = null;
    line12View.setOnClickListener(null);
    line12View = null;
    line13View.setOnClickListener(null);
    line13View = null;
  }
}
