/*
 * Connects xuanshang_Add_Activity's annotated fields to the views in its layout and routes five
 * clickable views to clickView. The eight plain fields are only looked up. text1 and text2 are
 * both fields and click sources, while but1, line1 and line2 only receive click listeners, because
 * the activity has no fields for them. Each click view is kept in a field of its own so that
 * unbind() can remove its listener. unbind() also empties the ten view fields.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class xuanshang_Add_Activity_ViewBinding implements Unbinder {
  private xuanshang_Add_Activity target;

  private View text1Click;

  private View text2Click;

  private View but1Click;

  private View line1Click;

  private View line2Click;

  public xuanshang_Add_Activity_ViewBinding(xuanshang_Add_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public xuanshang_Add_Activity_ViewBinding(final xuanshang_Add_Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error that names the quoted field when the id is missing
    // from the source view.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.myrecycle2 = Utils.findRequiredViewAsType(source, R.id.myrecycle2, "field 'myrecycle2'", RecyclerView.class);
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", CheckBox.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'check2'", CheckBox.class);
    // text1 is first looked up as a plain View and then cast. That way one lookup serves both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1Click = view;
    // Each debouncing listener ignores quick repeat taps and passes the tapped view on, so
    // clickView can tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The description mentions only the method, because but1 fills no field. Only its listener and
    // the click view are kept.
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line1, "method 'clickView'");
    line1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "method 'clickView'");
    line2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    xuanshang_Add_Activity target = this.target;
    // unbind may run only once. After the first call target is null, and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed4 = null;
    target.myrecycle = null;
    target.myrecycle2 = null;
    target.check1 = null;
    target.check2 = null;
    target.text1 = null;
    target.text2 = null;

    // Removing each listener lets the views drop their link to this binding. Setting the fields to
    // null afterwards releases the views.
    text1Click.setOnClickListener(null);
    text1Click = null;
    text2Click.setOnClickListener(null);
    text2Click = null;
    but1Click.setOnClickListener(null);
    but1Click = null;
    line1Click.setOnClickListener(null);
    line1Click = null;
    line2Click.setOnClickListener(null);
    line2Click = null;
  }
}
