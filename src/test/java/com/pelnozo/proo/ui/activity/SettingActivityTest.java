/*
 * Checks the settings screen's three toggles and its switch-account passphrase. openSettings
 * reaches settings from the me tab each time, so the second round reads the toggles as the stored
 * preferences left them. assertToggles compares both the app's preferences and the messaging
 * client's store. passphraseDialog opens the dialog that guards switching accounts.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.ixdadex.im.util.ImPreferences;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Each toggle turns off with one tap and, in the settings opened again, back on with one tap; stored, and vibration and ring reach the messaging client. */
    @Test
    public void togglesAreStoredAndReachTheMessagingClient() {
        MainActivity main = TestServer.login(TestServer.register(0));
        SettingActivity setting = openSettings(main);
        int[] toggles = {R.id.iv_shake_setting, R.id.iv_ringing_setting, R.id.iv_disturb};
        // A selected toggle means off: one tap selects each toggle, and assertToggles(false) then
        // expects every stored value to be false.
        for (int id : toggles) {
            assertFalse(setting.findViewById(id).isSelected());
            setting.findViewById(id).performClick();
            assertTrue(setting.findViewById(id).isSelected());
        }
        assertToggles(false);
        // Finishing and reopening the screen shows that the state comes from storage, not from the
        // old screen's views.
        setting.finish();

        setting = openSettings(main);
        for (int id : toggles) {
            assertTrue(setting.findViewById(id).isSelected());
            setting.findViewById(id).performClick();
            assertFalse(setting.findViewById(id).isSelected());
        }
        assertToggles(true);
    }

    /** Switch account: a wrong passphrase does nothing; the right one clears the preferences, closes every screen and routes to sign-in. */
    @Test
    public void switchAccountClosesEveryScreenAndSignsIn() {
        TestServer.Remote me = TestServer.register(0);
        MainActivity main = TestServer.login(me);
        SettingActivity setting = openSettings(main);
        Dialog dialog = passphraseDialog(setting);
        assertEquals("输入口令", ((TextView) dialog.findViewById(R.id.dialog_edit_title)).getText().toString());
        assertEquals("请输入口令", ((TextView) dialog.findViewById(R.id.et_dialog_edit)).getHint().toString());
        ((TextView) dialog.findViewById(R.id.et_dialog_edit)).setText("wrong");
        dialog.findViewById(R.id.dialog_edit_sure).performClick();
        // settle lets any handling of the wrong entry run before the test checks that nothing
        // changed.
        TestServer.settle(1);
        assertEquals(me.guid, MyApplication.preferences.getGuid());
        assertFalse(setting.isFinishing());

        // A fresh dialog is opened, so the right passphrase is typed into the one now showing.
        dialog = passphraseDialog(setting);
        ((TextView) dialog.findViewById(R.id.et_dialog_edit)).setText("PASSPHRASE_PLACEHOLDER");
        dialog.findViewById(R.id.dialog_edit_sure).performClick();
        // The right passphrase clears guid, token and account to empty strings straight away,
        // before any settle.
        assertEquals("", MyApplication.preferences.getGuid());
        assertEquals("", MyApplication.preferences.getToken());
        assertEquals("", MyApplication.preferences.getAccount());
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        // Splash starts first and then routes on to sign-in.
        TestServer.next(SplashActivity.class);
        TestServer.next(SignInActivity.class);
    }

    private static SettingActivity openSettings(MainActivity main) {
        main.selectTab(4);
        TestServer.settle(1);
        main.findViewById(R.id.tv_me_settings).performClick();
        return TestServer.next(SettingActivity.class);
    }

    private static Dialog passphraseDialog(SettingActivity setting) {
        setting.findViewById(R.id.tv_switch_account).performClick();
        TestServer.settle(1);
        return ShadowDialog.getLatestDialog();
    }

    private static void assertToggles(boolean on) {
        assertEquals(on, MyApplication.preferences.getIsShake());
        assertEquals(on, MyApplication.preferences.getIsRinging());
        assertEquals(on, MyApplication.preferences.getIsDisturb());
        // The default is the opposite of the expected value, so a missing key fails instead of
        // passing on the default; do-not-disturb is checked in the app's preferences only.
        assertEquals(on, ImPreferences.getInstance().getBoolean("is_shake", !on));
        assertEquals(on, ImPreferences.getInstance().getBoolean("is_ringing", !on));
    }
}
