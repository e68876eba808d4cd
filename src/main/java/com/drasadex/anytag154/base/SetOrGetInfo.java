/*
 * Wraps one private SharedPreferences file named app_info, holding the first-open flag, per-tag
 * passwords, the last picture name and seek-bar values under caller-supplied keys. init, meant to
 * be called from the Application, builds the shared instance, and getInstance returns null until
 * then. Some methods reopen the file from a passed Context while others use the stored one; both
 * use the same name, so they see the same data. Writes use apply, which updates the in-memory
 * values at once and saves to disk in the background.
 */
package com.drasadex.anytag154.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用SharedPreferences存取应用数据（首次打开标志、tag密码、最后的图片名、进度条参数），全部在同一个文件中
 */
public class SetOrGetInfo {
    private static final String SP_NAME = "app_info";
    private static SetOrGetInfo mInstance;
    private SharedPreferences mSp;

    private SetOrGetInfo(Context context) {
        mSp = getSp(context);
    }

    //在Application中初始化
    public static void init(Context context) {
        // Calling init again replaces the instance; both old and new objects read the same file.
        mInstance = new SetOrGetInfo(context.getApplicationContext());
    }

    public static SetOrGetInfo getInstance() {
        return mInstance;
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    //是否第一次打开，没设置过时为true
    public boolean getFirstOpen(Context context, String key) {
        return getSp(context).getBoolean(key, true);
    }

    public void setFirstOpen(Context context, String key, boolean isFirst) {
        getSp(context).edit().putBoolean(key, isFirst).apply();
    }

    //以tag的identifier为key保存密码
    public void setPass(Context context, String identifier, String pass) {
        getSp(context).edit().putString(identifier, pass).apply();
    }

    //没有保存过密码时返回null
    public String getPass(String identifier) {
        // The key is the caller's identifier string exactly as given, with no prefix added.
        return mSp.getString(identifier, null);
    }

    public void removeData(String key) {
        // Removes a value of any type under key, so it clears a password, a picture name or a
        // progress entry alike.
        mSp.edit().remove(key).apply();
    }

    public void setLastPicName(Context context, String key, String name) {
        getSp(context).edit().putString(key, name).apply();
    }

    public String getLastPicName(Context context, String key) {
        return getSp(context).getString(key, null);
    }

    //进度条的值，没设置过时为50
    public int getProgress(String key) {
        return mSp.getInt(key, 50);
    }

    public void setProgress(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }
}
