/*
 * Binds zhuxiao_Activity's title bar, text view, edit box and two buttons to views found under a
 * source view, and routes taps on both buttons to the activity's clickView. The binding must be
 * created after the activity's layout is in place, because each lookup fails when its id is
 * missing. unbind undoes all of it exactly once, clearing the activity's fields and the click
 * listeners this class installed.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class zhuxiao_Activity_ViewBinding implements Unbinder {
  private zhuxiao_Activity target;

  private View but1ClickView;
  private View but2ClickView;

  public zhuxiao_Activity_ViewBinding(zhuxiao_Activity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public zhuxiao_Activity_ViewBinding(final zhuxiao_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    // The view is kept here so unbind can detach its listener after the activity's button field
    // has been cleared.
    but1ClickView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding the tap to
    // clickView with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'clickView'");
    target.but2 = Utils.castView(view, R.id.but2, "field 'but2'", Button.class);
    but2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    zhuxiao_Activity target = this.target;
    // target is nulled on the first call, so a second unbind fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.ed1 = null;
    target.but1 = null;
    target.but2 = null;

    but1ClickView.setOnClickListener(null);
    but1ClickView = null;
    but2ClickView.setOnClickListener(null);
    but2ClickView = null;
  }
}
