package app.build.util;

import android.os.Handler;
import android.os.Message;

/** Hands each message to the toast's own handler and catches what it throws. */
public class ToastHandler extends Handler {
    private final Handler origin;

    public ToastHandler(Handler origin) {
        super(origin.getLooper());
        this.origin = origin;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            origin.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
