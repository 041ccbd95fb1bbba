/*
 * Walks Me, Settings and My account. The account screen's ids are checked first. The password is
 * then changed, which the server's login confirms by accepting only the new one and which also
 * updates the stored password. Finally an e-mail is bound and shows on the account screen on
 * return. Both forms are ChangePwdActivity. The account screen is paused while a form is open and
 * resumed after it finishes, as it would be when covered by another activity.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    /** Me, Settings, My account: the password is changed (the old one then fails), an e-mail is bound and shows on return. */
    @Test
    public void changesPasswordAndBindsEmail() {
        TestServer.Remote me = TestServer.register(0);
        MainActivity main = TestServer.login(me);
        main.selectTab(4);
        TestServer.settle(1);
        main.findViewById(R.id.tv_me_settings).performClick();
        TestServer.next(SettingActivity.class).findViewById(R.id.tv_user_setting).performClick();
        // A controller is kept so that the account screen can be paused and resumed around each
        // form.
        ActivityController<MyAccountActivity> screen = TestServer.started(MyAccountActivity.class).setup();
        MyAccountActivity account = screen.get();
        TextView email = account.findViewById(R.id.tv_email);
        assertEquals(me.guid, text(account, R.id.tv_user_id));
        assertEquals(me.account, text(account, R.id.tv_account_id));
        // Before any binding, the e-mail row shows its call to action.
        assertEquals("Set E-mail Account", email.getText().toString());

        account.findViewById(R.id.tv_password).performClick();
        // The account screen is paused as the form covers it. The resume after the form finishes
        // is what refreshes it.
        screen.pause();
        ChangePwdActivity password = TestServer.next(ChangePwdActivity.class);
        // The form fills in the current password from the stored one.
        assertEquals(me.password, text(password, R.id.et_ori_pwd));
        password.findViewById(R.id.tv_done_pwd).performClick();
        // Submitting with the new password empty is refused.
        assertEquals("Text cannot be empty", ShadowToast.getTextOfLatestToast());
        ((TextView) password.findViewById(R.id.et_new_pwd)).setText("secret9");
        password.findViewById(R.id.tv_done_pwd).performClick();
        TestServer.await("the password changed", password::isFinishing);
        screen.resume();
        // The server now refuses the old password with "0" and accepts the new one with "1".
        assertEquals("0", me.post("/apolloplatform/user/login.json", "account", me.account, "password", me.password).get("isSucceed").getAsString());
        assertEquals("1", me.post("/apolloplatform/user/login.json", "account", me.account, "password", "secret9").get("isSucceed").getAsString());
        assertEquals("secret9", MyApplication.preferences.getPassword());

        email.performClick();
        screen.pause();
        // The e-mail form is the same ChangePwdActivity, showing its two address fields.
        ChangePwdActivity mail = TestServer.next(ChangePwdActivity.class);
        TextView address = mail.findViewById(R.id.et_input_mail);
        TextView again = mail.findViewById(R.id.et_re_input_mail);
        mail.findViewById(R.id.tv_done_pwd).performClick();
        // Empty addresses are refused first; different addresses are refused next.
        assertEquals("Text cannot be empty", ShadowToast.getTextOfLatestToast());
        address.setText("me@example.com");
        again.setText("you@example.com");
        mail.findViewById(R.id.tv_done_pwd).performClick();
        assertEquals("Inconsistencies in mailboxes！", ShadowToast.getTextOfLatestToast());
        again.setText("me@example.com");
        mail.findViewById(R.id.tv_done_pwd).performClick();
        TestServer.await("the e-mail bound", mail::isFinishing);
        screen.resume();
        // The bound address shows once the account screen is resumed.
        assertEquals("me@example.com", email.getText().toString());
        assertEquals("me@example.com", me.post("/apolloplatform/setting/myinfo.json").getAsJsonObject("userDetail")
                .getAsJsonObject("userBase").get("email").getAsString());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

}
