// 替身：代替 Android-Image-Cropper 库的 CropImageView，这里只用到它的参考线枚举。
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
