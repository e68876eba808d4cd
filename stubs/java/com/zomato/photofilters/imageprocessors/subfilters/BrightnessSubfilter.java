// 替身：代替 AndroidPhotoFilters 库的亮度子滤镜。
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubfilter implements SubFilter {
    private final int brightness;

    public BrightnessSubfilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public int[] process(int[] pixels, int width, int height) {
        // Takes int pixels, not the library's Bitmap.
        return NativeImageProcessor.doBrightness(pixels, brightness, width, height);
    }
}
