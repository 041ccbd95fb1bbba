// Stand-in for the Google Play Store's in-app billing v3 service (the service that the Play Store,
// package com.android.vending, serves for com.android.vending.billing.InAppBillingService.BIND;
// not served here). A plain stand-in: SKU details for the ids asked, no owned purchases, and a buy
// intent whose screen answers unpaid (RESULT_OK with RESPONSE_CODE 1, cancelled). The host binds
// it and relays the buy screen's answer (the test-side start); it never answers paid by itself.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingService extends Service {

    public static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    /** The action of the buy screen's intent; its extras name the sku, type and developer payload. */
    public static final String PURCHASE = "com.android.vending.billing.PURCHASE";

    @Override
    public IBinder onBind(Intent intent) {
        return new IInAppBillingService.Stub() {
            @Override
            public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
                ArrayList<String> details = new ArrayList<>();
                try {
                    for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
                        details.add(new JSONObject().put("productId", sku).put("type", type).put("title", sku).toString());
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                Bundle result = new Bundle();
                result.putInt("RESPONSE_CODE", 0);
                result.putStringArrayList("DETAILS_LIST", details);
                return result;
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
                Intent buy = new Intent(PURCHASE).setPackage("com.android.vending")
                        .putExtra("ITEM_ID", sku).putExtra("ITEM_TYPE", type).putExtra("DEVELOPER_PAYLOAD", developerPayload);
                Bundle result = new Bundle();
                result.putInt("RESPONSE_CODE", 0);
                result.putParcelable("BUY_INTENT", PendingIntent.getActivity(InAppBillingService.this, 0, buy, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                return result;
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                Bundle result = new Bundle();
                result.putInt("RESPONSE_CODE", 0);
                result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
                result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
                result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
                return result;
            }

            @Override
            public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
                return 0;
            }
        };
    }

    /** The data that the buy screen started by a buy intent answers with RESULT_OK: not paid. */
    public Intent answer(Intent buy) {
        return new Intent().putExtra("RESPONSE_CODE", 1);
    }
}
