/*
 * Settings screen whose back, about-us and feedback entries go through one click handler. Back
 * closes the screen, and about-us opens WebViewActivity with a page address in the WEBURL extra.
 * Feedback tries a mail app and falls back to the contact page in WebViewActivity when none can
 * handle it. The WebViewActivity intent is created lazily and kept in mIntent, so both paths reuse
 * it.
 */
package com.drasadex.anytag154.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasadex.anytag154.R;
import com.drasadex.anytag154.base.BaseActivity;

/**
 * @Class: SettingActivity
 * @Description: 设置界面
 **/
public class SettingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_help)
    TextView mTvHelp;
    @BindView(R.id.tv_about_us)
    TextView mTvAboutUs;
    @BindView(R.id.tv_feedback)
    TextView mTvFeedback;

    /**
     * Shared by both WebViewActivity launches. Each launch overwrites the same WEBURL extra, so
     * the address put last is the one the next screen reads.
     */
    Intent mIntent;

    String mURL_about_us= "http://company.example/ch/abouts/";//关于我们
    String mURL_connect_us = "http://company.example/ch/lianxi/";//联系我们
    String mURL_email = "feedback@company.example";
    /**
     * Key under which the page address travels; WebViewActivity reads it with this same constant.
     */
    public static final String WEBURL = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.iv_back, R.id.tv_help, R.id.tv_about_us, R.id.tv_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_about_us://关于我们
                if(mIntent==null){
                   mIntent = new Intent(this, WebViewActivity.class);
                }
                mIntent.putExtra(WEBURL,mURL_about_us);
                startActivity(mIntent);
                break;
            case R.id.tv_feedback:
                composeEmail();
                break;
        }
    }



    /**
     * ACTION_SENDTO with bare mailto data limits the match to mail apps. When resolveActivity
     * returns null, no such app is installed, and the contact page is shown instead.
     */
    public void composeEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mURL_email});
        intent.putExtra(Intent.EXTRA_SUBJECT, "意见反馈");
        intent.putExtra(Intent.EXTRA_TEXT, "请输入内容");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }else {
            if(mIntent==null){
                mIntent = new Intent(this, WebViewActivity.class);
            }
            mIntent.putExtra(WEBURL,mURL_connect_us);
            startActivity(mIntent);
        }
    }


    @Override
    protected void initData() {

    }
}
