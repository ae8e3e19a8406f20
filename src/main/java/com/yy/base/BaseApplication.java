/*
 * Application subclass that publishes itself through a static getter and seeds ContextHolder once
 * onCreate runs; both stay null before then.
 */
package com.yy.base;

import android.app.Application;

import app.common.ContextHolder;

public class BaseApplication extends Application {
    private static BaseApplication application;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        ContextHolder.init(this);
    }
}
