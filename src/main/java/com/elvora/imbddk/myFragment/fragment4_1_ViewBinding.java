/*
 * Wires the views of a fragment4_1 from its inflated layout and later releases them. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target. It also hooks a debounced click on the line view to the fragment's clickView. unbind is
 * meant to run once after construction: it clears the fields, detaches the click listener and
 * drops both references, so a second call throws.
 */
package com.elvora.imbddk.myFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.imbddk.R;
import com.elvora.imbddk.myView.NormalLvLoadingView;
import com.elvora.imbddk.myView.SideBar;

public class fragment4_1_ViewBinding implements Unbinder {
  private fragment4_1 target;

  /**
   * Kept so that unbind can remove the click listener it set, even after the target's line field
   * has been nulled.
   */
  private View lineView;

  public fragment4_1_ViewBinding(final fragment4_1 target, View source) {
    this.target = target;

    View view;
    target.searchinput = Utils.findRequiredViewAsType(source, R.id.searchinput, "field 'searchinput'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.line, "field 'line' and method 'clickView'");
    target.line = Utils.castView(view, R.id.line, "field 'line'", LinearLayout.class);
    lineView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run once
    // after the last one, so a quick double tap calls clickView a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.zm_dialog = Utils.findRequiredViewAsType(source, R.id.zm_dialog, "field 'zm_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    fragment4_1 target = this.target;
    // Clearing the target first makes a repeated unbind fail here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchinput = null;
    target.line = null;
    target.num = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
    target.sidebar = null;
    target.zm_dialog = null;

    lineView.setOnClickListener(null);
    lineView = null;
  }
}
