// 替身：代替 AndroidPhotoFilters 库的对比度子滤镜。
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubfilter implements SubFilter {
    private final float contrast;

    public ContrastSubfilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public int[] process(int[] pixels, int width, int height) {
        // Takes int pixels, not the library's Bitmap.
        return NativeImageProcessor.doContrast(pixels, contrast, width, height);
    }
}
