/*
 * Scales a source picture once to the size ViewsFragment declares and derives previews from that
 * copy. The previews are the plain image, an image with red highlighted, red/black/white by
 * threshold or by dithering, and a black/white image. The pixel-based conversions copy the pixels
 * into an int array, change them there and wrap them in a new bitmap, so those methods leave
 * mBitmap unchanged. write2Disk works on its own and saves any bitmap as a PNG in the cache
 * folder.
 */
package com.drasadex.anytag154.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.drasadex.anytag154.fragment.ViewsFragment;
import com.dranovex.floydsteinbergdithering.Utils;
import com.mivinix.testgrayview.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把图片缩放成tag的尺寸（200x200，ARGB_8888）后做各种转换，每次都返回新的Bitmap
 */
public class BitmapUtils {
    private static final int WIDTH = ViewsFragment.BMP_WIDTH;
    private static final int HEIGHT = ViewsFragment.BMP_HEIGHT;
    private static final int RED = 0xFFFF0000;

    //缩放后的图片
    private Bitmap mBitmap;

    public BitmapUtils(Bitmap bitmap) {
        // copy makes the stored image mutable ARGB_8888 whatever the source format, so getPixels
        // later reads 32-bit colours.
        mBitmap = Bitmap.createScaledBitmap(bitmap, WIDTH, HEIGHT, true)
                .copy(Bitmap.Config.ARGB_8888, true);
    }

    //缩放后的原图
    public Bitmap getBmp_src() {
        // A copy, so callers can draw on it without changing the base image the other conversions
        // read.
        return mBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    //红色部分变为纯红，其余不变
    public Bitmap getBmp_red(int redRange) {
        int[] rgb = getPixels();
        for (int i = 0; i < rgb.length; i++) {
            int r = (rgb[i] >> 16) & 0xFF;
            int g = (rgb[i] >> 8) & 0xFF;
            int b = rgb[i] & 0xFF;
            // A pixel counts as red when red exceeds the larger of green and blue by more than
            // (100 - redRange) * 2. At redRange 50 the margin is 100, so 0xFFC87878 (200 against
            // 120, a difference of 80) stays as it is. At 70 the margin is 60, and the same pixel
            // turns red.
            if (r - Math.max(g, b) > (100 - redRange) * 2) {
                rgb[i] = RED;
            }
        }
        return toBitmap(rgb);
    }

    //红黑白抖动
    public Bitmap getBmp_red_dip(int redRange) {
        int[] rgb = getPixels();
        // The dithering call returns nothing and the same array is wrapped afterwards, so it
        // changes the array in place; the same holds for getRBWimage below.
        MainActivity.FSdither(rgb, WIDTH, HEIGHT, redRange);
        return toBitmap(rgb);
    }

    //红黑白三色
    public Bitmap getBmp_rbw(int redRange) {
        int[] rgb = getPixels();
        MainActivity.getRBWimage(rgb, WIDTH, HEIGHT, redRange);
        return toBitmap(rgb);
    }

    //OTSU黑白
    public Bitmap getBmp_black() {
        // Passes the base bitmap itself, not a copy.
        return Utils.binaryBlackAndWhite(mBitmap);
    }

    private int[] getPixels() {
        int[] rgb = new int[WIDTH * HEIGHT];
        mBitmap.getPixels(rgb, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
        return rgb;
    }

    private Bitmap toBitmap(int[] rgb) {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(rgb, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
        return bitmap;
    }

    /**
     * 把图片存为缓存目录下的png文件，返回其绝对路径，失败时返回null
     */
    public static String write2Disk(Context context, Bitmap bitmap) {
        try {
            // createTempFile adds a unique part to the name, so repeated calls do not overwrite
            // earlier files.
            File file = File.createTempFile("pic_", ".png", context.getCacheDir());
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
