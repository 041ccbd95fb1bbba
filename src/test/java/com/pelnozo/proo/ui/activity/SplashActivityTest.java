package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void routesToSignInWithoutStoredAccount() {
        assertEquals(SignInActivity.class.getName(), nextScreen());
    }

    @Test
    public void routesToMainWithStoredToken() {
        MyApplication.preferences.setToken("token");
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    /** A stored account and password log in again; once the password is changed elsewhere, they lead to sign-in. */
    @Test
    public void logsInWithStoredAccountUntilItIsRefused() {
        TestServer.Remote me = TestServer.register(0);
        MyApplication.preferences.setAccount(me.account);
        MyApplication.preferences.setPassword(me.password);
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals(me.guid, MyApplication.preferences.getGuid());
        assertFalse(MyApplication.preferences.getToken().isEmpty());

        me.post("/apolloplatform/setting/modifypwd", "password", me.password, "newPassword", "other1", "confirmPassword", "other1");
        MyApplication.preferences.setToken("");
        assertEquals(SignInActivity.class.getName(), nextScreen());
        assertEquals("", MyApplication.preferences.getToken());
    }

    private String nextScreen() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        TestServer.await("the route", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }
}
