// 替身：代替 NewbieGuide 库的 OnLayoutInflatedListener（引导页布局加载后回调）。
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
