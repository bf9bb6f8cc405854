/*
 * Binds tixianActivity's six view fields from the layout and sends text2 clicks to clickView, and
 * unbind reverses both steps. Only text2 has a listener, so it is the only view kept in a private
 * field.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class tixianActivity_ViewBinding implements Unbinder {
  private tixianActivity target;

  private View text2View;

  @UiThread
  public tixianActivity_ViewBinding(tixianActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public tixianActivity_ViewBinding(final tixianActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The field is named tab_layout but the layout id is mytablayout. The lookup goes by the id,
    // so renaming the id in the layout breaks it.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.mytablayout, "field 'tab_layout'", SegmentTabLayout.class);
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", FrameLayout.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // Looked up once as a View and then cast, so one object carries both the field value and the
    // listener.
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2View = view;
    // Debouncing suppresses rapid repeat taps before they reach clickView.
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
    tixianActivity target = this.target;
    // target is set to null right after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tab_layout = null;
    target.frag_page = null;
    target.ed1 = null;
    target.text1 = null;
    target.text2 = null;

    // Uses the kept reference because target.text2 is already null at this point.
    text2View.setOnClickListener(null);
    text2View = null;
  }
}
