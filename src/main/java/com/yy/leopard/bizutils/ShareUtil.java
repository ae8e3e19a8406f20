/*
 * Reads values from the private share_data preferences file through the running application,
 * falling back to the caller's default when a key is missing.
 */
package com.yy.leopard.bizutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.base.BaseApplication;

public class ShareUtil {
    private static final String FILE_NAME = "share_data";

    /**
     * Looked up on every call, so BaseApplication.onCreate must have run first or getApplication
     * is null.
     */
    private static SharedPreferences preferences() {
        return BaseApplication.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return preferences().getBoolean(key, def);
    }

    public static String getString(String key, String def) {
        return preferences().getString(key, def);
    }
}
