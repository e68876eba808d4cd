/*
 * Checks SettingActivity's rows and AboutActivity's toolbar and site link by clicking views and
 * reading the intents Robolectric records. page follows the WebViewActivity just started, returns
 * the URL its WebView loaded and closes it with its back arrow, so each row that opens a page is
 * checked as one round trip. Feedback is checked twice. With no mail handler installed it opens a
 * page. Once an activity that accepts SENDTO mailto is registered, it sends a mail intent instead.
 */
package com.drasadex.anytag154;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.drasadex.anytag154.activity.AboutActivity;
import com.drasadex.anytag154.activity.SettingActivity;
import com.drasadex.anytag154.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 任务13：设置界面（关于我们、意见反馈、返回）；任务14：关于界面。 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.idle(0);   // ButterKnife 防连点
    }

    private static String page(SettingActivity s) {
        // next asserts that the started activity is WebViewActivity and builds it from that same
        // intent.
        WebViewActivity web = TestSupport.next(s, WebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        click(web, R.id.iv_back);
        assertTrue(web.isFinishing());
        return url;
    }

    @Test
    public void aboutUsFeedbackAndBack() {
        SettingActivity s = Robolectric.setupActivity(SettingActivity.class);
        click(s, R.id.tv_help);
        // The help row must start nothing.
        assertNull(shadowOf(s).peekNextStartedActivity());
        click(s, R.id.tv_about_us);
        assertEquals("http://company.example/ch/abouts/", page(s));
        click(s, R.id.tv_feedback);
        assertEquals("http://company.example/ch/lianxi/", page(s));

        // A made-up activity with a SENDTO, DEFAULT and mailto filter is registered so the package
        // manager can resolve a mail intent. The next feedback click must use it rather than the
        // page.
        ComponentName mail = new ComponentName("mail.app", "mail.app.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, filter);
        click(s, R.id.tv_feedback);
        Intent sent = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto", sent.getData().getScheme());
        // The recipient must arrive in EXTRA_EMAIL as a one-element array.
        assertArrayEquals(new String[]{"feedback@company.example"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));

        click(s, R.id.iv_back);
        assertTrue(s.isFinishing());
    }

    @Test
    public void aboutUpArrowClosesAndEnterOpensSite() {
        AboutActivity a = Robolectric.setupActivity(AboutActivity.class);
        // The enter link must fire ACTION_VIEW with the site URI.
        a.findViewById(R.id.tv_enter).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://vendor-site.example/"), view.getData());

        // The up arrow is reached as any ImageButton child of the toolbar rather than by id.
        // Clicking it must finish the screen.
        ViewGroup bar = a.findViewById(R.id.tool_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(a.isFinishing());
    }
}
