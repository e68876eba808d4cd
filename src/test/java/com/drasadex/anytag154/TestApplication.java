package com.drasadex.anytag154;

import com.drasadex.anytag154.base.BaseApplication;
import com.squareup.leakcanary.internal.LeakCanaryInternals;

/** 测试用：LeakCanary 1.x 每个 JVM 只允许安装一次，每个测试前清掉上一次的。 */
public class TestApplication extends BaseApplication {
    @Override
    public void onCreate() {
        LeakCanaryInternals.installedRefWatcher = null;
        super.onCreate();
    }
}
