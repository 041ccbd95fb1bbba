/*
 * Drives Google Play in-app billing through the bound IInAppBillingService interface and reports
 * outcomes through a BillingListener. connect() binds the service and fires onConnected once the
 * static billingService is set. The other calls dereference that field, so they need that callback
 * first. purchase() gets a buy intent tagged with a developer payload recorded in this instance
 * and launches it with request code 999. The activity must forward its result to
 * handleActivityResult(), which checks the payload against that record. Consuming and both queries
 * run on a thread pool, so their callbacks arrive off the calling thread.
 */
package com.pelnozo.proo.pay.google;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.vending.billing.IInAppBillingService;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内购助手类
 */
public class InAppBillingHelper {

    /**
     * Static, so every helper's executor draws on this one queue. It holds at most 10 waiting
     * tasks before a pool grows past its core threads.
     */
    private static final BlockingQueue<Runnable> taskQueue = new ArrayBlockingQueue<>(10);
    //线程池
    private ThreadPoolExecutor executor;
    //内购服务
    private static IInAppBillingService billingService;
    //当前的Activity
    private final Activity activity;
    //事件监听器
    private final BillingListener listener;
    //当前内购助手持有的服务连接
    private static ServiceConnection serviceConnection;
    //发布的Payloads
    private Set<String> payloads;
    /**
     * 当前内购助手类,当前是否已经获取并绑定到内购服务了
     */
    private boolean bound;

    public InAppBillingHelper(Activity activity, BillingListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.payloads = new HashSet<>();
        // The pool has 4 core and 8 maximum threads, and extra threads end after 10 idle seconds.
        // With 4 tasks running, new ones wait in the queue, and the 11th waiting task starts a
        // fifth thread. Once 8 run and 10 wait, CallerRunsPolicy runs the next task on the calling
        // thread, so its callbacks arrive there.
        this.executor = new ThreadPoolExecutor(4, 8, 10, TimeUnit.SECONDS, taskQueue, new ThreadPoolExecutor.CallerRunsPolicy());
    }

    private void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Generate DeveloperPayload。
     */
    private String generatePayload(String skuId) {
        // The payload text is guid_skuId_millis, for example g_s_1000 before encoding. The
        // timestamp makes repeat purchases of one SKU yield different payloads unless they fall in
        // the same millisecond.
        long timeMillis = System.currentTimeMillis();
        // Base64.DEFAULT output ends with a line break, and the exact encoded string, break
        // included, is what isValidPayload must later match.
        String developerPayload = Base64.encodeToString((MyApplication.preferences.getGuid() + "_" + skuId + "_" + timeMillis).getBytes(), Base64.DEFAULT);
        payloads.add(developerPayload);
        LogUtils.e("Generate developerPayload:[" + developerPayload + "]");
        return developerPayload;
    }

    /**
     * 验证Payload是否有指定
     */
    private boolean isValidPayload(String developerPayload) {
        // Exact match against payloads generated by this instance only. A result handled by a
        // different or newly created helper finds an empty set and is rejected.
        return payloads.contains(developerPayload);
    }

    /********************内购步骤一：连接服务********************
     * 连接到Google Play内购服务
     */
    public void connect() {

        // Each call replaces the static connection, so disconnect() unbinds only the most recent
        // one.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // Android delivers ServiceConnection callbacks on the main thread, so onConnected
                // arrives there, after billingService is usable.
                billingService = IInAppBillingService.Stub.asInterface(iBinder);
                listener.onConnected();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // While this is null, disconnect() skips unbinding, and the other calls have no
                // service to use until it reconnects.
                billingService = null;
            }
        };

        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // From Android 5.0, bindService rejects implicit service intents, so the Play Store
        // package is set explicitly.
        intent.setPackage("com.android.vending");

        // True means only that the bind request was accepted; onServiceConnected may come later.
        bound = activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    /*****************内购步骤二：接收购买内购订单的结果，并处理数据******************
     * result INAPP data received.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // 999 matches the request code used in purchase(); other codes and a null Intent are
        // ignored with no callback.
        if (requestCode == 999 && data != null) {
            // A missing RESPONSE_CODE extra defaults to 0 and is treated as success.
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            LogUtils.e("Purchase success [purchaseData:" + purchaseData + "]");
            LogUtils.e("Purchase success [dataSignature:" + dataSignature + "]");
            // Any result code other than RESULT_OK ends here without calling the listener.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    if (responseCode == 0) {
                        // Purchase and the JSONObject below both parse purchaseData, and a
                        // JSONException from either is reported as a failure.
                        Purchase purchase = new Purchase(purchaseData, dataSignature);
                        JSONObject json = new JSONObject(purchaseData);
                        String developerPayload = json.optString("developerPayload");
                        if (isValidPayload(developerPayload)) {
                            listener.onPurchaseSuccess(purchase);
                        } else {
                            listener.onPurchaseFailed("Purchase failure, Illegal developerPayload!");
                        }
                    } else if (1 == responseCode) {
                        listener.onPurchaseCancelled();
                    } else {
                        listener.onPurchaseFailed("Purchase failure, code[" + responseCode + "]");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onPurchaseFailed("Purchase success,but parse data exception.");
                }
            }
        }
    }

    /****** 内购步骤三：消耗商品********/
    public void consumePurchase(final String token) {
        // Runs on the pool, so onConsumed fires on a worker thread. A RemoteException is only
        // logged, and the listener hears nothing.
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uses API version 3 and this app's package name, as every service call in
                    // this class does. The service's response code is passed through unchanged.
                    int result = billingService.consumePurchase(3, "com.pelnozo.proo", token);
                    listener.onConsumed(token, result);
                    LogUtils.e("商品消耗完成:" + result);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查询SKU详细信息并回调
     */
    public void querySkuDetails(final String skuId, final String skuType) {

        execute(new Runnable() {
            @Override
            public void run() {
                // Queries one SKU per call; each returned detail entry produces its own
                // onSkuDetailsLoaded call.
                ArrayList<String> skuList = new ArrayList<>(1);
                skuList.add(skuId);
                Bundle querySkus = new Bundle();
                querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
                try {
                    Bundle skuDetails = billingService.getSkuDetails(3, "com.pelnozo.proo", skuType, querySkus);
                    // A null bundle, a non-zero RESPONSE_CODE or an empty list ends the task
                    // without any callback.
                    if (skuDetails != null) {
                        int responseCode = skuDetails.getInt("RESPONSE_CODE");
                        if (responseCode == 0) {
                            ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
                            if (responseList != null && !responseList.isEmpty()) {
                                // The loop sits inside the try, so a JSONException on one entry
                                // skips the entries after it and is only logged.
                                for (String thisResponse : responseList) {
                                    LogUtils.e("Query skuDetails success:" + thisResponse);
                                    SkuDetails skuDetail = new SkuDetails(thisResponse);
                                    listener.onSkuDetailsLoaded(skuDetail);
                                }
                            }
                        }
                    }
                } catch (RemoteException e) {
                    // Only a RemoteException reaches onQueryError.
                    e.printStackTrace();
                    listener.onQueryError(e.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /********************取消连接服务********************/
    public void disconnect() {
        // Unbinds only while the service is connected and the bind was accepted. Clearing bound
        // makes a repeated call do nothing.
        if (billingService != null && bound) {
            activity.unbindService(serviceConnection);
            bound = false;
        }
    }

    /********************查询用户已拥有的商品或订阅，然后消耗掉********************/
    public void queryPurchases(final String skuId, final String skuType) {

        execute(new Runnable() {
            @Override
            public void run() {

                try {
                    Bundle ownedItems = billingService.getPurchases(3, "com.pelnozo.proo", skuType, null);
                    // A null bundle, a non-zero response or a RemoteException ends the task
                    // without a callback.
                    if (ownedItems != null && ownedItems.getInt("RESPONSE_CODE") == 0) {
                        ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                        ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                        ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                        ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                        // onConsumed with a null token and 0 reports that there was nothing to
                        // consume.
                        if (purchaseDataList == null || purchaseDataList.isEmpty()) {
                            listener.onConsumed(null, 0);
                            return;
                        }
                        try {

                            LogUtils.e("已查询出当前用户拥有的商品数量为：" + purchaseDataList.size() + "个");

                            // The three lists are read at the same index, so entry i of each
                            // describes one purchase. With owned SKUs [a, b] and skuId b, the
                            // match is at i = 1 and that entry's token is consumed.
                            for (int i = 0; i < purchaseDataList.size(); i++) {
                                String skuid = ownedSkus.get(i);
                                if (skuId.equals(skuid)) {
                                    String purchaseData = purchaseDataList.get(i);
                                    String signature = signatureList.get(i);
                                    Purchase purchase = new Purchase(purchaseData, signature);
                                    // Only the first match is consumed. consumePurchase queues a
                                    // new task, whose onConsumed carries the real token and
                                    // result.
                                    consumePurchase(purchase.getPurchaseToken());
                                    LogUtils.e("消耗商品：[skuId=" + skuid + ",purchaseData=" + purchaseData + ",signature=" + signature + "]");
                                    return;
                                }
                            }
                            // No owned item matched skuId.
                            listener.onConsumed(null, 0);

                        } catch (JSONException e) {
                            // A malformed entry stops the scan without calling the listener.
                            e.printStackTrace();
                        }

                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /********************发起购买内购********************/
    public void purchase(String productId, String productType) {
        LogUtils.e("正在进行商品[skuId:" + productId + ",skuType:" + productType + "]购买...");
        try {
            // Runs on the calling thread, unlike the queued calls. The payload is generated and
            // stored before the service answers, so it stays recorded even if no buy intent comes
            // back.
            Bundle buyIntentBundle = billingService.getBuyIntent(3, "com.pelnozo.proo", productId, productType, generatePayload(productId));
            // If the bundle or its BUY_INTENT is missing, the method returns with no callback.
            if (buyIntentBundle != null) {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                if (pendingIntent != null) {
                    Log.e("AAAAA", "发起内购=startIntentSenderForResult");
                    // The activity must pass its onActivityResult arguments to
                    // handleActivityResult for the outcome to reach the listener.
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 999, new Intent(), 0, 0, 0);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            listener.onPurchaseFailed(e.getMessage());
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            listener.onPurchaseFailed(e.getMessage());
        }
    }

    /**
     * Callbacks arrive on different threads. onConnected comes on the main thread. onConsumed,
     * onSkuDetailsLoaded and onQueryError come from pool threads, or the caller under
     * CallerRunsPolicy. The purchase callbacks come on whichever thread calls purchase() or
     * handleActivityResult().
     */
    public interface BillingListener {

        /**
         * When connect success to BillingService.
         */
        void onConnected();

        /**
         * When local inapp purchaseData check valid and Passed.
         */
        void onPurchaseSuccess(Purchase purchase);

        /**
         * When query skuDetails(product or subscription) success.
         */
        void onSkuDetailsLoaded(SkuDetails skuDetail);

        /**
         * When occur error.
         */
        void onQueryError(String errMessage);

        /**
         * When purchase has consumed.
         */
        void onConsumed(String token, int responseCode);

        /**
         * When user cancelled buy a product or a subscription.
         */
        void onPurchaseCancelled();

        /**
         * When local inapp purchaseData check valid and Failed.
         */
        void onPurchaseFailed(String errMessage);

    }

}
