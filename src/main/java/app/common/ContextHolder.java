/*
 * Keeps one process-wide application context for code that has none; getContext returns null until
 * init runs.
 */
package app.common;

import android.content.Context;

public class ContextHolder {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
