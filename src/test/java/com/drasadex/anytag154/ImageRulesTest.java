/*
 * Checks the preview conversions on pictures made of horizontal colour bands. It covers the red
 * margin rule shared by the red-only and red/black/white previews, the dithered preview, the
 * black/white split, and the brightness and contrast filters. rule gives the expected colour for
 * any source pixel, so results are compared with the scaled source pixel by pixel rather than with
 * fixed images. px also asserts the 200x200 size of every result.
 */
package com.drasadex.anytag154;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.dranovex.floydsteinbergdithering.Utils;
import com.drasadex.anytag154.utils.BitmapUtils;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubfilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 任务4、5：预览图的转换规则（红黑白、抖动、OTSU、亮度对比度）。 */
@RunWith(RobolectricTestRunner.class)
public class ImageRulesTest {
    static final int B = 0xFF000000, W = 0xFFFFFFFF, R = 0xFFFF0000, WEAK = 0xFFC87878;

    /**
     * Puts v in red, green and blue with full alpha; gray(100) is 0xFF646464.
     */
    static int gray(int v) {
        return B | v * 0x010101;
    }

    /** 横向等高色带 */
    static Bitmap pic(int w, int h, int... c) {
        int[] p = new int[w * h];
        // Row i / w maps to band row * bands / h; for 400 rows and five colours each band has 80
        // rows, which become 40 after scaling to 200.
        for (int i = 0; i < p.length; i++) p[i] = c[i / w * c.length / h];
        return Bitmap.createBitmap(p, w, h, Bitmap.Config.ARGB_8888);
    }

    static int[] px(Bitmap b) {
        assertEquals(200, b.getWidth());
        assertEquals(200, b.getHeight());
        int[] p = new int[40000];
        b.getPixels(p, 0, 200, 0, 0, 200, 200);
        return p;
    }

    static int rule(int c, int rr) {
        int r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255;
        // Red wins by the same margin test as getBmp_red. Otherwise, integer luma (299 R + 587 G +
        // 114 B) / 1000 of at least 128 gives white. WEAK has luma 143, so it becomes white at
        // redRange 50.
        return r - Math.max(g, b) > (100 - rr) * 2 ? R : (299 * r + 587 * g + 114 * b) / 1000 >= 128 ? W : B;
    }

    // 红、弱红、暗、灰100、亮，每带在200x200里高40
    final BitmapUtils u = new BitmapUtils(pic(400, 400, R, WEAK, gray(20), gray(100), gray(235)));

    @Test
    public void redBlackWhiteAndRedFollowTheRedRule() {
        int[] src = px(u.getBmp_src());
        // Comparing with the scaled source instead of the band colours keeps the blended rows at
        // band edges from failing.
        for (int rr : new int[]{50, 70}) {
            int[] rbw = px(u.getBmp_rbw(rr)), red = px(u.getBmp_red(rr));
            for (int i = 0; i < src.length; i++) {
                int e = rule(src[i], rr);
                assertEquals(e, rbw[i]);
                assertEquals(e == R ? R : src[i], red[i]);
            }
        }
        int[] rbw = px(u.getBmp_rbw(50));
        // Rows 20, 60, 100, 140 and 180 are the centres of the five bands: red, weak red (white by
        // luma), dark and gray 100 (both below 128), and bright.
        assertEquals(R, rbw[20 * 200 + 100]);
        assertEquals(W, rbw[60 * 200 + 100]);
        assertEquals(B, rbw[100 * 200 + 100]);
        assertEquals(B, rbw[140 * 200 + 100]);
        assertEquals(W, rbw[180 * 200 + 100]);
        // At redRange 70 the margin drops to 60, so weak red (200 against 120, a difference of 80)
        // turns red.
        assertEquals(R, px(u.getBmp_rbw(70))[60 * 200 + 100]);
    }

    @Test
    public void ditheringMixesMidGrayIntoBlackAndWhite() {
        int[] d = px(u.getBmp_red_dip(50));
        int white = 0;
        for (int i = 0; i < d.length; i++) {
            assertTrue(d[i] == B || d[i] == W || d[i] == R);
            // Rows below 36 stay clear of the blend at the red band's lower edge at row 40, so
            // they must be pure red.
            if (i < 36 * 200) assertEquals(R, d[i]);
            // Rows 125 to 154 lie inside the gray-100 band (rows 120 to 159), away from both
            // edges; 6000 pixels are counted.
            if (i >= 125 * 200 && i < 155 * 200 && d[i] == W) white++;
        }
        // 灰100约39%为白；按阈值则全黑
        assertTrue("white " + white, white > 1500 && white < 3300);
    }

    @Test
    public void otsuSplitsTwoTonesEvenWhenBothAreLight() {
        // Each pair puts a dark band over a light band. In {180, 240} both tones are above 128, so
        // a fixed midpoint would make both white, while the expected result still separates them.
        for (int[] t : new int[][]{{60, 200}, {180, 240}}) {
            int[] p = px(new BitmapUtils(pic(300, 300, gray(t[0]), gray(t[1]))).getBmp_black());
            for (int c : p) assertTrue(c == B || c == W);
            assertEquals(B, p[50 * 200 + 100]);
            assertEquals(W, p[150 * 200 + 100]);
        }
        // After getBmp_red(50) the top band is pure red and is expected black; the bright bottom
        // band is expected white.
        int[] p = px(Utils.binaryBlackAndWhite(u.getBmp_red(50)));
        assertEquals(B, p[20 * 200 + 100]);
        assertEquals(W, p[180 * 200 + 100]);
    }

    @Test
    public void brightnessAndContrastAsViewsFragmentAppliesThem() {
        Bitmap g = pic(200, 200, gray(100), gray(160));
        Filter f = new Filter();
        // 80 - 50 and 100 / 50.0 give slider values measured against a midpoint of 50: brightness
        // +30 here and a contrast factor of 2 below.
        f.addSubFilter(new BrightnessSubfilter(80 - 50));
        assertTrue((px(f.processFilter(g))[0] & 255) > 120);
        f = new Filter();
        f.addSubFilter(new ContrastSubfilter((float) (100 / 50.0)));
        int[] p = px(f.processFilter(g.copy(Bitmap.Config.RGB_565, true)));
        // A factor of 2 must push gray 100 (pixel 0) darker and gray 160 (the last pixel) lighter.
        assertTrue((p[0] & 255) < 90 && (p[39999] & 255) > 170);
    }
}
