// Stand-in for JPush: there is no push server, so the device has no registration id ("").
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        return "";
    }
}
