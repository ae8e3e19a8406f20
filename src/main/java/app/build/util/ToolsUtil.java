/*
 * Static helpers for showing centred toasts, reading the package version, reading a fid value and
 * picking a random number from a "start-end" text range. The toast helpers swap the toast's
 * internal handler by reflection, using Field handles that a static initializer resolves once.
 * Version and meta-data lookups keep their results in public static fields, so later calls reuse
 * the first successful result. Failed lookups return an empty string and are tried again on the
 * next call.
 */
package app.build.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.yy.base.BaseApplication;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.util.util.StringUtils;

import app.build.BuildConfig;
import app.build.channel.ChannelConfig;
import app.common.ContextHolder;
import app.common.convert.ValueConverter;

import java.lang.reflect.Field;
import java.util.Random;

public class ToolsUtil {
    public static final String LOG_TAG = "ToolsUtil";
    public static String cachedVersionName;
    public static String cachedFid;

    public static Bundle metaData;
    public static String cachedVersionCode;

    /**
     * Empty messages are dropped only when isDebug is false; otherwise they are replaced with a
     * fixed fallback text so the call still shows something.
     */
    public static void showShortToast(String msg) {
        if (!isDebug() && StringUtils.isEmpty(msg)) {
            return;
        }
        if (StringUtils.isEmpty(msg)) {
            msg = "Toast异常输出啦，包看数据吧";
        }
        Toast toast = Toast.makeText(BaseApplication.getApplication(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        // The hook runs before show so that the swapped handler is already set on the toast's mTN
        // when the toast is queued.
        hookToast(toast);
        toast.show();
    }

    public static void showLongToast(String msg) {
        if (!isDebug() && StringUtils.isEmpty(msg)) {
            return;
        }
        if (StringUtils.isEmpty(msg)) {
            msg = "Toast异常输出啦，包看数据吧";
        }
        Toast toast = Toast.makeText(BaseApplication.getApplication(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        hookToast(toast);
        toast.show();
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static String getVersionName() {
        try {
            // Only a successful lookup is cached; a NameNotFoundException falls through to return
            // an empty string, and the next call queries the package manager again.
            if (cachedVersionName == null) {
                PackageInfo packageInfo = ContextHolder.getContext().getPackageManager().getPackageInfo(ContextHolder.getContext().getPackageName(), 0);
                cachedVersionName = packageInfo.versionName;
            }
            return cachedVersionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getVersionCode() {
        try {
            if (cachedVersionCode == null) {
                PackageInfo packageInfo = ContextHolder.getContext().getPackageManager().getPackageInfo(ContextHolder.getContext().getPackageName(), 0);
                // versionCode is cached as its decimal text, e.g. 123 becomes "123".
                cachedVersionCode = String.valueOf(packageInfo.versionCode);
            }
            return cachedVersionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getBuildDate() {
        return "20220725";
    }

    public static String getChannel() {
        return ChannelConfig.CHANNEL;
    }

    public static String getBuildVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getAppName() {
        return "趣相亲";
    }

    public static boolean isWangNengPackState() {
        return ShareUtil.getBoolean("WangNengPackState", false);
    }

    public static String getFid(Context context) {
        try {
            // The preference is read on every call and defaults to the text "null" when unset, but
            // it is returned only when isWangNengPackState is true; otherwise the manifest
            // meta-data value is used.
            String fid = ShareUtil.getString("FID", "null");
            if (isWangNengPackState()) {
                return fid;
            }
            // An empty cached value counts as unset, so a blank meta-data result is looked up
            // again on the next call.
            if (StringUtils.isEmpty(cachedFid)) {
                cachedFid = getMetaData("fid", context);
            }
            return cachedFid;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(LOG_TAG, e.getMessage(), e);
        }
        return "";
    }

    /**
     * Returns an inclusive random value: "3-7" gives max 5, nextInt(5) yields 0..4, and adding 3
     * gives 3..7. A string without a dash returns -1, and parts that are not numbers throw
     * NumberFormatException.
     */
    public static long randomInRange(String range) {
        String[] rangeArr = range.split("-");
        int start = 0, end = 0;
        if (rangeArr.length > 1) {
            start = Integer.parseInt(rangeArr[0]);
            end = Integer.parseInt(rangeArr[1]);
        } else {
            return -1;
        }

        // a reversed range yields its start
        int max = Math.max(end - start, 0) + 1;
        return new Random().nextInt(max) + start;
    }

    public static String getOptionalNull() {
        return null;
    }

    public static String getMetaData(String key, Context ctx) {
        try {
            // The Bundle is fetched once with the first caller's context and reused for every key;
            // any exception, including a null Bundle when the manifest has no meta-data, yields an
            // empty string.
            if (metaData == null) {
                metaData = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
            }
            return ValueConverter.asString(metaData.get(key));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(LOG_TAG, e.getMessage(), e);
            return "";
        }
    }

    public static boolean isDebug() {
        return true;
    }


    public static Field toastTnField;
    public static Field toastHandlerField;

    static {
        // If either lookup fails, the exception is swallowed and the fields stay null; hookToast
        // then fails silently, and toasts are shown without the hook.
        try {
            // 获得mTN成员Toast中的mTN
            toastTnField = Toast.class.getDeclaredField("mTN");
            toastTnField.setAccessible(true);
            // 获得mHandler成员Toast中的mHandler
            toastHandlerField = toastTnField.getType().getDeclaredField("mHandler");
            toastHandlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    //替换mHandler为自定义Handler
    public static void hookToast(Toast toast) {
        try {
            Object tn = toastTnField.get(toast);
            Handler origin = (Handler) toastHandlerField.get(tn);
            // The original handler is passed to ToastHandler, and the wrapper replaces it on this
            // toast's mTN only.
            toastHandlerField.set(tn, new ToastHandler(origin));
        } catch (Exception e) {

        }
    }

    /**
     * Exact string match against four fixed IDs; null or any other value returns false.
     */
    public static boolean isSpecialUserId(String tUserId) {
        return "10088".equals(tUserId)
                || "10090".equals(tUserId)
                || "10091".equals(tUserId)
                || "10094".equals(tUserId);
    }
}
