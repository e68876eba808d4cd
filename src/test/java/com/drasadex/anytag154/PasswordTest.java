/*
 * Drives PasswordActivity under Robolectric in its add, change and delete modes against an
 * EpaperTag object. Each step checks three things: the result dialog's text, the password the tag
 * holds, and the password stored under the tag's uid key. open starts the screen with a mode
 * extra. type fills a password field. commitAndTouch presses commit, expects the hold-near-tag
 * guide, delivers the tag as an NFC intent and returns the dialog text. Within one test the same
 * tag object carries over, so each step starts from the password the previous step left on it.
 */
package com.drasadex.anytag154;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drasadex.anytag154.activity.PasswordActivity;
import com.drasadex.anytag154.base.SetOrGetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.EpaperTag;

/** 任务12：用标签添加、修改、删除密码。 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private final byte[] uid = {4, 17, 34, 51, 68, 85, 102};
    /**
     * The storage key is the uid's Arrays.toString form, "[4, 17, 34, 51, 68, 85, 102]". The app's
     * getPass and setPass must use this same string, since the assertions read the stored password
     * back with it.
     */
    private final String key = Arrays.toString(uid);
    /**
     * Built from the app's TAG_ID string and the uid above. commitAndTouch passes tag.newTag() on
     * each touch, and password() is read afterwards to see what the activity wrote.
     */
    private final EpaperTag tag = new EpaperTag(RuntimeEnvironment.getApplication().getString(R.string.TAG_ID), uid);

    /**
     * NFC is enabled before setup so the activity is created on a host whose adapter exists and is
     * on. The state extra selects add or change mode.
     */
    private ActivityController<PasswordActivity> open(int state) {
        TestSupport.enableNfc();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PasswordActivity.class)
                .putExtra(PasswordActivity.PASSWORD_STATE, state);
        return Robolectric.buildActivity(PasswordActivity.class, intent).setup();
    }

    /**
     * Each password field sits inside a layout, and its EditText is taken as the layout's first
     * child. The layout must keep that child order for this helper to work.
     */
    private static void type(PasswordActivity a, int layout, String pwd) {
        ((EditText) ((ViewGroup) a.findViewById(layout)).getChildAt(0)).setText(pwd);
    }

    // ButterKnife 的防连点要等主线程处理完这次点击
    private static void click(PasswordActivity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.idle(0);
    }

    /**
     * Clickability of the commit button is read as the sign that commit is allowed.
     */
    private static boolean canCommit(PasswordActivity a) {
        return a.findViewById(R.id.bt_commit).isClickable();
    }

    // 点确定：出现靠近标签的引导；贴上标签后返回对话框的内容
    private String commitAndTouch(ActivityController<PasswordActivity> c) {
        PasswordActivity a = c.get();
        assertTrue(canCommit(a));
        click(a, R.id.bt_commit);
        // The phone guide view exists only while the screen waits for a tag. It must be gone once
        // the tag has been handled.
        assertNotNull(a.findViewById(R.id.iv_phone));
        // The tag reaches the running activity as a new ACTION_TAG_DISCOVERED intent, which goes
        // through onNewIntent as a real touch would.
        c.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag.newTag()));
        // Running the main looper lets the tag handling and the dialog creation finish before the
        // dialog is read.
        TestSupport.idle(0);
        assertNull(a.findViewById(R.id.iv_phone));
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void addChangeAndDeleteWithTheTag() {
        ActivityController<PasswordActivity> c = open(PasswordActivity.PASSWORD_ADD);
        type(c.get(), R.id.layout_input_pass, "1234");
        assertEquals("添加密码成功", commitAndTouch(c));
        assertEquals("1234", tag.password());
        assertEquals("1234", SetOrGetInfo.getInstance().getPass(key));
        // The dialog's positive button finishes the screen, so each later step opens a fresh
        // activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertTrue(c.get().isFinishing());

        c = open(PasswordActivity.PASSWORD_CHANGE);
        type(c.get(), R.id.layout_old_pass, "1234");
        type(c.get(), R.id.layout_input_pass, "5678");
        assertEquals("修改密码成功", commitAndTouch(c));
        assertEquals("5678", tag.password());
        assertEquals("5678", SetOrGetInfo.getInstance().getPass(key));

        c = open(PasswordActivity.PASSWORD_CHANGE);
        // The delete toggle switches change mode to delete, where only the current password is
        // typed into the input field.
        click(c.get(), R.id.tv_delete_pass);
        type(c.get(), R.id.layout_input_pass, "5678");
        assertEquals("删除密码成功", commitAndTouch(c));
        assertNull(tag.password());
        assertNull(SetOrGetInfo.getInstance().getPass(key));
    }

    @Test
    public void commitOnlyAtFourDigitsAndWrongOldPasswordFails() {
        PasswordActivity a = open(PasswordActivity.PASSWORD_ADD).get();
        // Commit stays off for 3 or 2 digits and turns on at 4.
        assertFalse(canCommit(a));
        type(a, R.id.layout_input_pass, "123");
        assertFalse(canCommit(a));
        type(a, R.id.layout_input_pass, "1234");
        assertTrue(canCommit(a));
        type(a, R.id.layout_input_pass, "12");
        assertFalse(canCommit(a));

        // The tag and the stored copy are both set to 1111, so a wrong old password can be seen to
        // leave both unchanged.
        tag.setPassword("1111");
        SetOrGetInfo.getInstance().setPass(a, key, "1111");
        ActivityController<PasswordActivity> c = open(PasswordActivity.PASSWORD_CHANGE);
        // 切到删除再切回修改：新密码仍要等旧密码
        click(c.get(), R.id.tv_delete_pass);
        click(c.get(), R.id.tv_delete_pass);
        type(c.get(), R.id.layout_input_pass, "5678");
        // With only the new password filled in, commit stays off until the old-password field is
        // filled too.
        assertFalse(canCommit(c.get()));
        type(c.get(), R.id.layout_old_pass, "2222");
        assertEquals("修改密码失败", commitAndTouch(c));
        assertEquals("1111", tag.password());
        assertEquals("1111", SetOrGetInfo.getInstance().getPass(key));

        // 密码已设好、读identifier前标签移开：报传输失败，不报成功
        tag.setPassword(null);
        // The tag is set to go away partway through the exchange.
        tag.moveAwayAfter(4);
        c = open(PasswordActivity.PASSWORD_ADD);
        type(c.get(), R.id.layout_input_pass, "4321");
        // The expected text comes from the trans_err resource, so the check follows whatever that
        // string is.
        assertEquals(c.get().getString(R.string.trans_err), commitAndTouch(c));
    }
}
