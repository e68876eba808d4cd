/*
 * Exercises PictureListActivity and GalleryActivity under Robolectric using PNG files written to
 * the app's external data folder. open seeds three pictures whose bitmap widths encode their
 * names, so name() can recover a file from what an item displays. It also stores nine progress
 * settings per picture, which assertSettings checks to confirm a delete removed them. start, click
 * and positive each end with layout(), so getChildAt and box always see children sized and bound
 * to the current list. leaveDeleteMode runs after each test.
 */
package com.drasadex.anytag154;

import static android.view.View.MeasureSpec.EXACTLY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasadex.anytag154.activity.GalleryActivity;
import com.drasadex.anytag154.activity.PictureListActivity;
import com.drasadex.anytag154.base.SetOrGetInfo;
import com.google.android.material.tabs.TabLayout;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs 8 and 9: picture library (tabs, crop) and gallery (enlarge, choose, delete). */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The folder the gallery lists: external storage followed by Android/data/<package>.
     */
    private final File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName());
    private GalleryActivity gallery;
    private RecyclerView rv;

    @Test
    public void tabsShowTheirFoldersAndAPictureComesBackCropped() throws Exception {
        PictureListActivity list = Robolectric.buildActivity(PictureListActivity.class).setup().get();
        TabLayout tabs = list.findViewById(R.id.tab_layout);
        rv = list.findViewById(R.id.rv);
        // Going from 4 down to 0 makes every select() a real change. Tab 0 starts selected, so
        // selecting it first would only count as a reselect.
        assertEquals(5, tabs.getTabCount());
        for (int i = 4; i >= 0; i--) {
            tabs.getTabAt(i).select();
            assertEquals(2, rv.getAdapter().getItemCount());
        }
        layout();
        // Tapping the second item must start the crop screen for a result, with request code 203.
        rv.getChildAt(1).performClick();
        var crop = shadowOf(list).peekNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        // A cancelled crop must leave the list screen open.
        shadowOf(list).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertFalse(list.isFinishing());
        // The crop activity is run from the very intent the list started. Its result is then
        // passed back, after which the list must finish with RESULT_OK and a 300 by 300 cropped
        // file.
        TestSupport.returnResult(list, Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
        Bitmap cropped = BitmapFactory.decodeFile(
                CropImage.getActivityResult(shadowOf(list).getResultIntent()).getUri().getPath());
        assertEquals("300x300", cropped.getWidth() + "x" + cropped.getHeight());
    }

    @Test
    public void tapEnlargesSureReturnsItsPathAndDeleteRemovesIt() throws Exception {
        open();
        // The folder holds three PNGs and a.txt. A count of 3 shows the non-PNG file is not
        // listed.
        assertEquals(3, rv.getAdapter().getItemCount());
        String name = name(1);
        // A tap shows the enlarged image and the bottom bar. Sure must then return the tapped
        // file's full path under galleryImagePath.
        rv.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.expanded_image).getVisibility());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.layout_bottom).getVisibility());
        click(R.id.tv_sure);
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(new File(dir, name).getPath(), shadowOf(gallery).getResultIntent().getStringExtra("galleryImagePath"));

        open();
        name = name(2);
        rv.getChildAt(2).performClick();
        // Deleting the enlarged picture needs the dialog's positive button. Afterwards the file
        // and its nine settings are gone and the select-all control is visible again.
        click(R.id.tv_delete);
        positive();
        assertSettings(name, false);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.is_choose_all).getVisibility());
    }

    @Test
    public void deleteModeDeletesOnlyTheCheckedPictures() throws Exception {
        // a fresh install has no folder yet: the empty gallery has the same delete mode
        start();
        // Entering delete mode and pressing recycle with nothing checked only gives the unchecked
        // toast.
        click(R.id.is_choose_all);
        click(R.id.IV_recycle);
        assertEquals(app.getString(R.string.unchecked_toast), ShadowToast.getTextOfLatestToast());
        click(R.id.iv_back);
        assertFalse(GalleryActivity.isDeleteMode());

        open();
        click(R.id.is_choose_all);
        // In delete mode every item shows its checkbox. A gallery started after the back key shows
        // it invisible.
        assertEquals(View.VISIBLE, box(0).getVisibility());
        // left by the system back key: the gallery opens again outside delete mode
        gallery.onBackPressed();
        start();
        assertEquals(View.INVISIBLE, box(0).getVisibility());

        // checked before leaving delete mode: no longer counts
        String kept = name(0);
        // A long click on item 0 enters delete mode with that item checked, and back then leaves
        // the mode. The later delete must keep this file.
        rv.getChildAt(0).performLongClick();
        // Laying out again after each long click rebinds the children, so box() sees the new
        // checkbox state.
        layout();
        click(R.id.iv_back);
        String first = name(1);
        String second = name(2);
        // Item 1 is checked by a long click, which re-enters delete mode, and item 2 by its
        // checkbox. Only these two files and their settings may be removed.
        rv.getChildAt(1).performLongClick();
        layout();
        box(2).performClick();
        click(R.id.IV_recycle);
        positive();
        assertSettings(first, false);
        assertSettings(second, false);
        assertSettings(kept, true);
        assertEquals(1, rv.getAdapter().getItemCount());

        // select all takes the pictures below the screen too
        for (int i = 4; i < 20; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, i + ".png"))) {
                Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        start();
        // The first press enters delete mode and the second selects everything. All 17 files must
        // then be deleted, including those never laid out.
        click(R.id.is_choose_all);
        click(R.id.is_choose_all);
        click(R.id.IV_recycle);
        positive();
        assertSettings(kept, false);
        assertEquals(0, rv.getAdapter().getItemCount());
        // Emptying the gallery also ends delete mode.
        assertFalse(GalleryActivity.isDeleteMode());
    }

    /** delete mode is static: leave it even after a failure */
    @After
    public void leaveDeleteMode() {
        // Back is pressed on whichever gallery the test last started, and only while the static
        // flag is still set.
        if (GalleryActivity.isDeleteMode()) {
            click(R.id.iv_back);
        }
    }

    /** 1.png..3.png (widths 10..30), 9 settings each, and a non-png file */
    private void open() throws Exception {
        // mkdirs returns true only when it creates the folder. The seeding therefore happens once,
        // and a later open keeps earlier deletions.
        if (dir.mkdirs()) {
            for (int i = 1; i < 4; i++) {
                try (FileOutputStream out = new FileOutputStream(new File(dir, i + ".png"))) {
                    // Width 10*i lets name() map a picture back to its file: a 20-pixel bitmap
                    // means 2.png.
                    Bitmap.createBitmap(10 * i, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                for (int k = 0; k < 9; k++) {
                    // k from 0 to 8 gives suffixes (k/3+1) then k%3. For example, k=5 gives 2 and
                    // 2, so the key is "1.png_22", and the nine keys run _10 to _32.
                    SetOrGetInfo.getInstance().setProgress(i + ".png_" + (k / 3 + 1) + k % 3, 10);
                }
            }
            new File(dir, "a.txt").createNewFile();
        }
        start();
    }

    private void start() {
        gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        rv = gallery.findViewById(R.id.recycler_view);
        layout();
    }

    private void layout() {
        // Measures the RecyclerView at exactly 600 by 900 pixels and lays it out there, so it
        // creates the child views the helpers read.
        rv.measure(EXACTLY | 600, EXACTLY | 900);
        rv.layout(0, 0, 600, 900);
    }

    private void click(int id) {
        gallery.findViewById(id).performClick();
        TestSupport.idle(0);
        layout();
    }

    private void positive() {
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        TestSupport.idle(0);
        layout();
    }

    private CheckBox box(int position) {
        return rv.getChildAt(position).findViewById(R.id.cb_checkbox);
    }

    private String name(int position) {
        // Divides the displayed bitmap's width by ten: 30 / 10 = 3 gives "3.png". This is valid
        // only for the pictures open() writes.
        return ((BitmapDrawable) rv.getChildAt(position).<ImageView>findViewById(R.id.iv_picture).getDrawable()).getBitmap().getWidth() / 10 + ".png";
    }

    private void assertSettings(String name, boolean kept) {
        assertEquals(kept, new File(dir, name).exists());
        for (int k = 0; k < 9; k++) {
            // A kept picture must still read the seeded 10 for all nine keys. A removed one must
            // read 50.
            assertEquals(kept ? 10 : 50, SetOrGetInfo.getInstance().getProgress(name + "_" + (k / 3 + 1) + k % 3));
        }
    }
}
