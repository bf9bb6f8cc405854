/*
 * Wires the views and the image click of xuanshangdingdanxiangxiActivity by resource id, and
 * undoes that wiring in unbind. The constructor writes each required view into the activity's
 * fields and routes clicks on img1 through a debouncing listener to clickView. unbind nulls the
 * same fields and detaches that listener, and it can run only once.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class xuanshangdingdanxiangxiActivity_ViewBinding implements Unbinder {
  private xuanshangdingdanxiangxiActivity target;

  private View img1ClickView;

  @UiThread
  public xuanshangdingdanxiangxiActivity_ViewBinding(xuanshangdingdanxiangxiActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public xuanshangdingdanxiangxiActivity_ViewBinding(final xuanshangdingdanxiangxiActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.text13 = Utils.findRequiredViewAsType(source, R.id.text13, "field 'text13'", TextView.class);
    target.text0 = Utils.findRequiredViewAsType(source, R.id.text0, "field 'text0'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    // img1 is looked up once and kept in img1ClickView, because it is both a field and the click
    // source that unbind must detach.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1ClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, on top of the
    // RAUtils check inside clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    xuanshangdingdanxiangxiActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.text11 = null;
    target.text13 = null;
    target.text0 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.img1 = null;
    target.myrecycle = null;

    // The listener is removed through the kept view, since the activity's img1 field has already
    // been nulled above.
    img1ClickView.setOnClickListener(null);
    img1ClickView = null;
  }
}
