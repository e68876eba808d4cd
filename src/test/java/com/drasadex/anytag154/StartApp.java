/*
 * Follows the launcher route twice. Each round builds the activity named in the package's launch
 * intent and advances the main looper 1000 ms so a delayed start can fire. It then builds whatever
 * that screen started and prints its class and visible texts. Both rounds run in one test, so
 * anything the first stored carries into the second.
 */
package com.drasadex.anytag154;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * README的启动命令：在有NFC的手机（Robolectric）上从启动器的Intent打开应用两次（第一次和以后），
 * 打印每次到达的界面和上面的文字。不是测试（surefire默认不会选中它）。
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.enableNfc();
        Application app = RuntimeEnvironment.getApplication();
        for (String launch : new String[]{"first launch", "later launch"}) {
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            TestSupport.idle(1000);
            // Reads the activity that the launcher screen started within the idle time.
            Intent next = shadowOf(activity).getNextStartedActivity();
            System.out.println(launch + ": " + activity.getClass().getSimpleName() + " -> "
                    + next.getComponent().getShortClassName());
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("  screen texts: " + TestSupport.texts(activity.getWindow().getDecorView()));
        }
    }
}
