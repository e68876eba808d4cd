/*
 * Application class that, at process start, loads two native libraries, installs a crash handler,
 * initializes SetOrGetInfo and sets up LeakCanary. It also holds one Bitmap that screens can share
 * through getBitmap and setBitmap.
 */
package com.drasadex.anytag154.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class BaseApplication extends Application {

    public static final int REQUEST_GALLERY_CODE = 101;

    //应用内共享的Bitmap
    private Bitmap mBitmap;

    private RefWatcher refWatcher;

    @Override
    public void onCreate() {
        super.onCreate();

        //初始化CrashHandler，处理项目的Crash
        ExceptionCrashHandler.getInstance().init(this);

        //初始化SetOrGetInfo,方便存取数据
        SetOrGetInfo.init(getApplicationContext());

        //检测对象内存泄露
        refWatcher=setupLeakCanary();
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    static {
        // Runs when the class is loaded, before onCreate; if either library is missing, loading
        // fails with UnsatisfiedLinkError.
        System.loadLibrary("NativeImageProcessor");
        System.loadLibrary("native-imlib");
    }

    private RefWatcher setupLeakCanary() {
        // In LeakCanary's own analyzer process the watcher is disabled rather than installed
        // again.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return RefWatcher.DISABLED;
        }
        return LeakCanary.install(this);
    }

    public static RefWatcher getRefWatcher(Context context) {
        // The cast fails with ClassCastException unless the app's application class is
        // BaseApplication.
        BaseApplication application = (BaseApplication) context.getApplicationContext();
        return application.refWatcher;
    }
}
