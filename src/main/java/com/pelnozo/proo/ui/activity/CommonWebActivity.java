/*
 * Portrait screen without a title bar that loads the "url" intent extra into a WebView with
 * JavaScript enabled, showing the optional "title" extra in the header. onCreate sets the window
 * feature and orientation before super.onCreate and setContentView. It then binds views, reads the
 * extras, configures and loads the WebView, and makes the left icon finish the screen. Back steps
 * through the WebView's history before leaving.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnozo.proo.R;
import com.google.android.material.snackbar.Snackbar;

public class CommonWebActivity extends FragmentActivity {
    private String mUrl;

    @BindView(R.id.common_web_tv_title)
    TextView mTvTitle;
    @BindView(R.id.common_web_iv_left)
    ImageView mIvLeft;
    @BindView(R.id.common_web_iv_right)
    ImageView mIvRight;
    @BindView(R.id.web_load_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.web_bottom)
    Button mBtnBottom;

    private Snackbar mSnackbar;

    @Override
    protected void onCreate(Bundle bundle) {
        // requestWindowFeature only works before content is set, so both hooks run ahead of
        // setContentView.
        setWindowFeature();
        setScreenOrientation();
        super.onCreate(bundle);
        setContentView(R.layout.activity_common_web);
        ButterKnife.bind(this);
        init();
        initWebView();
        setListeners();
    }

    /**
     * Protected so a subclass can pick a different window feature; it runs before any content view
     * exists.
     */
    protected void setWindowFeature() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected void setScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * An empty or missing title keeps the layout's header text; the url is only stored here and is
     * loaded by initWebView.
     */
    private void init() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
    }

    private void initWebView() {
        // With these default clients, links open inside this WebView instead of being handed to
        // another app.
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        loadUrl();
    }

    /**
     * An empty url goes to toggleShowError with the tip_url_empty string instead of being loaded.
     */
    private void loadUrl() {
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        } else {
            toggleShowError(true, getString(R.string.tip_url_empty), null);
        }
    }

    private void setListeners() {
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // Error display hook; does nothing here
    protected void toggleShowError(boolean isItemEmpty, String msg, View.OnClickListener onClickListener) {

    }

    private void showOrDismiss(boolean visible, View view) {

    }

    /**
     * Goes back in page history while there is any; with none left, back closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
