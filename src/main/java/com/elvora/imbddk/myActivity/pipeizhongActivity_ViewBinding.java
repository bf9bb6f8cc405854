/*
 * Assigns pipeizhongActivity's four view fields from the layout and sends clicks on back to
 * clickView; unbind clears the fields and the listener again.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.imbddk.R;

public class pipeizhongActivity_ViewBinding implements Unbinder {
  private pipeizhongActivity target;

  private View backView;

  /**
   * The window's decor view is the root searched for every id.
   */
  public pipeizhongActivity_ViewBinding(pipeizhongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public pipeizhongActivity_ViewBinding(final pipeizhongActivity target, View source) {
    this.target = target;

    View view;
    // back is both a field and a click target, so the view is also kept in backView for unbind to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'clickView'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so one fast double
    // tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.qiu = Utils.findRequiredViewAsType(source, R.id.qiu, "field 'qiu'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.con = Utils.findRequiredViewAsType(source, R.id.con, "field 'con'", TextView.class);
  }

  @Override
  public void unbind() {
    pipeizhongActivity target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.qiu = null;
    target.title = null;
    target.con = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
