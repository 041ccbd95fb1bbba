/*
 * Walks the login screen from the launcher. Missing fields give validation toasts, and a wrong
 * password is refused without starting anything. The right password starts MainActivity and stores
 * the guid and password in MyApplication.preferences. The same MainActivity controller is then
 * driven through all six tabs and recreated, to check that exactly one tab fragment sits in the
 * content container afterwards.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** From the launcher: an empty account and a wrong password are refused with their messages, the right one opens MainActivity. */
    @Test
    public void logsInAndOpensMain() {
        TestServer.Remote me = TestServer.register(0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestServer.next(SignInActivity.class).findViewById(R.id.tv_login_in).performClick();
        LoginActivity login = TestServer.next(LoginActivity.class);
        TextView account = login.findViewById(R.id.et_account);
        TextView password = login.findViewById(R.id.et_password_login);
        View done = login.findViewById(R.id.tv_login_in_login);

        // With both fields empty, the account message is expected. Once the account is filled, the
        // password message follows.
        done.performClick();
        assertEquals(login.getString(R.string.fill_in_the_account_name), ShadowToast.getTextOfLatestToast());
        account.setText(me.account);
        done.performClick();
        assertEquals(login.getString(R.string.fill_in_the_password), ShadowToast.getTextOfLatestToast());

        // Appending one character makes a wrong password for an existing account.
        password.setText(me.password + "x");
        done.performClick();
        TestServer.await("the refusal", () -> login.getString(R.string.login_failed).equals(ShadowToast.getTextOfLatestToast()));
        // A null here means the refused login started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        password.setText(me.password);
        done.performClick();
        // A controller is kept, not just the activity, so that the home screen can be recreated
        // later.
        ActivityController<MainActivity> home = TestServer.started(MainActivity.class).setup();
        assertTrue(login.isFinishing());
        assertEquals(me.guid, MyApplication.preferences.getGuid());
        assertEquals(me.password, MyApplication.preferences.getPassword());

        // Recreated (a rotation) after every tab was opened, the home screen shows one tab, with no restored tab left beside it.
        for (int tab = 0; tab < 6; tab++) {
            home.get().selectTab(tab);
            // Each tab switch is given time to run before the next one.
            TestServer.settle(1);
        }
        home.recreate();
        TestServer.settle(1);
        int tabs = 0, shown = 0;
        for (Fragment tab : home.get().getSupportFragmentManager().getFragments()) {
            // Only fragments placed in fl_main_content count, since a fragment's id is its
            // container id. Fragments anywhere else are ignored.
            if (tab.getId() == R.id.fl_main_content) {
                tabs++;
                shown += tab.isHidden() ? 0 : 1;
            }
        }
        // More than one fragment here would mean the restored tabs were kept next to the newly
        // selected one.
        assertEquals(1, tabs);
        assertEquals(1, shown);
    }
}
