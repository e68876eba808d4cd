/*
 * Offers text-color choices (red, black, white) and background choices (source plus red, black,
 * white), and tells the hosting activity which one was tapped through ChooseColorFragmentCallBack.
 * Each tap first calls the callback, then marks the tapped view within its own group: it gets the
 * clickBg drawable and the other views in the group lose their background. Each group therefore
 * keeps its own highlighted choice. reSetBg returns both groups to their first entries.
 */
package com.drasadex.anytag154.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDrawable;
import butterknife.BindViews;
import butterknife.OnClick;

import com.drasadex.anytag154.R;
import com.drasadex.anytag154.base.BaseFragment;

import java.util.List;

public class ChooseColorFragment extends BaseFragment {
    //红色
    public static final int COLOR_RED = 1;
    //黑色
    public static final int COLOR_BLACK = 2;
    //白色
    public static final int COLOR_WHITE = 3;

    /**
     * Order matters: index 0 is color_red, which reSetBg treats as the default text color.
     */
    @BindViews({R.id.color_red, R.id.color_black, R.id.color_white})
    List<View> textColors;//文本颜色选择的控件数组
    /**
     * Index 0 is bg_src, the default background choice restored by reSetBg.
     */
    @BindViews({R.id.bg_src, R.id.bg_color_red, R.id.bg_color_black, R.id.bg_color_white})
    List<View> backgroundColors;//背景颜色选择的控件数组
    @BindDrawable(R.drawable.color_bg)
    Drawable clickBg;

    private ChooseColorFragmentCallBack mColorFragmentCallBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ChooseColorFragmentCallBack, or this cast throws
        // ClassCastException.
        mColorFragmentCallBack = (ChooseColorFragmentCallBack) getActivity();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View initView() {
        return View.inflate(getActivity(), R.layout.layout_choose_color, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.bg_src, R.id.bg_color_red, R.id.bg_color_black, R.id.bg_color_white, R.id.color_red, R.id.color_black, R.id.color_white})
    public void onViewClicked(View view) {
        // An id outside the seven cases falls through with no effect; each handled id notifies the
        // activity before updating the highlight.
        switch (view.getId()) {
            //文本颜色点击事件
            case R.id.color_red:
                mColorFragmentCallBack.clickChooseRed();
                setTextColorSingleSelect(view);
                break;
            case R.id.color_black:
                mColorFragmentCallBack.clickChooseBlack();
                setTextColorSingleSelect(view);
                break;
            case R.id.color_white:
                mColorFragmentCallBack.clickChooseWhite();
                setTextColorSingleSelect(view);
                break;
            //背景颜色点击事件
            case R.id.bg_src:
                mColorFragmentCallBack.clickBgSrc();
                setBackgroundColorSingleSelect(view);
                break;
            case R.id.bg_color_red:
                mColorFragmentCallBack.clickBgRed();
                setBackgroundColorSingleSelect(view);
                break;
            case R.id.bg_color_black:
                mColorFragmentCallBack.clickBgBlack();
                setBackgroundColorSingleSelect(view);
                break;
            case R.id.bg_color_white:
                mColorFragmentCallBack.clickBgWhite();
                setBackgroundColorSingleSelect(view);
                break;
        }
    }

    //文本颜色单选：选中项设置选中背景，其余清除背景
    private void setTextColorSingleSelect(View view) {
        for (View textView : textColors) {
            // Views are compared by reference, so the argument must be one of the bound views; any
            // other view leaves every entry in the group cleared.
            if (view == textView) {
                view.setBackground(clickBg);
            } else {
                // Resource id 0 removes the background entirely.
                textView.setBackgroundResource(0);
            }
        }
    }

    //背景颜色单选：选中项设置选中背景，其余清除背景
    private void setBackgroundColorSingleSelect(View view) {
        for (View bgView : backgroundColors) {
            if (view == bgView) {
                view.setBackground(clickBg);
            } else {
                bgView.setBackgroundResource(0);
            }
        }
    }

    public void reSetBg() {
        // Needs bound views, because the lists are null after unbind. Example: afterwards
        // color_red and bg_src are highlighted and all others are cleared, but no callback is
        // sent, so this call does not change the activity's own color state.
        setTextColorSingleSelect(textColors.get(0));
        setBackgroundColorSingleSelect(backgroundColors.get(0));
    }

    //接口实现回调传值
    public interface ChooseColorFragmentCallBack {
        void clickChooseRed();

        void clickChooseBlack();

        void clickChooseWhite();

        void clickBgSrc();

        void clickBgRed();

        void clickBgBlack();

        void clickBgWhite();
    }
}
