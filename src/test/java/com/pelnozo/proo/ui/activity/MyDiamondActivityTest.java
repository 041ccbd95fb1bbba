/*
 * Drives the diamond shop from start to finish against the test server. A new user, whose balance
 * reads 0, opens the shop from the Me tab, waits for the four packs and buys twice through the
 * stubbed store. The first purchase is left unpaid and must end in the cancel toast. After
 * Store.paid(), the second purchase must credit its pack, and the balance is read back from the
 * server, not from the screen.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.pay.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyDiamondActivityTest {

    /** Buy diamonds from the Me tab; unpaid ends with the code's message, paid credits the pack. */
    @Test
    public void buysDiamondsFromTheMeTab() {
        TestServer.Remote me = TestServer.register(0);
        MainActivity main = TestServer.login(me);
        main.selectTab(4);
        // Lets the Me tab finish its pending work before its diamonds entry is tapped.
        TestServer.settle(1);
        main.findViewById(R.id.tv_me_diamonds).performClick();
        MyDiamondActivity diamonds = TestServer.next(MyDiamondActivity.class);
        assertEquals("0", ((TextView) diamonds.findViewById(R.id.tv_diamond_balance)).getText().toString());
        RecyclerView packs = diamonds.findViewById(R.id.mydiamond_activity_recyclerview);
        // The pack list fills asynchronously, so the test waits for all four rows before it reads
        // positions 0 and 1.
        TestServer.await("the packs", () -> packs.getChildCount() == 4);
        assertEquals("100 diamonds", text(pack(packs, 0), R.id.tv_diamond_num));
        assertEquals("INR279.0", text(pack(packs, 1), R.id.tv_diamond_price));

        pack(packs, 0).findViewById(R.id.ll_item).performClick();
        // Delivers the store's reply to the shop; no payment has been set up yet, so the purchase
        // must end as cancelled.
        Store.answer(diamonds);
        TestServer.await("the unpaid message", () -> "Purchases cancel".equals(ShadowToast.getTextOfLatestToast()));

        Store.paid();
        pack(packs, 1).findViewById(R.id.ll_item).performClick();
        Store.answer(diamonds);
        // Starting from a balance of 0, the server's counts field must reach 300, so the unpaid
        // first purchase must have credited nothing.
        TestServer.await("300 diamonds", () -> me.post("/apolloplatform/setting/myinfo.json")
                .getAsJsonObject("userDetail").getAsJsonObject("userBean").get("counts").getAsInt() == 300);
    }

    /**
     * Works only on a row that is already bound, because findViewHolderForAdapterPosition returns
     * null for a position that is not laid out; callers wait for the rows first.
     */
    private static View pack(RecyclerView packs, int position) {
        return packs.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
