/*
 * Binds the login screen's views and clicks to login_sjhActivity. The constructor finds ed1, ed2,
 * but1 and check by id and puts them into the activity's fields. It also attaches a debouncing
 * listener to six views, each calling clickView, which dispatches on the view id. The clickable
 * views are kept so that unbind can detach their listeners before it nulls the activity fields.
 * Required views are searched for in the given view tree, so the layout must already be in place
 * when binding.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.imbddk.R;

public class login_sjhActivity_ViewBinding implements Unbinder {
  private login_sjhActivity target;

  private View but1View;

  private View sjgdlView;

  private View loginBtView;

  private View yhxyView;

  private View ysxyView;

  private View wxdlView;

  /**
   * Uses the window's decor view as the search root, which covers the whole activity layout.
   */
  public login_sjhActivity_ViewBinding(login_sjhActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public login_sjhActivity_ViewBinding(final login_sjhActivity target, View source) {
    this.target = target;

    View view;
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    // but1 is both a field and a click target, so one lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession; this applies on top
    // of the RAUtils check inside clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    // sjgdl, login_bt, yhxy, ysxy and wxdl are click-only: no activity field is set, only the view
    // is stored for unbind.
    view = Utils.findRequiredView(source, R.id.sjgdl, "method 'clickView'");
    sjgdlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt, "method 'clickView'");
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy, "method 'clickView'");
    yhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ysxy, "method 'clickView'");
    ysxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxdl, "method 'clickView'");
    wxdlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    login_sjhActivity target = this.target;
    // A second unbind fails at once instead of working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed1 = null;
    target.ed2 = null;
    target.but1 = null;
    target.check = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    but1View.setOnClickListener(null);
    but1View = null;
    sjgdlView.setOnClickListener(null);
    sjgdlView = null;
    loginBtView.setOnClickListener(null);
    loginBtView = null;
    yhxyView.setOnClickListener(null);
    yhxyView = null;
    ysxyView.setOnClickListener(null);
    ysxyView = null;
    wxdlView.setOnClickListener(null);
    wxdlView = null;
  }
}
