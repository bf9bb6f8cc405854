package com.elvora.imbddk.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 60 s resend countdown on the code button: disabled and showing the seconds left while it runs, enabled again with
 * "重新获取" when it ends or is cancelled.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final Button button;

    public CountDownTimerUtils(Button button) {
        super(60000, 1000);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
