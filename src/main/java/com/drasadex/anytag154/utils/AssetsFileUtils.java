/*
 * Loads every decodable image in one assets folder and returns each one scaled to a size the
 * caller chooses.
 */
package com.drasadex.anytag154.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取assets目录中的图片
 */
public class AssetsFileUtils {

    /**
     * 读取assets中dirName目录下的所有图片，缩放成width x height
     */
    public static List<Bitmap> getBitmaps(Context context, String dirName, int width, int height) {
        List<Bitmap> bitmaps = new ArrayList<>();
        AssetManager assets = context.getAssets();
        try {
            // If listing the folder or opening an entry fails, the loop stops and the bitmaps
            // collected so far are returned; an empty folder gives an empty list.
            for (String name : assets.list(dirName)) {
                try (InputStream is = assets.open(dirName + "/" + name)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    //不是图片的文件跳过
                    if (bitmap != null) {
                        // With filtering on, downscaling blends neighbouring pixels instead of
                        // dropping them.
                        bitmaps.add(Bitmap.createScaledBitmap(bitmap, width, height, true));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmaps;
    }
}
