/*
 * Connects fragment3's annotated fields to views in the inflated layout and routes clicks on img1,
 * img2 and img3 to clickView. The constructor does all lookups at once. unbind reverses them,
 * nulling the fields and detaching the click listeners, and can run only once.
 */
package com.elvora.imbddk.myFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.imbddk.R;
import com.moxun.tagcloudlib.view.TagCloudView;

public class fragment3_ViewBinding implements Unbinder {
  private fragment3 target;

  private View img1View;

  private View img2View;

  private View img3View;

  public fragment3_ViewBinding(final fragment3 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails here instead of at first use.
    target.tag_cloud = Utils.findRequiredViewAsType(source, R.id.tag_cloud, "field 'tag_cloud'", TagCloudView.class);
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call clickView
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'clickView'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'clickView'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    img3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
  }

  @Override
  public void unbind() {
    fragment3 target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag_cloud = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;

    // The views are kept in their own fields so their listeners can still be removed here after
    // the fragment's fields are nulled.
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img3View.setOnClickListener(null);
    img3View = null;
  }
}
