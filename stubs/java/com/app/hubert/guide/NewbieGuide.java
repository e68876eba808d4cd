// 替身：代替 NewbieGuide 引导库（com.app.hubert.guide），只写本应用调用到的部分。
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private GuidePage page;
        private OnGuideChangedListener listener;

        Builder(Activity activity) {
            this.activity = activity;
        }

        // 替身不记录“只显示一次”，标签不起作用，引导总是显示
        public Builder setLabel(String label) {
            return this;
        }

        /**
         * Ignored here; in the library, false (the default) shows a labelled guide only once, but
         * here show() always displays it.
         */
        public Builder alwaysShow(boolean alwaysShow) {
            return this;
        }

        // 应用只加一页
        public Builder addGuidePage(GuidePage page) {
            this.page = page;
            return this;
        }

        public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
            this.listener = listener;
            return this;
        }

        public Controller show() {
            Controller controller = new Controller(activity, page, listener);
            controller.show();
            return controller;
        }
    }
}
