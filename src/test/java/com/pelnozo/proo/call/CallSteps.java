package com.pelnozo.proo.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.pay.Store;
import com.pelnozo.proo.ui.activity.MainActivity;
import com.pelnozo.proo.ui.activity.MyDiamondActivity;
import com.pelnozo.proo.ui.activity.OtherUserDetailActivity;
import com.pelnozo.proo.ui.activity.VipUsefulActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Steps of the call tests: the profile's video button, the code's dialogs, and buying VIP and diamonds in the app. */
final class CallSteps {
    private static long lastVideoTap;

    private CallSteps() {
    }

    /** Discover tab: the first user's profile, once loaded. */
    static OtherUserDetailActivity profile(MainActivity main, String name) {
        main.selectTab(2);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        TestServer.await("the hot users", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        TestServer.settle(1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        OtherUserDetailActivity profile = TestServer.next(OtherUserDetailActivity.class);
        TestServer.await("the profile", () -> name.equals(((TextView) profile.findViewById(R.id.tv_title_detail)).getText().toString()));
        return profile;
    }

    /** Taps the profile's video button (the screen drops taps less than 3 s apart). */
    static void video(OtherUserDetailActivity profile) {
        TestServer.await("3 s since the last tap", () -> System.currentTimeMillis() - lastVideoTap > 3100);
        lastVideoTap = System.currentTimeMillis();
        profile.findViewById(R.id.tv_video).performClick();
    }

    /** The code's two-button dialog on the screen: checks its text and presses its first button. */
    static void confirm(FragmentActivity screen, int text) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("doubleBtnDialog");
        assertEquals(screen.getString(text), ((TextView) dialog.getDialog().findViewById(R.id.dialog_two_btn_content)).getText().toString());
        dialog.getDialog().findViewById(R.id.dialog_two_btn_sure).performClick();
    }

    /** The screen the app started, with its controller (to end it as the system does after finish()). */
    static <T extends Activity> ActivityController<T> opened(Class<T> type) {
        return TestServer.started(type).setup();
    }

    /** Waits for the screen to finish and ends it as the system does (it leaves the event bus). */
    static void closed(ActivityController<? extends Activity> screen) {
        TestServer.await("the " + screen.get().getClass().getSimpleName() + " to finish", screen.get()::isFinishing);
        screen.pause().stop().destroy();
    }

    /** The screens the app has started since, each of the given type (e.g. the chat it opens after a call). */
    static void started(Class<? extends Activity> type) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertEquals(type.getName(), next.getComponent().getClassName());
        }
    }

    /** On the VIP page the upgrade dialog opened: buys the first plan with the store set paid, then leaves. */
    static void buyVip(TestServer.Remote me) {
        ActivityController<VipUsefulActivity> page = opened(VipUsefulActivity.class);
        VipUsefulActivity vip = page.get();
        TestServer.await("the plans", () -> ((TextView) vip.findViewById(R.id.tv_month_three)).getText().length() > 0);
        Store.paid();
        vip.findViewById(R.id.arl_pay_one).performClick();
        Store.answer(vip);
        TestServer.await("VIP days on the server", () -> !"0".equals(me.post("/apolloplatform/setting/myinfo.json").getAsJsonObject("userDetail").get("vipDays").getAsString()));
        leave(page, R.id.iv_back_dating_plaza);
        TestServer.await("VIP days in the app", () -> Integer.parseInt(MyApplication.preferences.getVipDays()) > 0);
    }

    /** On the diamond page the diamonds dialog opened: buys the first pack with the store set paid, then leaves. */
    static void buyDiamonds(TestServer.Remote me) {
        ActivityController<MyDiamondActivity> page = opened(MyDiamondActivity.class);
        MyDiamondActivity diamonds = page.get();
        RecyclerView packs = diamonds.findViewById(R.id.mydiamond_activity_recyclerview);
        TestServer.await("the packs", () -> packs.getAdapter() != null && packs.getAdapter().getItemCount() > 0);
        TestServer.settle(1);
        Store.paid();
        packs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        Store.answer(diamonds);
        TestServer.await("diamonds on the server", () -> me.post("/apolloplatform/setting/myinfo.json").getAsJsonObject("userDetail").getAsJsonObject("userBean").get("counts").getAsInt() >= 100);
        leave(page, R.id.iv_back_setting);
        TestServer.await("diamonds in the app", () -> MyApplication.preferences.getBeanCount() >= 100);
    }

    /** The page's back button, "Later" in its dialog, and the end the system gives a finished screen. */
    private static void leave(ActivityController<? extends FragmentActivity> page, int back) {
        FragmentActivity screen = page.get();
        screen.findViewById(back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("doubleBtnDialog");
        dialog.getDialog().findViewById(R.id.dialog_two_btn_cancel).performClick();
        closed(page);
    }
}
