/*
 * Binds fragment_dongtaijianjie's text1 field to the TextView with id text1 inside source, and
 * unbind clears it again. unbind works only once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.elvora.imbddk.myFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.imbddk.R;

public class fragment_dongtaijianjie_ViewBinding implements Unbinder {
  private fragment_dongtaijianjie target;

  @UiThread
  public fragment_dongtaijianjie_ViewBinding(fragment_dongtaijianjie target, View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragment_dongtaijianjie target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
  }
}
