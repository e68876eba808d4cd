// 替身：代替 Android-Image-Cropper 库的裁剪界面。没有界面：在 onCreate 里取图片中间按比例裁剪，
// 缩放到要求的大小，存成缓存目录里的 PNG，把它的 uri 作为结果返回并立即结束。
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            // An unreadable source gives RESULT_CANCELED without data, where the library returns
            // its error code 204.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = w;
        int ch = h;
        int ax = intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int ay = intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        if (intent.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT, false) && ax > 0 && ay > 0) {
            // 取中间最大的一块符合比例的区域
            ch = Math.max(1, w * ay / ax);
            if (ch > h) {
                ch = h;
                cw = Math.max(1, h * ax / ay);
            }
        }
        Bitmap out = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        int reqW = intent.getIntExtra(CropImage.EXTRA_WIDTH, 0);
        int reqH = intent.getIntExtra(CropImage.EXTRA_HEIGHT, 0);
        if (reqW > 0 && reqH > 0) {
            // Stretches to exactly reqW by reqH; the library by default fits the crop inside that
            // size, keeping its ratio.
            out = Bitmap.createScaledBitmap(out, reqW, reqH, true);
        }
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
        try (OutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.PNG, 100, os);
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file)));
        } catch (IOException e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
