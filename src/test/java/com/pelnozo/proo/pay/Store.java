package com.pelnozo.proo.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.android.vending.billing.InAppBillingService;
import com.pelnozo.proo.TestServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * The store's side of a purchase in a test: the buy screen that the app started with
 * startIntentSenderForResult is answered as the billing stand-in answers it (unpaid), or, once a
 * test has called {@link #paid()}, with a purchase carrying the developer payload the app sent.
 */
public final class Store {
    private static Application paidIn;
    private static int orders;

    private Store() {
    }

    /** From now on, in this test, the store answers a buy screen paid. */
    public static void paid() {
        paidIn = RuntimeEnvironment.getApplication();
    }

    /** Waits for the buy screen that the activity started and delivers the store's answer to it. */
    public static void answer(Activity activity) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] buy = new Intent[1];
        TestServer.await("the buy screen", () -> (buy[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(InAppBillingService.PURCHASE, buy[0].getAction());
        Intent data = paidIn == app ? purchase(buy[0]) : new InAppBillingService().answer(buy[0]);
        shadowOf(activity).receiveResult(buy[0], Activity.RESULT_OK, data);
    }

    private static Intent purchase(Intent buy) {
        try {
            String order = "GPA.0000-" + ++orders + "-" + System.currentTimeMillis();
            JSONObject purchase = new JSONObject().put("orderId", order).put("packageName", "com.pelnozo.proo")
                    .put("productId", buy.getStringExtra("ITEM_ID")).put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0).put("developerPayload", buy.getStringExtra("DEVELOPER_PAYLOAD"))
                    .put("purchaseToken", "token-" + order);
            return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", purchase.toString())
                    .putExtra("INAPP_DATA_SIGNATURE", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
