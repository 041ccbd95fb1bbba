/*
 * Shows a web page in a WebView and lets the page's JavaScript start Google Play in-app purchases.
 * The page address, title and behaviour flags arrive by ARouter injection into params during
 * onCreate. onCreate configures the WebView in initView and then starts loading in initData, so
 * params must be set before either runs. Page callbacks switch between a loading indicator, the
 * WebView and a network-error panel. A bridge object exposed to JavaScript drives a billing helper
 * held in a static field, and after the server verifies a purchase it posts a user-info update
 * event and closes the page.
 */
package com.pelnozo.proo.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.databinding.ActivityWebviewBinding;
import com.pelnozo.proo.event.UpdateUserInfoEvent;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.ReplyUse;
import com.pelnozo.proo.pay.SkuIdResolver;
import com.pelnozo.proo.pay.google.InAppBillingHelper;
import com.pelnozo.proo.presenter.ReplyPresenter;
import com.pelnozo.proo.utils.DialogUtil;
import com.pelnozo.proo.utils.FirebaseAnalyticsUtil;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.utils.Md5Util;
import com.pelnozo.proo.utils.NetworkUtils;
import com.pelnozo.proo.utils.TimeUtils;
import com.pelnozo.proo.utils.ToastUtils;
import com.pelnozo.proo.utils.Utils;
import com.pelnozo.proo.utils.dialog.OnDoubleDialogClickListener;
import com.pelnozo.proo.view.ReplyUseCallback;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/common/webview")
public class WebViewActivity extends AppCompatActivity {

    /**
     * Injected from the "shareParams" extra by the generated ARouter syringe. initData and
     * onPageFinished read it directly, so injection must have set it before they run.
     */
    @Autowired(name = "shareParams")
    WebViewParams params;
    private ActivityWebviewBinding binding;
    /**
     * Set once the first page starts. From then on loadUrl reloads the current page instead of
     * loading params' URL again.
     */
    private boolean isLoaded;
    /**
     * Static so that JsPurchaseBridge, a static nested class, can create it while this activity
     * can still reach it for activity results and teardown. Each purchase click replaces it with a
     * new instance.
     */
    private static InAppBillingHelper billingAidlManager;

    /**
     * Navigation arguments parsed from the serialized extra. A tag of 1 lets the back key close
     * the page without the confirmation dialog.
     */
    public static class WebViewParams {
        @Override
        public String toString() {
            return "Params{" +
                    "url='" + url + '\'' +
                    ", title='" + title + '\'' +
                    ", shareContent='" + shareContent + '\'' +
                    ", shareThumb='" + shareThumb + '\'' +
                    ", supportShare=" + supportShare +
                    ", tag=" + tag +
                    '}';
        }

        private String url;
        private String title;
        private String shareContent;
        private String shareThumb;

        public String getUrl() {
            return url;
        }

        private boolean supportShare = false;
        private int tag;

        public WebViewParams() {
        }

        public WebViewParams(String url) {
            this.url = url;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }


    }

    /**
     * Ends the loading state. The error panel replaces the WebView only when the load failed and
     * the device also reports no connection. A failure while still connected leaves the WebView
     * visible.
     */
    private void isComplete(boolean status) {
        binding.loading.setVisibility(View.GONE);
        if (!status && !NetworkUtils.isConnected()) {
            binding.webview.setVisibility(View.GONE);
            binding.networkError.setVisibility(View.VISIBLE);
        } else {
            binding.networkError.setVisibility(View.GONE);
            binding.webview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the WebView, exposes JsPurchaseBridge to page scripts, and installs the chrome and
     * page clients that drive the loading indicator, the title and the error panel.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        WebSettings settings = binding.webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(false);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Page JavaScript calls onPurchaseClick through this name. Only methods marked
        // @JavascriptInterface can be reached from the page.
        binding.webview.addJavascriptInterface(new JsPurchaseBridge(this), "jsBridgerHandler");
        binding.webview.setFocusable(true);
        binding.webview.requestFocus();

        //禁用长按
        binding.webview.setOnLongClickListener(v -> true);
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the loading indicator as soon as progress reaches 100, whether or not
                // onPageFinished has fired yet.
                if (newProgress == 100) {
                    isComplete(true);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // When no title was passed in, the toolbar falls back to the document's own title
                // once the page finishes.
                if (TextUtils.isEmpty(params.getTitle())) {
                    params.setTitle(view.getTitle());
                    binding.toolbarLayout.setTitle(params.getTitle());
                }
                isComplete(true);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records that a load has happened, so later refreshes reload the page rather than
                // start again from params' URL.
                isLoaded = true;
                startLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Goes through isComplete(false), which shows the error panel only when the device
                // is offline.
                isComplete(false);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The user decides what happens: Continue proceeds despite the certificate error,
                // while Cancel or releasing the back key cancels the load.
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                builder.setMessage("The certificate may not be secure, whether to continue?");
                builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Handling back here cancels the handler and dismisses the dialog in one
                        // step. Other keys fall through unhandled.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                builder.create().show();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is kept inside this WebView. Because true is returned in every
                // case, URLs containing "tel:" are neither loaded nor handed to the system.
                if (!url.contains("tel:")) {
                    view.loadUrl(url);
                    LogUtils.e("url:" + url);
                }
                return true;
            }
        });
    }

    /**
     * Reloads when a page has already started, otherwise loads params' URL. The retry action in
     * refresh uses this same path.
     */
    private void loadUrl() {
        if (isLoaded) {
            binding.webview.reload();
            LogUtils.e("WebReload...");
        } else {
            if (params != null)
                binding.webview.loadUrl(params.getUrl());
            LogUtils.e("WebLoad...");
            LogUtils.e("url:" + params.getUrl());
        }
    }

    private void startLoading() {
        binding.loading.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a placeholder title until a real one is known, then starts the first load.
     */
    public void initData() {
        binding.toolbarLayout.setTitle(TextUtils.isEmpty(params.getTitle()) ? "加载中..." : params.getTitle());
        LogUtils.e(params.toString());
        loadUrl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView needs the binding, and initData reads params, so inflation and injection must
        // both happen before those two calls.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        ARouterHelper.injectRouter(this);
        initView();
        initData();
    }

    /**
     * Passes results to the current billing helper so purchase flows started from the bridge can
     * complete. No other results are handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //回调，需要在onActivityResult中传入
        Log.e("AAAAA", "requestCode=" + requestCode + "---resultCode=" + resultCode + "---data=" + data);
        if (billingAidlManager != null) {
            billingAidlManager.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the WebView from its parent before destruction. The billing helper is
        // disconnected afterwards but stays in the static field.
        binding.rootLayout.removeView(binding.webview);
        super.onDestroy();
        if (billingAidlManager != null) {
            billingAidlManager.disconnect();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. On the first page, a confirmation dialog asks
        // before closing, unless params' tag is 1, in which case the page finishes at once. The
        // key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack();
            } else {
                if (params == null || params.tag != 1) {
                    // Only the negative button closes the page. The positive handler does nothing,
                    // so the page stays open.
                    DialogUtil.showDoubleBtnDialog(getSupportFragmentManager(), "", getString(R.string.no_give_up), getString(R.string.stay), getString(R.string.later), false, new OnDoubleDialogClickListener() {
                        @Override
                        public void onPositiveClick(View v) {

                        }

                        @Override
                        public void onNegativeClick(View v) {
                            finish();

                        }
                    });
                } else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // onBackPressed does not go through onKeyDown, so the toolbar's up arrow skips both
            // the history walk and the confirmation dialog.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Connects page JavaScript to Google Play billing. A click stores the product ID and type,
     * then creates and connects a new billing helper. The listener moves from connection to
     * product details, then to querying existing purchases, and starts the purchase once
     * onConsumed reports back. A successful purchase is sent to the server through ReplyPresenter,
     * whose callbacks end the flow.
     */
    public static class JsPurchaseBridge implements ReplyUseCallback {

        private String purchaseSkuId; //google商品ID
        private String billingType; //google商品类型
        MaterialDialog resultDialog;
        private ReplyPresenter presenter;
        private Activity activity;
        private com.android.billingclient.api.Purchase billingResult;

        public JsPurchaseBridge(Activity activity) {
            this.activity = activity;
            this.presenter = new ReplyPresenter(this);
        }

        /**
         * Replaces the checking dialog. Confirming closes the web page, so the page is left only
         * after the user acknowledges success.
         */
        private void showSuccessDialog() {
            dismissResultDialog();
            resultDialog = new MaterialDialog.Builder(activity)
                    .title("Success")
                    .content( "Congratulations on your successful purchase!")
                    .positiveText("Confirm")
                    .cancelable(false)
                    .onPositive((dialog, which) -> onSuccessConfirmed(dialog, which))
                    .show();
        }

        private void onSuccessConfirmed(MaterialDialog dialog, DialogAction which) {
            dialog.dismiss();
            activity.finish();
        }

        private void showCheckingDialog() {
            // Shows a non-cancellable indeterminate progress dialog while the server verifies the
            // purchase. It is stored in resultDialog so the success or failure path can dismiss
            // it.
            resultDialog = new MaterialDialog.Builder(activity).content("Checking the payment result...").progress(true, 0).cancelable(false).show();
        }

        private void dismissResultDialog() {
            if (resultDialog != null && resultDialog.isShowing()) {
                resultDialog.dismiss();
            }
        }

        /**
         * Verification failed: closes the checking dialog and shows a short failure toast.
         */
        @Override
        public void ReplyFailure(String error) {
            dismissResultDialog();
            ToastUtils.showShort("Purchases fail!");
        }

        @Override
        public void getReplyUseSuccess(ReplyUse examResult) {

        }

        @Override
        public void getReplyUseFailure(String error) {

        }

        /**
         * The server has verified the purchase. Other screens receive an UpdateUserInfoEvent so
         * they can refresh user data, then the success dialog is shown.
         */
        @Override
        public void ReplySuccess(BaseModel model) {
            EventBus.getDefault().post(new UpdateUserInfoEvent());
            showSuccessDialog();
            LogUtils.e("支付二次校验成功：" + model.toString());
        }

        /**
         * Called from page JavaScript on a WebView background thread. Each call overwrites the
         * stored product, replaces any earlier static helper with a new one, and leaves the
         * listener to continue once connect completes.
         */
        @JavascriptInterface
        public void onPurchaseClick(String skuId, String billingType) {
            this.purchaseSkuId = skuId;
            this.billingType = billingType;

            billingAidlManager = new InAppBillingHelper(activity, listener);
            billingAidlManager.connect();
            LogUtils.e("商品skuId:" + skuId + ",billingType:" + billingType);
            FirebaseAnalyticsUtil.submitOrder(skuId);
        }


        /**
         * Each callback moves the purchase flow one step forward, using the product ID and type
         * stored by the last onPurchaseClick.
         */
        InAppBillingHelper.BillingListener listener = new InAppBillingHelper.BillingListener() {
            @Override
            public void onConnected() {
                // Relies on the values stored by onPurchaseClick, so those must be set before
                // connect is called.
                billingAidlManager.querySkuDetails(purchaseSkuId, billingType);
            }

            @Override
            public void onSkuDetailsLoaded(com.android.billingclient.api.SkuDetails skuDetails) {
                billingAidlManager.queryPurchases(purchaseSkuId, billingType);
            }

            // A null result is ignored. Otherwise the order ID, purchase time, token and first
            // product ID (mapped by SkuIdResolver) are sent for server-side verification, together
            // with the user GUID and an MD5 signature of the platform pid and order ID. The
            // outcome arrives in ReplySuccess or ReplyFailure.
            @Override
            public void onPurchaseSuccess(com.android.billingclient.api.Purchase purchaseResult) {
                if (purchaseResult != null) {
                    billingResult = purchaseResult;
                    showCheckingDialog();
                    LogUtils.e("购买成功，进行商品购买状态二次校验...");
                    //Google的一次购买数据上传服务器进行二次校验
                    presenter.sendReply(
                            PlatformInfoXml.getPlatformJsonString(),
                            purchaseResult.getOrderId(), "" + purchaseResult.getPurchaseTime(),
                            TimeUtils.getNowString(),
                            "",
                            "6",
                            "",
                            SkuIdResolver.getSkuId(purchaseResult.getSkus().get(0)),
                            MyApplication.preferences.getGuid(),
                            Md5Util.encryptPay(PlatformInfoXml.getPlatformInfo().getPid(), purchaseResult.getOrderId()),
                            purchaseResult.getPurchaseToken(),
                            Utils.getApp().getPackageName(),
                            PlatformInfoXml.getProductId());
                }
            }

            @Override
            public void onQueryError(String error) {
                // Posts the toast to the UI thread. onPurchaseCancelled, by contrast, shows its
                // toast directly.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(error);
                    }
                });
            }

            @Override
            public void onPurchaseFailed(String error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(error);
                    }
                });
            }

            @Override
            public void onPurchaseCancelled() {
                ToastUtils.showShort("Purchases cancel");

            }

            // Starts the actual purchase only after consumption is reported, using the stored
            // product ID and type. The token and result values are not checked.
            @Override
            public void onConsumed(String token, int result) {
                billingAidlManager.purchase(purchaseSkuId, billingType);
            }
        };
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Takes a View so it can serve as a click handler for retrying. It hides the error panel and
     * loads again through loadUrl, which reloads if a page had already started.
     */
    public void refresh(View view) {
        binding.networkError.setVisibility(View.GONE);
        loadUrl();
    }


}
