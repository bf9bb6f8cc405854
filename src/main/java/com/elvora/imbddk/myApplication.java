/*
 * Stores the Application object in a static field during onCreate and initializes the Blankj
 * utilities with it; getInstance returns null until onCreate has run.
 */
package com.elvora.imbddk;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class myApplication extends Application {
    private static myApplication instance;

    public static myApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }
}
