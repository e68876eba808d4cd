package com.dranovex.floydsteinbergdithering;

import android.graphics.Bitmap;

/**
 * 图片二值化工具
 */
public class Utils {

    /**
     * OTSU二值化：按灰度直方图求阈值，灰度大于阈值为白，否则为黑，返回同尺寸的新图片
     */
    public static Bitmap binaryBlackAndWhite(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int total = width * height;
        int[] pixels = new int[total];
        src.getPixels(pixels, 0, width, 0, 0, width, height);

        //灰度及直方图
        int[] gray = new int[total];
        int[] hist = new int[256];
        long sum = 0;
        for (int i = 0; i < total; i++) {
            int r = (pixels[i] >> 16) & 0xFF;
            int g = (pixels[i] >> 8) & 0xFF;
            int b = pixels[i] & 0xFF;
            gray[i] = (299 * r + 587 * g + 114 * b) / 1000;
            hist[gray[i]]++;
            sum += gray[i];
        }

        //类间方差最大的阈值
        int threshold = 0;
        double maxVariance = -1;
        long sumB = 0;
        int wB = 0;
        for (int t = 0; t < 256; t++) {
            wB += hist[t];
            if (wB == 0) continue;
            int wF = total - wB;
            if (wF == 0) break;
            sumB += (long) t * hist[t];
            double mB = (double) sumB / wB;
            double mF = (double) (sum - sumB) / wF;
            double variance = (double) wB * wF * (mB - mF) * (mB - mF);
            if (variance > maxVariance) {
                maxVariance = variance;
                threshold = t;
            }
        }

        for (int i = 0; i < total; i++) {
            pixels[i] = gray[i] > threshold ? 0xFFFFFFFF : 0xFF000000;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
