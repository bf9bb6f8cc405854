/*
 * Binds the one conversation layout of a fragment4_2 by id and fails at construction if it is
 * missing or of another type. unbind nulls the field and throws if called a second time.
 */
package com.elvora.imbddk.myFragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.imbddk.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class fragment4_2_ViewBinding implements Unbinder {
  private fragment4_2 target;

  public fragment4_2_ViewBinding(fragment4_2 target, View source) {
    this.target = target;

    target.conversation_layout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversation_layout'", ConversationLayout.class);
  }

  @Override
  public void unbind() {
    fragment4_2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversation_layout = null;
  }
}
