// Stand-in for the app's modified Tencent TUIKit: the input bar's gift action.
package com.tencent.qcloud.tim.uikit;

public interface send_liwu_interface {
    void onSendliwu();
}
