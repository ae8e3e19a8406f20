/*
 * Robolectric tests that pin ToolsUtil's behaviour: centred toasts with a wrapped handler,
 * ToastHandler swallowing exceptions, manifest and build values, meta-data and preference-driven
 * fid lookup, range parsing and the special id list. setUp clears ToolsUtil's static caches before
 * each test, and prefs() writes to the same preferences file that ShareUtil reads.
 */
package app.build.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.yy.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsUtilTest {
    private Context app;

    @Before
    public void setUp() {
        // Chained assignment nulls all three caches; without it a fid cached by one test, such as
        // 777, could leak into fidFallbacks.
        ToolsUtil.cachedVersionName = ToolsUtil.cachedVersionCode = ToolsUtil.cachedFid = null;
        ToolsUtil.metaData = null;
        app = BaseApplication.getApplication();
    }

    private SharedPreferences.Editor prefs() {
        // Same file name and mode as ShareUtil; callers use commit so the write lands before the
        // next read.
        return app.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit();
    }

    private static void assertToast(String text, int duration) throws Exception {
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, toast.getGravity());
        assertEquals(duration, toast.getDuration());
        // Confirms the handler inside the toast's TN object was swapped for a ToastHandler, read
        // through ToolsUtil's reflective fields.
        assertTrue(ToolsUtil.toastHandlerField.get(ToolsUtil.toastTnField.get(toast)) instanceof ToastHandler);
    }

    @Test
    public void toastsShowCentredAndHooked() throws Exception {
        ToolsUtil.showShortToast("hi");
        assertToast("hi", Toast.LENGTH_SHORT);
        ToolsUtil.showLongToast("long");
        assertToast("long", Toast.LENGTH_LONG);
    }

    @Test
    public void emptyToastShowsPlaceholder() throws Exception {
        // Empty and null text are both expected to fall back to the same placeholder message.
        ToolsUtil.showShortToast("");
        assertToast("Toast异常输出啦，包看数据吧", Toast.LENGTH_SHORT);
        ToolsUtil.showLongToast(null);
        assertToast("Toast异常输出啦，包看数据吧", Toast.LENGTH_LONG);
    }

    @Test
    public void toastHandlerPassesMessagesOnAndCatches() {
        List<Integer> seen = new ArrayList<>();
        Handler handler = new ToastHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                seen.add(msg.what);
                if (msg.what == 2) {
                    // ToastHandler must catch this; otherwise it would propagate out of idle() and
                    // fail the test.
                    throw new IllegalStateException("window gone");
                }
            }
        });
        handler.sendEmptyMessage(1);
        handler.sendEmptyMessage(2);
        // Runs the queued messages in order, so seen records 1 then 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1, 2), seen);
    }

    @Test
    public void versionFromManifest() {
        assertEquals("2022072514", ToolsUtil.getVersionName());
        // Both version values come back as strings.
        assertEquals("514", ToolsUtil.getVersionCode());
    }

    @Test
    public void buildFacts() {
        assertEquals("20220725", ToolsUtil.getBuildDate());
        assertEquals("2022072514", ToolsUtil.getBuildVersion());
        // Matches ChannelConfig.CHANNEL.
        assertEquals("official", ToolsUtil.getChannel());
        assertEquals("趣相亲", ToolsUtil.getAppName());
        assertTrue(ToolsUtil.isDebug());
        assertNull(ToolsUtil.getOptionalNull());
    }

    @Test
    public void metaDataAsText() {
        assertEquals("1001", ToolsUtil.getMetaData("fid", app));
    }

    @Test
    public void fidFromPreferencesInPackState() {
        prefs().putBoolean("WangNengPackState", true).putString("FID", "777").commit();
        assertEquals("777", ToolsUtil.getFid(app));
    }

    @Test
    public void fidFallbacks() {
        // Pack state is off, so the fid comes from the fid meta-data value.
        assertEquals("1001", ToolsUtil.getFid(app));
        prefs().putBoolean("WangNengPackState", true).commit();
        // With pack state on but no FID preference stored, the result is the literal string null,
        // not the meta-data value.
        assertEquals("null", ToolsUtil.getFid(app));
    }

    @Test
    public void packStateFromPreferences() {
        assertFalse(ToolsUtil.isWangNengPackState());
        prefs().putBoolean("WangNengPackState", true).commit();
        assertTrue(ToolsUtil.isWangNengPackState());
    }

    @Test
    public void randomLiesInRange() {
        // Fifty draws check that no result falls outside 3 to 7 inclusive.
        for (int i = 0; i < 50; i++) {
            long n = ToolsUtil.randomInRange("3-7");
            assertTrue(n >= 3 && n <= 7);
        }
    }

    @Test
    public void randomRangeRules() {
        // Input without a dash is signalled by -1 rather than an exception, while a non-numeric
        // bound does throw.
        assertEquals(-1, ToolsUtil.randomInRange("5"));
        assertEquals(7, ToolsUtil.randomInRange("7-3"));
        assertThrows(NumberFormatException.class, () -> ToolsUtil.randomInRange("a-3"));
    }

    @Test
    public void specialUserIds() {
        for (String id : new String[] {"10088", "10090", "10091", "10094"}) {
            assertTrue(ToolsUtil.isSpecialUserId(id));
        }
        // 10089 lies between accepted ids yet is rejected, so membership is by exact id rather
        // than one numeric range.
        assertFalse(ToolsUtil.isSpecialUserId("10089"));
    }
}
