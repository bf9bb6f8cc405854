/*
 * Connects fragment5 to its inflated layout. The constructor finds fourteen views inside source
 * and stores them in the fragment's fields. It then attaches a debouncing click listener to
 * nineteen more views, each of which calls target.clickView with the clicked view, so clickView
 * has to tell them apart by id. unbind runs once: it nulls the fragment's fields and removes every
 * listener, and a second call throws.
 */
package com.elvora.imbddk.myFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.imbddk.R;

public class fragment5_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value here is how unbind detects
   * that it already ran.
   */
  private fragment5 target;

  /**
   * This and the other private View fields below are kept only so unbind can reach the views and
   * detach their listeners; none of them is handed to the fragment.
   */
  private View shezhiImgView;

  private View shezhiLineView;

  private View line2View;

  private View line3View;

  private View line4View;

  private View line5View;

  private View line1View;

  private View yaoqingLineView;

  private View qianbaoLineView;

  private View vipLineView;

  private View line6View;

  private View cjwtLineView;

  private View but1View;

  private View shimingLineView;

  private View l1View;

  private View l2View;

  private View l3View;

  private View lianxiwomenLineView;

  private View yijianLineView;

  /**
   * Must run on the main thread, with source already holding the layout. Any id missing from
   * source makes its lookup throw, which stops binding at that point while the fields set before
   * it stay set.
   */
  @UiThread
  public fragment5_ViewBinding(final fragment5 target, View source) {
    this.target = target;

    // Scratch variable reused for each click view in turn, before the view is copied into its own
    // field.
    View view;
    // The quoted description only feeds the exception message; the lookup also throws if the view
    // it finds is not an ImageView.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    target.text9 = Utils.findRequiredViewAsType(source, R.id.text9, "field 'text9'", TextView.class);
    target.recycle1 = Utils.findRequiredViewAsType(source, R.id.recycle1, "field 'recycle1'", RecyclerView.class);
    target.recycle2 = Utils.findRequiredViewAsType(source, R.id.recycle2, "field 'recycle2'", RecyclerView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    // Plain findRequiredView is enough here: these views are only clicked and never stored in the
    // fragment, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.shezhi_img, "method 'clickView'");
    shezhiImgView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap calls clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; here clickView receives the shezhi_img view and must branch on
        // its id.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shezhi_line, "method 'clickView'");
    shezhiLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "method 'clickView'");
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line3, "method 'clickView'");
    line3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line4, "method 'clickView'");
    line4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line5, "method 'clickView'");
    line5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line1, "method 'clickView'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqing_line, "method 'clickView'");
    yaoqingLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qianbao_line, "method 'clickView'");
    qianbaoLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_line, "method 'clickView'");
    vipLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line6, "method 'clickView'");
    line6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cjwt_line, "method 'clickView'");
    cjwtLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // but1 is bound the same way as the rows, and no field of the fragment receives it.
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shiming_line, "method 'clickView'");
    shimingLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l1, "method 'clickView'");
    l1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l2, "method 'clickView'");
    l2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l3, "method 'clickView'");
    l3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxiwomen_line, "method 'clickView'");
    lianxiwomenLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // This is the last click view; a new clickable row needs a block like this one plus matching
    // lines in unbind.
    view = Utils.findRequiredView(source, R.id.yijian_line, "method 'clickView'");
    yijianLineView = view;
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
    fragment5 target = this.target;
    // Guards against a second call: after the first one, target is null and nothing is left to
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so the binding stops referring to the fragment even if a
    // later step throws.
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment object itself is still held.
    target.img1 = null;
    target.img2 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.text9 = null;
    target.recycle1 = null;
    target.recycle2 = null;
    target.line = null;

    // Each listener captures target, so removing it cuts the path from these views back to the
    // fragment; the field is then nulled as well.
    shezhiImgView.setOnClickListener(null);
    shezhiImgView = null;
    shezhiLineView.setOnClickListener(null);
    shezhiLineView = null;
    line2View.setOnClickListener(null);
    line2View = null;
    line3View.setOnClickListener(null);
    line3View = null;
    line4View.setOnClickListener(null);
    line4View = null;
    line5View.setOnClickListener(null);
    line5View = null;
    line1View.setOnClickListener(null);
    line1View = null;
    yaoqingLineView.setOnClickListener(null);
    yaoqingLineView = null;
    qianbaoLineView.setOnClickListener(null);
    qianbaoLineView = null;
    vipLineView.setOnClickListener(null);
    vipLineView = null;
    line6View.setOnClickListener(null);
    line6View = null;
    cjwtLineView.setOnClickListener(null);
    cjwtLineView = null;
    but1View.setOnClickListener(null);
    but1View = null;
    shimingLineView.setOnClickListener(null);
    shimingLineView = null;
    l1View.setOnClickListener(null);
    l1View = null;
    l2View.setOnClickListener(null);
    l2View = null;
    l3View.setOnClickListener(null);
    l3View = null;
    lianxiwomenLineView.setOnClickListener(null);
    lianxiwomenLineView = null;
    yijianLineView.setOnClickListener(null);
    yijianLineView = null;
  }
}
