/*
 * Robolectric tests check which screen SplashActivity opens next, and that it stops listening for
 * location updates once destroyed. Before each test, setUp starts the shared test server and
 * grants fine location permission. Each routing test stores a token, an account and password, or
 * nothing in MyApplication.preferences, then calls nextScreen. nextScreen builds a fresh splash
 * and waits for the intent it starts. The stored-account test uses nextScreen twice, so each call
 * must read only the intents started after it.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // Granted here so the splash is allowed to register location listeners, which
        // stopsLocationUpdatesWhenDestroyed counts on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void routesToSignInWithoutStoredAccount() {
        assertEquals(SignInActivity.class.getName(), nextScreen());
    }

    @Test
    public void routesToMainWithStoredToken() {
        // No account is registered in this test, so the splash picks main from a non-empty token
        // alone.
        MyApplication.preferences.setToken("token");
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    /** A stored account and password log in again; once the password is changed elsewhere, they lead to sign-in. */
    @Test
    public void logsInWithStoredAccountUntilItIsRefused() {
        TestServer.Remote me = TestServer.register(0);
        MyApplication.preferences.setAccount(me.account);
        MyApplication.preferences.setPassword(me.password);
        // Only the account and password are stored, so reaching main means the splash logged in
        // and then saved the server's guid and a fresh token.
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals(me.guid, MyApplication.preferences.getGuid());
        assertFalse(MyApplication.preferences.getToken().isEmpty());

        // The password is changed on the server through the user's own session, so the stored
        // password no longer works.
        me.post("/apolloplatform/setting/modifypwd", "password", me.password, "newPassword", "other1", "confirmPassword", "other1");
        // Clearing the token makes the next splash log in with the stored password instead of
        // going straight to main.
        MyApplication.preferences.setToken("");
        assertEquals(SignInActivity.class.getName(), nextScreen());
        assertEquals("", MyApplication.preferences.getToken());
    }

    /** The splash listens to the network provider while it is open and stops when it is destroyed. */
    @Test
    public void stopsLocationUpdatesWhenDestroyed() {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Enabling the network provider gives the splash a provider to subscribe to; the assertion
        // below expects at least one listener.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        splash.destroy();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    /**
     * The one-element array carries the intent out of the lambda, which may only capture
     * effectively final locals.
     */
    private String nextScreen() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so a later call in the same test
        // sees only activities started after this one.
        TestServer.await("the route", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }
}
