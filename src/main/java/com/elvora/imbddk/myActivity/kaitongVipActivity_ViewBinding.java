/*
 * Connects the four view fields of kaitongVipActivity to the views with matching ids under a root
 * view, and clears them again on unbind. Butter Knife's findRequiredViewAsType throws if an id is
 * missing or the view has another type.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class kaitongVipActivity_ViewBinding implements Unbinder {
  private kaitongVipActivity target;

  public kaitongVipActivity_ViewBinding(kaitongVipActivity target) {
    // With no root given, the lookup uses the activity window's decor view, which covers the whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public kaitongVipActivity_ViewBinding(kaitongVipActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    kaitongVipActivity target = this.target;
    // Clears the target before nulling its fields, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.myrecycle = null;
    target.text1 = null;
    target.webview = null;
  }
}
