// 替身：代替 NewbieGuide 库的 Controller，把引导页的布局盖在 Activity 的内容上，remove() 去掉它。
package com.app.hubert.guide.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private final Activity activity;
    private final GuidePage page;
    private final OnGuideChangedListener listener;
    private View guideView;

    public Controller(Activity activity, GuidePage page, OnGuideChangedListener listener) {
        this.activity = activity;
        this.page = page;
        this.listener = listener;
    }

    public void show() {
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        guideView = LayoutInflater.from(activity).inflate(page.getLayoutRes(), content, false);
        // Only the inflated layout is added, with no dimmed background or highlighted areas like
        // those the library draws.
        content.addView(guideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // 引导页盖住下面的界面：点击不往下传，可全屏取消时点一下就去掉
        guideView.setClickable(true);
        if (page.isEverywhereCancelable()) {
            guideView.setOnClickListener(v -> remove());
        }
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(guideView, this);
        }
        if (listener != null) {
            listener.onShowed(this);
        }
    }

    public void remove() {
        if (guideView == null) {
            return;
        }
        ((ViewGroup) guideView.getParent()).removeView(guideView);
        guideView = null;
        if (listener != null) {
            listener.onRemoved(this);
        }
    }
}
