/*
 * One Robolectric test buys VIP from the Me tab. It waits for the plans to load, then checks their
 * labels and a price. A purchase made before Store.paid ends with the "Purchases cancel" toast.
 * The back button opens an exit dialog: "Stay" keeps the screen open, while the cancel button
 * closes it. After Store.paid, the second plan's purchase is checked through the server's VIP
 * days. The two text overloads read a TextView from an activity or from a dialog.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.pay.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipUsefulActivityTest {

    /** Buy VIP from the Me tab; unpaid ends with the code's message, paid gives the plan's days. */
    @Test
    public void buysVipFromTheMeTab() {
        TestServer.Remote me = TestServer.register(0);
        MainActivity main = TestServer.login(me);
        main.selectTab(4);
        TestServer.settle(1);
        main.findViewById(R.id.tv_me_vip).performClick();
        VipUsefulActivity vip = TestServer.next(VipUsefulActivity.class);
        // The third plan's label being filled is taken as the sign that the plans have loaded.
        TestServer.await("the plans", () -> text(vip, R.id.tv_month_three).length() > 0);
        assertEquals("1 month VIP", text(vip, R.id.tv_month_one));
        assertEquals("3 month VIP", text(vip, R.id.tv_month_two));
        assertEquals("6 month VIP", text(vip, R.id.tv_month_three));
        assertEquals("INR 199", text(vip, R.id.tv_average_three));

        vip.findViewById(R.id.arl_pay_one).performClick();
        // Store.paid has not been called yet, so the purchase answered here is expected to end
        // with the cancel toast.
        Store.answer(vip);
        TestServer.await("the unpaid message", () -> "Purchases cancel".equals(ShadowToast.getTextOfLatestToast()));

        vip.findViewById(R.id.iv_back_dating_plaza).performClick();
        TestServer.settle(1);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Stay", text(exit, R.id.dialog_two_btn_sure));
        // The dialog's confirm button reads "Stay", and tapping it keeps the VIP screen open.
        exit.findViewById(R.id.dialog_two_btn_sure).performClick();
        TestServer.settle(1);
        assertFalse(vip.isFinishing());

        Store.paid();
        vip.findViewById(R.id.arl_pay_two).performClick();
        Store.answer(vip);
        // The server is polled until it reports 90 VIP days for the user, matching the 3-month
        // plan bought on the second row.
        TestServer.await("90 VIP days", () -> "90".equals(me.post("/apolloplatform/setting/myinfo.json")
                .getAsJsonObject("userDetail").get("vipDays").getAsString()));

        vip.findViewById(R.id.iv_back_dating_plaza).performClick();
        TestServer.settle(1);
        // On the exit dialog, the cancel button leaves the VIP screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_btn_cancel).performClick();
        assertTrue(vip.isFinishing());
        // The server sells to this user through the store, not its web page: no VIP plans entry.
        assertEquals(View.GONE, main.findViewById(R.id.tv_me_vip_plans).getVisibility());
        // A paid user logs in again (the login reports the payment to app events).
        TestServer.login(me);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
