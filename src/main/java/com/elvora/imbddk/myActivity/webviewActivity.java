/*
 * Shows either a remote page or an HTML string in a WebView, depending on which Intent extra is
 * present. launch passes a URL and launchcon passes HTML, each with an optional title. initView
 * reads the extras and picks the source. It then installs a client that hides the loading dialog
 * when a page finishes and closes the screen on a load error. Last, it turns on JavaScript, DOM
 * storage and cache-first loading and shows the loading dialog.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.util.ToastUtils;

public class webviewActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Filled from Intent extras in initView. At least one of url or content must be non-empty, or
     * the screen closes.
     */
    private String url,title,content;
    public static void launch(Context context,String title,String url){
        Intent intent = new Intent(context,webviewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }
    public static void launchcon(Context context,String title,String content){
        Intent intent = new Intent(context,webviewActivity.class);
        intent.putExtra("content",content);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        title=getIntent().getStringExtra("title");
        content=getIntent().getStringExtra("content");
        // With neither source there is nothing to load. Finishing here also skips showing the
        // loading dialog.
        if (TextUtils.isEmpty(url)&&TextUtils.isEmpty(content)){finish();return;}
        // A missing or empty title leaves the title bar text as the layout defines it.
        if (!TextUtils.isEmpty(title)){
            titlebar.setTitle(title);
            titlebar.getTitleView().getPaint().setFakeBoldText(true);
        }
        // content takes priority, so if both extras are set the URL is ignored.
        if (TextUtils.isEmpty(content)){
            webview.loadUrl(url);
        }else{
            // With a null base URL, relative links inside the HTML have no site to resolve
            // against.
            webview.loadDataWithBaseURL(null,content,"text/html","UTF-8",null);
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each followed link in this same WebView, so navigation stays inside the
                // screen.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pairs with the showLoading call at the end of initView.
                DialogUtils.getInstance().hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any load error ends the screen after the failure toast.
                ToastUtils.showToast(webviewActivity.this,"加载失败");
                finish();
            }
        });
        WebSettings settings = webview.getSettings();
        // Cached copies are used whenever present, even if expired, and the network is used only
        // when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置使用缓存
        settings.setJavaScriptEnabled(true);//设置js交互
        settings.setDomStorageEnabled(true);

        // Hidden again in onPageFinished, or left behind when onReceivedError finishes the screen.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_layout;
    }
}
