package com.drasadex.anytag154.base;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drasadex.anytag154.R;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;

/**
 * 所有使用ButterKnife的Activity的基类：先设置布局，再绑定控件，然后依次调用initView、initData
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    protected Controller mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
        //绑定控件，必须在布局设置之后
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    //设置布局
    abstract protected void setContentView();

    //初始化控件
    abstract protected void initView();

    //初始化数据
    abstract protected void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    //显示手机靠近tag的引导动画
    protected void showNFCAnimation() {
        NewbieGuide.with(this)
                .setLabel("showNFCAnimation")
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.show_usenfc_dialoglayout)
                        .setEverywhereCancelable(true)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                Animation animation = AnimationUtils.loadAnimation(BaseActivity.this, R.anim.translate_anim);
                                view.findViewById(R.id.iv_phone).startAnimation(animation);
                            }

                        }))
                .alwaysShow(true)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        mController = controller;
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                    }
                })
                .show();
    }
}
