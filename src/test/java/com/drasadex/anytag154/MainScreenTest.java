/*
 * Drives NewActivity, the main screen, through its features: the three hosted fragments and four
 * preview slots, seek bars kept per slot, drawn text, and pictures from three sources. It also
 * covers rotation, menu navigation, the quit prompt and writing the chosen picture to an
 * EpaperTag. setUp enables NFC, starts the activity and records the external folder where saved
 * pictures are expected. The helpers read bitmaps from the slot and large image views and click a
 * view, then let the main looper run. Another helper delivers a tag through a new
 * ACTION_TAG_DISCOVERED intent. The tests then read back the tag's bit planes and refresh count.
 */
package com.drasadex.anytag154;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drasadex.anytag154.activity.AboutActivity;
import com.drasadex.anytag154.activity.GalleryActivity;
import com.drasadex.anytag154.activity.NewActivity;
import com.drasadex.anytag154.activity.PasswordActivity;
import com.drasadex.anytag154.activity.PictureListActivity;
import com.drasadex.anytag154.activity.SettingActivity;
import com.drasadex.anytag154.base.BaseApplication;
import com.drasadex.anytag154.base.SetOrGetInfo;
import com.drasadex.anytag154.fragment.ChangeFragment;
import com.drasadex.anytag154.fragment.ChooseColorFragment;
import com.drasadex.anytag154.fragment.ViewsFragment;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.stream.IntStream;

import standin.EpaperTag;

/** 任务3到7、10、11：主界面NewActivity。 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Identifier used for every delivered tag; through Arrays.toString it also forms the password
     * key "[4, 1, 5, 4]".
     */
    private static final byte[] IDENTIFIER = {4, 1, 5, 4};
    private ActivityController<NewActivity> controller;
    private NewActivity activity;
    private BaseApplication app;
    private File folder;

    @Before
    public void setUp() {
        TestSupport.enableNfc();
        controller = Robolectric.buildActivity(NewActivity.class).setup();
        activity = controller.get();
        app = (BaseApplication) activity.getApplication();
        // Saved pictures and the gallery's source files are expected in Android/data/<package> on
        // external storage.
        folder = new File(Environment.getExternalStorageDirectory(), "Android/data/" + activity.getPackageName());
    }

    private Bitmap slot(int i) {
        // Maps index 0 to 3 to one of the four preview image views.
        int id = new int[]{R.id.iv_pic0, R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3}[i];
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    private Bitmap large() {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView)).getDrawable()).getBitmap();
    }

    private static IntStream pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return IntStream.of(pixels);
    }

    private static boolean onlyColors(Bitmap bitmap, int... colors) {
        return pixels(bitmap).allMatch(p -> IntStream.of(colors).anyMatch(c -> c == p));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper before the test checks results.
        TestSupport.idle(0);
    }

    private ChangeFragment bars() {
        return (ChangeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_edit_view);
    }

    private int bar(int id) {
        return ((SeekBar) activity.findViewById(id)).getProgress();
    }

    private void choose(int sourceItem) {
        click(R.id.take_pic);
        // Items follow the order used in the picture test: 0 opens the library list, 1 the system
        // picker, 2 the app gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(sourceItem);
        TestSupport.idle(0);
    }

    private void deliverTag(EpaperTag tag) {
        // controller.newIntent calls onNewIntent, carrying the tag under EXTRA_TAG.
        controller.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag.newTag()));
        TestSupport.idle(0);
    }

    private String dialogMessage() {
        // Uses the message id that CommonDialog looks up, the same layout the transfer result and
        // quit prompts are read through.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void hostsTheFragmentsAndShowsTheChosenConversionLarge() {
        // Recreating first checks that the fragments and previews come back without duplicates:
        // exactly three fragments must exist.
        controller.recreate();
        activity = controller.get();
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_views) instanceof ViewsFragment);
        assertNotNull(bars());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_add) instanceof ChooseColorFragment);
        // Slots 1 and 2 must hold red/black/white results and slot 3 pure black/white; slot 0 is
        // only required to differ from slot 1.
        assertTrue(onlyColors(slot(1), Color.BLACK, Color.WHITE, Color.RED));
        assertTrue(onlyColors(slot(2), Color.BLACK, Color.WHITE, Color.RED));
        assertTrue(onlyColors(slot(3), Color.BLACK, Color.WHITE));
        assertTrue(!slot(1).sameAs(slot(2)) && !slot(2).sameAs(slot(3)) && !slot(0).sameAs(slot(1)));
        // Slot 1 starts selected: both the large view and the application's bitmap match it.
        assertTrue(large().sameAs(slot(1)));
        assertTrue(app.getBitmap().sameAs(slot(1)));

        // Clicking a slot makes it the one shown large and the one the application holds.
        click(R.id.iv_pic3);
        assertTrue(large().sameAs(slot(3)));
        assertTrue(app.getBitmap().sameAs(slot(3)));
    }

    @Test
    public void slidersChangeTheChosenSlotAndEachSlotKeepsItsSettings() {
        Bitmap before = slot(1);
        SeekBar contrast = activity.findViewById(R.id.seekbar_contrast);
        // setProgress updates slot 1 at once; onStopTrackingTouch is then called directly, and
        // returning to slot 1 below shows the value was kept.
        contrast.setProgress(90);
        assertTrue(!before.sameAs(slot(1)));
        assertTrue(app.getBitmap().sameAs(slot(1)));
        bars().onStopTrackingTouch(contrast);

        click(R.id.iv_pic3);
        // Slot 3 was never changed, so its contrast bar shows 50.
        assertEquals(50, bar(R.id.seekbar_contrast));
        click(R.id.iv_pic1);
        assertEquals(90, bar(R.id.seekbar_contrast));
    }

    @Test
    public void textIsDrawnInTheChosenColourOverTheChosenBackground() {
        shadowOf(activity).clickMenuItem(R.id.menu_add_text);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with no text must only show the cannot_empty toast.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle(0);
        assertEquals(activity.getString(R.string.cannot_empty), ShadowToast.getTextOfLatestToast());

        click(R.id.color_white);
        // White text on a black background: corner pixel (0, 0) is background, some pixels are
        // text, and none may be red.
        click(R.id.bg_color_black);
        shadowOf(activity).clickMenuItem(R.id.menu_add_text);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("AB");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle(0);
        assertEquals(Color.BLACK, slot(0).getPixel(0, 0));
        assertTrue(pixels(slot(0)).anyMatch(p -> p == Color.WHITE));
        assertTrue(pixels(slot(0)).noneMatch(p -> p == Color.RED));
    }

    @Test
    public void picturesComeFromTheLibraryTheAlbumAndTheGallery() throws Exception {
        click(R.id.color_black);
        choose(0);
        // The RecyclerView is measured and laid out by hand so that its first child exists to be
        // clicked.
        PictureListActivity list = TestSupport.next(activity, PictureListActivity.class);
        ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.rv)).measure(0, 0);
        ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.rv)).layout(0, 0, 480, 800);
        ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.rv)).getChildAt(0).performClick();
        CropImageActivity crop = TestSupport.next(list, CropImageActivity.class);
        // Results flow back in two steps: the crop screen's result goes to the list, then
        // returnResult passes the list's result to the main screen, where slot 0 ends 300 wide.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        TestSupport.returnResult(activity, list);
        assertEquals(300, slot(0).getWidth());
        assertTrue(activity.findViewById(R.id.color_red).getBackground() != null);

        File picture = new File(activity.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 400x200 PNG in the cache folder serves as the album picture; its file Uri comes
            // back as the picker's data.
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        choose(1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // After the pick, the screen starts CropImageActivity itself; its result is fed back with
        // a CropImageActivity intent.
        shadowOf(activity).receiveResult(pick, NewActivity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        crop = TestSupport.next(activity, CropImageActivity.class);
        shadowOf(activity).receiveResult(new Intent(activity, CropImageActivity.class),
                shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertEquals(300, slot(0).getHeight());

        folder.mkdirs();
        // 7.png in the external folder becomes the first gallery entry. The progress stored under
        // "7.png_10" is what the contrast bar must show after it is picked.
        try (FileOutputStream out = new FileOutputStream(new File(folder, "7.png"))) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SetOrGetInfo.getInstance().setProgress("7.png_10", 70);
        choose(2);
        GalleryActivity gallery = TestSupport.next(activity, GalleryActivity.class);
        ((androidx.recyclerview.widget.RecyclerView) gallery.findViewById(R.id.recycler_view)).layout(0, 0, 480, 800);
        ((androidx.recyclerview.widget.RecyclerView) gallery.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // tv_sure confirms the selection; returnResult then passes the gallery's result to the
        // main screen.
        gallery.findViewById(R.id.tv_sure).performClick();
        TestSupport.returnResult(activity, gallery);
        assertEquals("7.png", ((TextView) activity.findViewById(R.id.tv_top_picName)).getText().toString());
        // 70 comes from the stored progress, not from the default 50.
        assertEquals(70, bar(R.id.seekbar_contrast));
    }

    @Test
    public void rotatingTurnsThePreviewsAndTheSentPicture() {
        Bitmap chosen = app.getBitmap();
        shadowOf(activity).clickMenuItem(R.id.menu_rotate);
        // Two rotations give 180 degrees, checked below as (x, y) moving to (199 - x, 199 - y).
        shadowOf(activity).clickMenuItem(R.id.menu_rotate);
        // Before sending, slot 1 carries an animation. After the large view is clicked it has
        // none, and both the app bitmap and slot 1 hold rotated pixels.
        assertNotNull(activity.findViewById(R.id.iv_pic1).getAnimation());
        click(R.id.imageView);
        assertEquals(null, activity.findViewById(R.id.iv_pic1).getAnimation());
        for (int[] p : new int[][]{{0, 0}, {30, 120}, {150, 60}}) {
            // For example, source pixel (30, 120) must appear at (169, 79).
            assertEquals(chosen.getPixel(p[0], p[1]), app.getBitmap().getPixel(199 - p[0], 199 - p[1]));
            assertEquals(chosen.getPixel(p[0], p[1]), slot(1).getPixel(199 - p[0], 199 - p[1]));
        }
    }

    @Test
    public void theChosenPictureIsWrittenToTheTagAndSaved() {
        EpaperTag tag = new EpaperTag(activity.getString(R.string.TAG_ID), IDENTIFIER);
        // With no bitmap selected, clicking the large view must only show wrong_selection.
        app.setBitmap(null);
        click(R.id.imageView);
        assertEquals(activity.getString(R.string.wrong_selection), ShadowToast.getTextOfLatestToast());

        click(R.id.iv_pic2);
        Bitmap sent = app.getBitmap();
        // Clicking the large view starts the send: a phone image and the keep_touch prompt appear.
        click(R.id.imageView);
        assertNotNull(activity.findViewById(R.id.iv_phone));
        assertEquals(activity.getString(R.string.keep_touch),
                ((TextView) activity.findViewById(R.id.tv_state)).getText().toString());
        // A tag with the same identifier that offers only NFC_B is delivered first. The flash_OK
        // result and single refresh checked below must still come from the EpaperTag delivered
        // next.
        controller.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG,
                new Tag(IDENTIFIER, new int[]{TagTechnology.NFC_B}, new Bundle[]{new Bundle()}, 1, 1L, null)));
        deliverTag(tag);
        assertEquals(activity.getString(R.string.flash_OK), dialogMessage());
        assertEquals(1, tag.refreshCount());
        int[] pixels = new int[200 * 200];
        sent.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        // Plane 0 holds black bits and plane 1 red bits, one bit per pixel, 5000 bytes each for
        // 200x200.
        byte[] black = tag.plane(0);
        byte[] red = tag.plane(1);
        for (int i = 0; i < pixels.length; i++) {
            // Pixel i uses byte i >> 3, most significant bit first; for example pixel 10 is byte
            // 1, mask 0x20. A red bit wins over a black bit, and neither bit means white.
            int bit = 0x80 >> (i & 7);
            assertEquals((red[i >> 3] & bit) != 0 ? Color.RED : (black[i >> 3] & bit) != 0 ? Color.BLACK : Color.WHITE, pixels[i]);
        }
        // With slot 2 selected, the sent picture is saved as 2.png and its name is remembered
        // under lastBitmapName.
        assertTrue(new File(folder, "2.png").exists());
        assertEquals(activity.getString(R.string.pic_saved), ShadowToast.getTextOfLatestToast());
        assertEquals("2.png", SetOrGetInfo.getInstance().getLastPicName(activity, "lastBitmapName"));

        // A fresh activity shows the remembered name at the top.
        NewActivity reopened = Robolectric.buildActivity(NewActivity.class).setup().get();
        assertEquals("2.png", ((TextView) reopened.findViewById(R.id.tv_top_picName)).getText().toString());
    }

    @Test
    public void aWrongStoredPasswordFailsTheTransfer() {
        EpaperTag tag = new EpaperTag(activity.getString(R.string.TAG_ID), IDENTIFIER);
        tag.setPassword("1234");
        // The stored password under "[4, 1, 5, 4]" differs from the one set on the tag.
        SetOrGetInfo.getInstance().setPass(activity, Arrays.toString(IDENTIFIER), "4321");
        click(R.id.imageView);
        deliverTag(tag);
        assertEquals(activity.getString(R.string.trans_err), dialogMessage());
        // No refresh and an all-zero black plane show that nothing was written.
        assertEquals(0, tag.refreshCount());
        assertArrayEquals(new byte[5000], tag.plane(0));

        // Storing the matching password lets the same tag accept the next transfer.
        SetOrGetInfo.getInstance().setPass(activity, Arrays.toString(IDENTIFIER), "1234");
        click(R.id.imageView);
        deliverTag(tag);
        assertEquals(activity.getString(R.string.flash_OK), dialogMessage());
    }

    @Test
    public void theMenuOpensTheOtherScreens() {
        // items and screens are parallel arrays; entries 2 and 3 both open PasswordActivity and
        // differ only in the PASSWORD_STATE extra.
        int[] items = {R.id.menu_picture_list, R.id.menu_gallery, R.id.menu_add_password,
                R.id.menu_change_password, R.id.menu_setting, R.id.menu_about};
        Class<?>[] screens = {PictureListActivity.class, GalleryActivity.class, PasswordActivity.class,
                PasswordActivity.class, SettingActivity.class, AboutActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (i == 2 || i == 3) {
                assertEquals(i == 2 ? PasswordActivity.PASSWORD_ADD : PasswordActivity.PASSWORD_CHANGE,
                        intent.getIntExtra(PasswordActivity.PASSWORD_STATE, 0));
            }
        }
    }

    @Test
    public void backAsksWhetherToQuit() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.whether_quit), dialogMessage());
        // Cancel must leave the activity running.
        dialog.findViewById(R.id.negtive).performClick();
        TestSupport.idle(0);
        assertTrue(!activity.isFinishing());
        activity.onBackPressed();
        // Confirming on the quit prompt must finish the activity.
        dialog.findViewById(R.id.positive).performClick();
        assertTrue(activity.isFinishing());
    }
}
