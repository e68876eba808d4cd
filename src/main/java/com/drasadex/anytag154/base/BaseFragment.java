/*
 * Gives every fragment a fixed creation order: the subclass returns its root view from initView,
 * ButterKnife binds the annotated fields to it, then initData runs. When the view is destroyed the
 * binding is released, so bound fields exist only between onCreateView and onDestroyView.
 */
package com.drasadex.anytag154.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有Fragment的基类：initView返回的布局绑定控件后，再调用initData
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView();
        // Binding comes before initData so that the bound view fields are already set when
        // initData runs.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    //返回Fragment的布局
    abstract protected View initView();

    //控件绑定之后初始化数据
    abstract protected void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound fields so they stop pointing at the destroyed view; unbinder was
        // set in onCreateView, which always runs before this.
        unbinder.unbind();
    }
}
