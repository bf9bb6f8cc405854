/*
 * Connects fragment_yinhangka's three EditText fields and its button to views in the inflated
 * layout, and routes the button's clicks to clickView. The constructor keeps the button view in
 * view7f0900a1 so that unbind can detach the listener later. unbind clears its target reference
 * first, so a second call throws IllegalStateException. It then nulls the four fields and removes
 * the click listener, which leaves the button no longer pointing at the fragment.
 */
package com.elvora.imbddk.myFragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.imbddk.R;

public class fragment_yinhangka_ViewBinding implements Unbinder {
  private fragment_yinhangka target;

  /**
   * Kept only so unbind can remove the click listener from this same view.
   */
  private View view7f0900a1;

  public fragment_yinhangka_ViewBinding(final fragment_yinhangka target, View source) {
    this.target = target;

    View view;
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    view7f0900a1 = view;
    // The debouncing listener filters out rapid repeated clicks before calling clickView with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    fragment_yinhangka target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.but1 = null;

    // Removing the listener drops the anonymous listener's reference to the fragment held by the
    // button.
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
