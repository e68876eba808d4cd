/*
 * Lets the tests move between screens under Robolectric. The start a screen recorded is taken from
 * its shadow and rebuilt with the same intent, and a child's result is handed back through
 * receiveResult. The paused main looper is advanced by hand so that posted clicks and timers run.
 * Each next or returnResult call consumes one recorded start, so calls must follow the order in
 * which the app started activities.
 */
package com.drasadex.anytag154;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import java.time.Duration;

/** 测试共用：宿主的NFC、跟随启动的Activity、读屏幕上的文字。 */
public final class TestSupport {
    private TestSupport() {
    }

    /** 宿主手机有NFC并已打开 */
    public static void enableNfc() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets both the NFC system feature and the adapter's enabled state, so a check of either
        // sees NFC available.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
    }

    /** from 刚启动的下一个Activity必须是 type，按它的Intent启动它 */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails on a class-name mismatch before building anything.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** 把 child 的结果交回启动它的 from（child 用 startActivityForResult 启动） */
    public static void returnResult(Activity from, Activity child) {
        // Takes the starter's next recorded for-result start, so nothing else may consume it
        // first.
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle(0);
    }

    public static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs everything due by then. idle(0)
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** 视图树里所有可见TextView的文字 */
    public static String texts(View view) {
        // A view that is not visible hides its whole subtree, so its children are not read.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each non-empty text is followed by " | ", giving for example "OK | Cancel | ".
            builder.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                builder.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return builder.toString();
    }
}
