// 替身：代替 NewbieGuide 库的 OnGuideChangedListener（引导显示、去掉时回调）。
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
