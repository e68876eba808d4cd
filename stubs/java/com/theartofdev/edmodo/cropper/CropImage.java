// 替身：代替 Android-Image-Cropper 库的 CropImage：组织裁剪参数，打开裁剪界面（请求码 203），取回结果。
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    static final String EXTRA_SOURCE = "crop_source";
    static final String EXTRA_FIX_ASPECT = "crop_fix_aspect";
    static final String EXTRA_ASPECT_X = "crop_aspect_x";
    static final String EXTRA_ASPECT_Y = "crop_aspect_y";
    static final String EXTRA_WIDTH = "crop_width";
    static final String EXTRA_HEIGHT = "crop_height";
    static final String EXTRA_RESULT = "crop_result";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : new ActivityResult((Uri) data.getParcelableExtra(EXTRA_RESULT));
    }

    public static final class ActivityBuilder {
        private final Intent intent = new Intent();

        ActivityBuilder(Uri source) {
            intent.putExtra(EXTRA_SOURCE, source);
        }

        // 替身没有裁剪框，参考线不起作用
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            intent.putExtra(EXTRA_FIX_ASPECT, fixAspectRatio);
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height) {
            intent.putExtra(EXTRA_WIDTH, width).putExtra(EXTRA_HEIGHT, height);
            return this;
        }

        /**
         * Unlike the library, where setting an aspect ratio also turns on a fixed ratio, this only
         * stores x and y, so CropImageActivity ignores them unless setFixAspectRatio(true) is also
         * called.
         */
        public ActivityBuilder setAspectRatio(int x, int y) {
            intent.putExtra(EXTRA_ASPECT_X, x).putExtra(EXTRA_ASPECT_Y, y);
            return this;
        }

        public void start(Activity activity) {
            intent.setClass(activity, CropImageActivity.class);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
