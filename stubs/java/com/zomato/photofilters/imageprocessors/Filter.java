// 替身：代替 AndroidPhotoFilters 库的 Filter：按加入的顺序对图片执行每个子滤镜。
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private final List<SubFilter> subFilters = new ArrayList<>();

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    // 输入可以是不可变的或 RGB_565 的图：读出像素处理，返回新的 ARGB_8888 图
    public Bitmap processFilter(Bitmap inputImage) {
        // A null input throws here, whereas the library's processFilter returns null for it.
        int width = inputImage.getWidth();
        int height = inputImage.getHeight();
        int[] pixels = new int[width * height];
        inputImage.getPixels(pixels, 0, width, 0, 0, width, height);
        for (SubFilter subFilter : subFilters) {
            pixels = subFilter.process(pixels, width, height);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }
}
