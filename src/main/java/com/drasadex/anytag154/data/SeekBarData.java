/*
 * Serializable holder for one set of slider values (contrast, brightness, red range) plus a
 * position, so the set can travel in a Bundle and be read back, as ChangeFragment does to restore
 * its seek bars. Every field is 0 until it is set.
 */
package com.drasadex.anytag154.data;

import java.io.Serializable;

//把进度条的数据封装成一个对象
public class SeekBarData implements Serializable {
    //位置
    private int position;
    //对比度
    private int contrastValue;
    //亮度
    private int brightnessValue;
    //红色范围
    private int redrangeValue;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getContrastValue() {
        return contrastValue;
    }

    public void setContrastValue(int contrastValue) {
        this.contrastValue = contrastValue;
    }

    public int getBrightnessValue() {
        return brightnessValue;
    }

    public void setBrightnessValue(int brightnessValue) {
        this.brightnessValue = brightnessValue;
    }

    public int getRedrangeValue() {
        return redrangeValue;
    }

    public void setRedrangeValue(int redrangeValue) {
        this.redrangeValue = redrangeValue;
    }
}
