/*
 * Wires chongzhiActivity's views and its one click handler from a view tree, and undoes that in
 * unbind. The one-argument constructor binds from the window's decor view. The two-argument one
 * looks up the four fields by id, failing if one is absent or of the wrong type, and routes but1
 * taps to clickView. unbind clears the fields and the listener, and throws if called twice.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class chongzhiActivity_ViewBinding implements Unbinder {
  private chongzhiActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View but1View;

  public chongzhiActivity_ViewBinding(chongzhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public chongzhiActivity_ViewBinding(final chongzhiActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", EditText.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1View = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap on but1
    // does not call clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    chongzhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.myrecycle = null;
    target.text1 = null;
    target.text2 = null;

    but1View.setOnClickListener(null);
    but1View = null;
  }
}
