/*
 * Carries a picture, its name and a table of seek-bar settings from one screen to another. It is
 * Serializable, but only the name and the settings table survive serialization; a deserialized
 * copy returns null from getBitmap.
 */
package com.drasadex.anytag154.data;

import android.graphics.Bitmap;

import java.io.Serializable;

//传给ViewsFragment的图片数据：图片、图片名（新图片为null）、四个视窗的进度条参数
public class PicData implements Serializable {
    //Bitmap不能序列化
    private transient Bitmap bitmap;
    private String picName;
    /**
     * The same array is stored and returned without copying, so a change made through
     * getSeekBardata is seen by every holder.
     */
    private int[][] seekBardata;

    public PicData(Bitmap bitmap, String picName, int[][] seekBardata) {
        this.bitmap = bitmap;
        this.picName = picName;
        this.seekBardata = seekBardata;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getPicName() {
        return picName;
    }

    public int[][] getSeekBardata() {
        return seekBardata;
    }
}
