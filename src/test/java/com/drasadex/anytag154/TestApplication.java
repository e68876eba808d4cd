/*
 * On every app creation, and before BaseApplication.onCreate, this clears LeakCanary's installed
 * watcher and forces ButterKnife's static debounce switch back on through reflection.
 */
package com.drasadex.anytag154;

import com.drasadex.anytag154.base.BaseApplication;
import com.squareup.leakcanary.internal.LeakCanaryInternals;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 测试用：LeakCanary 1.x 每个 JVM 只允许安装一次，每个测试前清掉上一次的；
 * ButterKnife 防抖的静态开关在上一个测试结束时可能还关着（重新打开它的消息随主线程队列一起被清掉），每个测试前打开。
 */
public class TestApplication extends BaseApplication {
    @Override
    public void onCreate() {
        LeakCanaryInternals.installedRefWatcher = null;
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The base setup runs last, after both resets are in place.
        super.onCreate();
    }
}
