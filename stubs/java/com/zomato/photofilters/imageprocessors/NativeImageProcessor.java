// 替身：代替 AndroidPhotoFilters 库的 NativeImageProcessor，由 stubs/native/native_image_processor.c
// 编成的 libNativeImageProcessor.so 实现（BaseApplication 加载）。
package com.zomato.photofilters.imageprocessors;

public final class NativeImageProcessor {
    private NativeImageProcessor() {
    }

    // r、g、b 各加 value，限制在 0..255，alpha 不变；返回新数组
    public static native int[] doBrightness(int[] pixels, int value, int width, int height);

    // r、g、b 以 128 为中心乘 value，限制在 0..255，alpha 不变；返回新数组
    public static native int[] doContrast(int[] pixels, float value, int width, int height);
}
