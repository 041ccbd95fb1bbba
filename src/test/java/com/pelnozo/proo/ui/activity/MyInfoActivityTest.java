/*
 * Checks that a user placed where the server sells through a web page buys through that page from
 * three entries: the VIP plans screen, the VIP cards and the diamond packs. The page address comes
 * back from the server in the err field of the location reply. Each tap must open WebViewActivity
 * on that page with a serviceId query. The query must end in a per-entry number (102, 103 or 201)
 * followed by the shared tail that holds the version, the user's guid and the package name.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.base.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {

    /** A user placed where the server sells through its web page buys from the VIP plans page and the cards. */
    @Test
    public void tiersAndCardsOpenTheWebPurchasePage() {
        TestServer.Remote me = TestServer.register(0);
        // Sends a Jakarta location before login so that the server's later reply for this user
        // names the web page.
        me.post("/apolloplatform/sys/uploadLocation.json", "locationInfo",
                "{\"locationInfo\":{\"country\":\"Indonesia\",\"city\":\"Jakarta\",\"latitude\":-6.2,\"longitude\":106.8}}");
        // The page URL is read from the err field of this reply; every URL the test expects to see
        // opened must start with it.
        String page = me.post("/apolloplatform/reply/uplocateinfo.json").get("err").getAsString();
        // The shared end of every expected URL; it includes this user's guid.
        String query = "&version=1.0.2&userId=" + me.guid + "&packageName=com.pelnozo.proo";
        MainActivity main = TestServer.login(me);
        main.selectTab(4);
        // The entry becomes visible asynchronously, so the test waits for it before the tap.
        TestServer.await("the VIP plans entry", () -> main.findViewById(R.id.tv_me_vip_plans).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.tv_me_vip_plans).performClick();
        MyInfoActivity plans = TestServer.next(MyInfoActivity.class);
        // The tiers load from the server; a non-empty label on the third tier shows they are
        // bound.
        TestServer.await("the tiers", () -> ((TextView) plans.findViewById(R.id.tv_month_three)).getText().length() > 0);
        assertEquals("3 month VIP", ((TextView) plans.findViewById(R.id.tv_month_two)).getText().toString());
        // The second tier is expected to open the page with a URL ending in 102 and the shared
        // tail.
        plans.findViewById(R.id.arl_pay_two).performClick();
        assertOpens(page, "102" + query);

        main.findViewById(R.id.tv_me_vip).performClick();
        VipUsefulActivity vip = TestServer.next(VipUsefulActivity.class);
        TestServer.await("the cards", () -> ((TextView) vip.findViewById(R.id.tv_month_three)).getText().length() > 0);
        vip.findViewById(R.id.arl_pay_three).performClick();
        assertOpens(page, "103" + query);

        main.findViewById(R.id.tv_me_diamonds).performClick();
        MyDiamondActivity diamonds = TestServer.next(MyDiamondActivity.class);
        RecyclerView packs = diamonds.findViewById(R.id.mydiamond_activity_recyclerview);
        TestServer.await("the packs", () -> packs.getChildCount() > 0);
        packs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        assertOpens(page, "201" + query);
    }

    /**
     * Takes the next started activity as the web screen and reads the URL its WebView last loaded.
     * The URL must begin with the page followed by ?serviceId= and must end with the given tail.
     * The URL itself is the failure message, so a mismatch shows what was actually opened.
     */
    private static void assertOpens(String page, String end) {
        WebViewActivity web = TestServer.next(WebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(page + "?serviceId=") && url.endsWith(end));
    }
}
