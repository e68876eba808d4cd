// 替身：代替 AndroidPhotoFilters 库的 SubFilter：对 ARGB 像素做一种处理，返回处理后的像素。
package com.zomato.photofilters.imageprocessors;

public interface SubFilter {
    int[] process(int[] pixels, int width, int height);
}
