/*
 * Fills dongtaixiangqingActivity's view fields from a source view and wires nine views to its
 * clickView method, keeping this object's own reference to each wired view. Lookups use
 * ButterKnife's required-view helpers, so a missing id or a view of the wrong type throws while
 * binding rather than later. unbind may run once: it nulls the activity's fields and removes the
 * listeners, and a second call throws.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds dongtaixiangqingActivity's views and routes the listed clicks to clickView; unbind reverses both.
 */
public class dongtaixiangqingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private dongtaixiangqingActivity target;

  /**
   * The views that got a click listener, kept so unbind can detach them; touxing_img is reachable
   * only through its reference here, since the activity has no field for it.
   */
  private View img3ClickView;
  private View img4ClickView;
  private View img5ClickView;
  private View text8ClickView;
  private View text9ClickView;
  private View text10ClickView;
  private View guanzhubutClickView;
  private View butClickView;
  private View touxing_imgClickView;

  @UiThread
  public dongtaixiangqingActivity_ViewBinding(dongtaixiangqingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public dongtaixiangqingActivity_ViewBinding(final dongtaixiangqingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once untyped, then cast to the field type,
    // so the same instance receives both the field and the listener.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'clickView'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    img3ClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the main
    // thread re-enables clicks, so a quick double tap runs clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickView receives the clicked view p0, which is what lets one method serve all nine
        // wired views.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'clickView'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
    img4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'clickView'");
    target.img5 = Utils.castView(view, R.id.img5, "field 'img5'", ImageView.class);
    img5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text8, "field 'text8' and method 'clickView'");
    target.text8 = Utils.castView(view, R.id.text8, "field 'text8'", TextView.class);
    text8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text9, "field 'text9' and method 'clickView'");
    target.text9 = Utils.castView(view, R.id.text9, "field 'text9'", TextView.class);
    text9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text10, "field 'text10' and method 'clickView'");
    target.text10 = Utils.castView(view, R.id.text10, "field 'text10'", TextView.class);
    text10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tou_line = Utils.findRequiredViewAsType(source, R.id.tou_line, "field 'tou_line'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.guanzhubut, "field 'guanzhubut' and method 'clickView'");
    target.guanzhubut = Utils.castView(view, R.id.guanzhubut, "field 'guanzhubut'", TextView.class);
    guanzhubutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    // The field name differs from the id: the layout's refresh_lay goes into mSwiperefreshlayout.
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.con = Utils.findRequiredViewAsType(source, R.id.con, "field 'con'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'clickView'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    butClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Only a click target: nothing is cast or assigned to the activity for touxing_img.
    view = Utils.findRequiredView(source, R.id.touxing_img, "method 'clickView'");
    touxing_imgClickView = view;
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
    dongtaixiangqingActivity target = this.target;
    // Stops a second unbind, in which the click views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as unbound before the fields are reset.
    this.target = null;

    // Nulls the activity's view fields so it no longer holds views of a destroyed layout.
    target.titlebar = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.text9 = null;
    target.text10 = null;
    target.text11 = null;
    target.recycle = null;
    target.tou_line = null;
    target.guanzhubut = null;
    target.myrecycle = null;
    target.mSwiperefreshlayout = null;
    target.con = null;
    target.but = null;

    // Removing each listener drops the anonymous class that holds the target activity, then the
    // view reference itself is released.
    img3ClickView.setOnClickListener(null);
    img3ClickView = null;
    img4ClickView.setOnClickListener(null);
    img4ClickView = null;
    img5ClickView.setOnClickListener(null);
    img5ClickView = null;
    text8ClickView.setOnClickListener(null);
    text8ClickView = null;
    text9ClickView.setOnClickListener(null);
    text9ClickView = null;
    text10ClickView.setOnClickListener(null);
    text10ClickView = null;
    guanzhubutClickView.setOnClickListener(null);
    guanzhubutClickView = null;
    butClickView.setOnClickListener(null);
    butClickView = null;
    touxing_imgClickView.setOnClickListener(null);
    touxing_imgClickView = null;
  }
}
