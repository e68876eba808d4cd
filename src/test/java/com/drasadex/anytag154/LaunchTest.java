/*
 * Starts the app through its launcher intent and checks what FirstActivity does next. With NFC
 * enabled, the first start opens WelcomeActivity and sets the flag stored under "first11111" to
 * false. A later start waits one second of main-looper time, then opens NewActivity. Without NFC,
 * a notice with the without_nfc text appears, nothing is started and the flag keeps its default
 * true.
 */
package com.drasadex.anytag154;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.drasadex.anytag154.activity.FirstActivity;
import com.drasadex.anytag154.activity.NewActivity;
import com.drasadex.anytag154.activity.WelcomeActivity;
import com.drasadex.anytag154.base.SetOrGetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 任务1：从启动器的Intent打开应用。 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private FirstActivity launch() {
        // Also checks that the launcher entry resolves to FirstActivity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FirstActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FirstActivity.class, intent).setup().get();
    }

    @Test
    public void firstLaunchOpensWelcomeThenLaterLaunchesOpenMainScreenAfterOneSecond() {
        TestSupport.enableNfc();
        FirstActivity first = launch();
        TestSupport.next(first, WelcomeActivity.class);
        assertTrue(first.isFinishing());
        assertFalse(SetOrGetInfo.getInstance().getFirstOpen(app, "first11111"));

        // The first activity started nothing after the welcome screen.
        assertNull(shadowOf(first).peekNextStartedActivity());
        FirstActivity again = launch();
        // Nothing has started after half a second, so the switch is delayed rather than immediate;
        // the next half second completes the delay.
        TestSupport.idle(500);
        assertNull(shadowOf(again).peekNextStartedActivity());
        TestSupport.idle(500);
        TestSupport.next(again, NewActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void withoutNfcOnlyTheNoticeShows() {
        // There is no enableNfc call here, which puts the launch on the no-NFC path.
        FirstActivity first = launch();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(app.getString(R.string.without_nfc), dialog.getMessage().toString());
        assertNull(shadowOf(first).peekNextStartedActivity());
        // true is what getFirstOpen returns for an unset key, so the flag was never written.
        assertTrue(SetOrGetInfo.getInstance().getFirstOpen(app, "first11111"));
    }
}
