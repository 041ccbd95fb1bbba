/*
 * Runs the web purchase flow against TestServer. A registered user logs in, opens the VIP plans
 * from the me tab and picks the first plan, which starts WebViewActivity. The test fetches the
 * page the WebView loaded, finds the onPurchaseClick call in its HTML, and invokes the registered
 * JavaScript bridge with those arguments. It then answers the store, presses back and confirms the
 * dialog.
 */
package com.pelnozo.proo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.pay.Store;
import com.pelnozo.proo.ui.activity.MainActivity;
import com.pelnozo.proo.ui.activity.MyInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /** The web purchase page loads the server's page, and its buy button runs the billing chain to the unpaid end. */
    @Test
    public void buysThroughThePageUnpaid() throws Exception {
        TestServer.Remote me = TestServer.register(0);
        me.post("/apolloplatform/sys/uploadLocation.json", "locationInfo",
                "{\"locationInfo\":{\"country\":\"Thailand\",\"city\":\"Bangkok\",\"latitude\":13.7,\"longitude\":100.5}}");
        MainActivity main = TestServer.login(me);
        main.selectTab(4);
        TestServer.await("the VIP plans entry", () -> main.findViewById(R.id.tv_me_vip_plans).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tv_me_vip_plans).performClick();
        MyInfoActivity plans = TestServer.next(MyInfoActivity.class);
        TestServer.await("the tiers", () -> ((TextView) plans.findViewById(R.id.tv_month_one)).getText().length() > 0);
        plans.findViewById(R.id.arl_pay_one).performClick();
        WebViewActivity web = TestServer.next(WebViewActivity.class);
        WebView view = web.findViewById(R.id.webview);
        String html;
        // Robolectric's WebView renders nothing, so the test takes the last loaded URL and fetches
        // the HTML from the server itself.
        try (InputStream in = new URL(shadowOf(view).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Captures the two quoted arguments of the page's bridge call; group 1 is the product id,
        // expected to be "7days".
        Matcher buy = Pattern.compile("jsBridgerHandler\\.onPurchaseClick\\('([^']+)', '([^']+)'\\)").matcher(html);
        // Passing the HTML as the message shows the page when no call is found.
        assertTrue(html, buy.find());
        assertEquals("7days", buy.group(1));

        ((WebViewActivity.JsPurchaseBridge) shadowOf(view).getJavascriptInterface("jsBridgerHandler")).onPurchaseClick(buy.group(1), buy.group(2));
        // Calls the bridge as the page's script would, then answers the pending store request. No
        // Store.paid() comes first, so the flow is expected to end with the "Purchases cancel"
        // toast.
        Store.answer(web);
        TestServer.await("the unpaid message", () -> "Purchases cancel".equals(ShadowToast.getTextOfLatestToast()));

        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestServer.settle(1);
        // Presses the first button of the dialog that back raised; the screen must stay open
        // afterward.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_btn_sure).performClick();
        assertFalse(web.isFinishing());
    }
}
