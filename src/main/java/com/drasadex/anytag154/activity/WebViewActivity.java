/*
 * Shows a web page in a WebView. initData reads the address that SettingActivity put under its
 * WEBURL key and loads it, and the back icon closes the screen. When the extra is absent, nothing
 * is loaded.
 */
package com.drasadex.anytag154.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasadex.anytag154.R;
import com.drasadex.anytag154.base.BaseActivity;

/**
 *类：WebViewActivity:用来显示关于我们的wevView
 **/
public class WebViewActivity extends BaseActivity{
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra(SettingActivity.WEBURL);
        if(url!=null){
            webView.loadUrl(url);
            // The client is installed after loading starts. It only logs and keeps the default
            // decision, so links followed inside the page open in this same WebView.
            webView.setWebViewClient(new WebViewClient(){

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    Log.e("WebViewActivity", "shouldOverrideUrlLoading");
                    return super.shouldOverrideUrlLoading(view, request);
                }
            });
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_about_us);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
