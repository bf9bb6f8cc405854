/*
 * Connects goumaikapianActivity's annotated fields and click handler to its layout, in the form
 * Butter Knife's Unbinder expects. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on the activity. The ten clickable views also get a debouncing
 * listener that forwards to clickView, and they are remembered so unbind can detach them. unbind
 * may run once: it clears every field and listener and throws if called again.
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

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class goumaikapianActivity_ViewBinding implements Unbinder {
  private goumaikapianActivity target;

  /**
   * Kept so unbind can remove text1's click listener; each other ClickView field does the same for
   * its own view.
   */
  private View text1ClickView;

  private View text2ClickView;

  private View text3ClickView;

  private View text4ClickView;

  private View text5ClickView;

  private View text6ClickView;

  private View but1ClickView;

  private View but2ClickView;

  private View but3ClickView;

  private View butClickView;

  /**
   * Binds against the activity's decor view, so the layout must already be set when this runs, and
   * the lookups search the whole window.
   */
  public goumaikapianActivity_ViewBinding(goumaikapianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public goumaikapianActivity_ViewBinding(final goumaikapianActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or of another
    // type, so a layout mismatch shows up at bind time.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // Clickable views are looked up once as a plain View, then cast for the field and reused for
    // the listener; the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1ClickView = view;
    // Every listener forwards to clickView, which switches on the view id;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'clickView'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    text3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text4, "field 'text4' and method 'clickView'");
    target.text4 = Utils.castView(view, R.id.text4, "field 'text4'", TextView.class);
    text4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text5, "field 'text5' and method 'clickView'");
    target.text5 = Utils.castView(view, R.id.text5, "field 'text5'", TextView.class);
    text5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text6, "field 'text6' and method 'clickView'");
    target.text6 = Utils.castView(view, R.id.text6, "field 'text6'", TextView.class);
    text6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Labels and edit fields without a click handler are bound directly, with no listener and no
    // stored reference.
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.text22 = Utils.findRequiredViewAsType(source, R.id.text22, "field 'text22'", TextView.class);
    target.text33 = Utils.findRequiredViewAsType(source, R.id.text33, "field 'text33'", TextView.class);
    target.text44 = Utils.findRequiredViewAsType(source, R.id.text44, "field 'text44'", TextView.class);
    target.text55 = Utils.findRequiredViewAsType(source, R.id.text55, "field 'text55'", TextView.class);
    target.text66 = Utils.findRequiredViewAsType(source, R.id.text66, "field 'text66'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'clickView'");
    target.but2 = Utils.castView(view, R.id.but2, "field 'but2'", Button.class);
    but2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but3, "field 'but3' and method 'clickView'");
    target.but3 = Utils.castView(view, R.id.but3, "field 'but3'", Button.class);
    but3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'clickView'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    butClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    goumaikapianActivity target = this.target;
    // A second call finds target null and throws, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before any field is touched.
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they can be collected
    // even if the activity object lives on.
    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text11 = null;
    target.text22 = null;
    target.text33 = null;
    target.text44 = null;
    target.text55 = null;
    target.text66 = null;
    target.but1 = null;
    target.but2 = null;
    target.but3 = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.but = null;

    // Each anonymous listener captures target, so it is removed before its view reference is
    // dropped, leaving no view holding the activity.
    text1ClickView.setOnClickListener(null);
    text1ClickView = null;
    text2ClickView.setOnClickListener(null);
    text2ClickView = null;
    text3ClickView.setOnClickListener(null);
    text3ClickView = null;
    text4ClickView.setOnClickListener(null);
    text4ClickView = null;
    text5ClickView.setOnClickListener(null);
    text5ClickView = null;
    text6ClickView.setOnClickListener(null);
    text6ClickView = null;
    but1ClickView.setOnClickListener(null);
    but1ClickView = null;
    but2ClickView.setOnClickListener(null);
    but2ClickView = null;
    but3ClickView.setOnClickListener(null);
    but3ClickView = null;
    butClickView.setOnClickListener(null);
    butClickView = null;
  }
}
