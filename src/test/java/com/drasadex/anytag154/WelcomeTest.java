/*
 * Drives WelcomeActivity through both of its launch routes using Robolectric's paused main looper
 * and the activity's countdown Timer read by reflection. open builds a fresh activity each time,
 * and page moves the pager and checks the dots and last-page controls. closeStopsTheTimer holds
 * the Timer, destroys the screen and then expects scheduling on it to throw. The test sees the
 * direct route to NewActivity first, then sets the first-open flag false to walk the guide, waits
 * out the countdown and finally presses the button.
 */
package com.drasadex.anytag154;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.drasadex.anytag154.activity.NewActivity;
import com.drasadex.anytag154.activity.WelcomeActivity;
import com.drasadex.anytag154.base.SetOrGetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

/** Job 2: welcome guide: pages and dots, the last page's button and 5 s countdown. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    private ActivityController<WelcomeActivity> controller;
    private WelcomeActivity welcome;

    private void open() {
        controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        welcome = controller.get();
    }

    /** shows a page: only its dot lit; button and countdown on the last page only */
    private void page(int page) {
        ((ViewPager) welcome.findViewById(R.id.vp_welcome)).setCurrentItem(page);
        int[] dots = {R.id.dot_1, R.id.dot_2, R.id.dot_3, R.id.dot_4};
        for (int i = 0; i < 4; i++) {
            // Only the current page's dot may come from bgpoint1, and the others from bgpoint0.
            // They are compared by the resource id each background was created from.
            assertEquals(i == page ? R.drawable.bgpoint1 : R.drawable.bgpoint0,
                    shadowOf(welcome.findViewById(dots[i]).getBackground()).getCreatedFromResId());
        }
        // The button and the countdown must be visible exactly when page is 3, the last of the
        // four.
        assertEquals(page == 3, welcome.findViewById(R.id.bt_toMainActivity).getVisibility() == View.VISIBLE);
        assertEquals(page == 3, welcome.findViewById(R.id.tv_time).getVisibility() == View.VISIBLE);
    }

    /** closing the screen stops its countdown Timer: nothing more can run on it */
    private void closeStopsTheTimer() throws Exception {
        Field field = WelcomeActivity.class.getDeclaredField("timer");
        field.setAccessible(true);
        // The Timer is read before destroy so that the same object can be checked after the screen
        // is gone.
        Timer timer = (Timer) field.get(welcome);
        controller.pause().stop().destroy();
        // Timer.schedule throws IllegalStateException once the timer is cancelled or its thread
        // has ended, so the throw shows destroy stopped it.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void pagesAndDotsThenMainScreenAfterFiveSecondsOrAtOnceByButton() throws Exception {
        TestSupport.enableNfc();
        // flag still true: the main screen at once; its result closes this one
        open();
        // With the flag true the screen starts NewActivity at once but finishes only when a result
        // comes back.
        Intent main = shadowOf(welcome).getNextStartedActivity();
        assertEquals(NewActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(welcome.isFinishing());
        shadowOf(welcome).receiveResult(main, Activity.RESULT_CANCELED, null);
        assertTrue(welcome.isFinishing());

        // Storing false under "first11111" makes the next open show the guide pages.
        SetOrGetInfo.getInstance().setFirstOpen(RuntimeEnvironment.getApplication(), "first11111", false);
        open();
        assertEquals(4, ((ViewPager) welcome.findViewById(R.id.vp_welcome)).getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            page(i);
        }
        // the countdown text follows a real-time Timer
        Thread.sleep(1500);
        TestSupport.idle(0);
        assertEquals("4", ((TextView) welcome.findViewById(R.id.tv_time)).getText().toString());
        // After 4900 ms of looper time nothing has started. The next 100 ms, 5000 in all, must
        // start NewActivity.
        TestSupport.idle(4900);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        TestSupport.idle(100);
        TestSupport.next(welcome, NewActivity.class);
        assertTrue(welcome.isFinishing());
        closeStopsTheTimer();

        // the button: at once, and not again at 5 s
        open();
        page(3);
        // The button starts the main screen and finishes at once. next consumes that start, and
        // idling 6 s past the countdown must not add a second one.
        welcome.findViewById(R.id.bt_toMainActivity).performClick();
        assertTrue(welcome.isFinishing());
        TestSupport.idle(6000);
        TestSupport.next(welcome, NewActivity.class);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        closeStopsTheTimer();
    }
}
