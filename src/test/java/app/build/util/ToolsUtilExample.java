/*
 * Smoke run under Robolectric that calls each ToolsUtil helper once and prints what it returns
 * without asserting anything, so the output has to be read by eye.
 */
package app.build.util;

import android.content.Context;

import com.yy.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Calls each job once in the started app and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class ToolsUtilExample {
    @Test
    public void run() throws Exception {
        // Relies on the running test application being a BaseApplication, whose onCreate stores
        // the static instance.
        Context app = BaseApplication.getApplication();
        ToolsUtil.showShortToast("hello");
        System.out.println("short toast: " + ShadowToast.getTextOfLatestToast());
        // A null message goes down the placeholder-text path rather than showing nothing.
        ToolsUtil.showLongToast(null);
        System.out.println("long toast: " + ShadowToast.getTextOfLatestToast());
        // Reaches the toast's internal TN object and then its handler through reflective fields
        // exposed by ToolsUtil, to print which handler class is installed.
        Object tn = ToolsUtil.toastTnField.get(ShadowToast.getLatestToast());
        System.out.println("toast handler: " + ToolsUtil.toastHandlerField.get(tn).getClass().getSimpleName());
        System.out.println("version: " + ToolsUtil.getVersionName() + " / " + ToolsUtil.getVersionCode());
        System.out.println("build: " + ToolsUtil.getBuildDate() + " " + ToolsUtil.getBuildVersion() + " "
                + ToolsUtil.getChannel() + " " + ToolsUtil.getAppName() + " debug=" + ToolsUtil.isDebug()
                + " optional=" + ToolsUtil.getOptionalNull());
        System.out.println("meta-data fid: " + ToolsUtil.getMetaData("fid", app));
        System.out.println("fid: " + ToolsUtil.getFid(app));
        System.out.println("pack state: " + ToolsUtil.isWangNengPackState());
        // Bounds are dash-separated text.
        System.out.println("random 3-7: " + ToolsUtil.randomInRange("3-7"));
        System.out.println("special 10088: " + ToolsUtil.isSpecialUserId("10088"));
    }
}
