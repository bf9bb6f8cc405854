package com.elvora.imbddk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elvora.imbddk.myApplication;
import com.elvora.imbddk.myInterface.dia_log_interface;
import com.elvora.imbddk.myView.BadgeView;
import com.elvora.imbddk.util.LogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Utils {
    /** Callback of StartTimePicker: the picked day and the picker view. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /** Request params from key, value pairs; a null value becomes "". */
    @SuppressWarnings("unchecked")
    public static <T> HashMap<String, T> getmp(String... keyValues) {
        HashMap<String, T> mp = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            mp.put(keyValues[i], (T) (keyValues[i + 1] == null ? "" : keyValues[i + 1]));
        }
        return mp;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Money text with two decimals, e.g. 7.5 gives "7.50". */
    public static String round(double money) {
        return new BigDecimal(Double.toString(money)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String stringToMD5(String s) {
        try {
            byte[] b = MessageDigest.getInstance("MD5").digest((s == null ? "" : s).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Confirm dialog; 确定 calls onQueding, 取消 only closes. */
    public static void DiaLog(Context context, String message, dia_log_interface listener) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (listener != null) listener.onQueding();
                })
                .show();
    }

    /** Shares a web link (WeChat friends / moments); thumb may be null. */
    public static void shareWeb2(Activity activity, UMImage thumb, String url, String title, String desc, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        if (thumb != null) web.setThumb(thumb);
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener).open();
    }

    /** Opens a link in the browser; an empty link does nothing. */
    public static void openUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhone(String phone) {
        start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    private static void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            myApplication.getInstance().startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            LogUtils.showLog("Utils", "no activity for " + intent);
        }
    }

    /** Date picker (today preset, no future day); the picked day goes to listener. */
    public static void StartTimePicker(Activity activity, OnTimeSelectListener listener) {
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            if (listener != null) listener.onTimeSelect(picked.getTime(), view);
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /** A list popup under anchor, as wide as anchor; the popup is left in anchor's tag for the caller to dismiss. */
    public static void showPopupWindow(Context context, View anchor, List<String> items, AdapterView.OnItemClickListener listener,
                                       PopupWindow.OnDismissListener dismissListener) {
        ListView list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(listener);
        PopupWindow popupWindow = new PopupWindow(list, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOnDismissListener(dismissListener);
        anchor.setTag(popupWindow);
        popupWindow.showAsDropDown(anchor);
    }

    /** Shows num on the badge (99+ above 99), hides it when num is 0 or less. */
    public static void setBadgeNum(int num, BadgeView badge) {
        if (badge == null) return;
        if (num > 0) {
            badge.setText(num > 99 ? "99+" : String.valueOf(num));
            badge.show();
        } else {
            badge.hide();
        }
    }
}
