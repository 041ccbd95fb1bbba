package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void logsInAndOpensMain() {
        TestServer.Remote me = TestServer.register(0);
        TestServer.login(me);
        assertEquals(me.guid, MyApplication.preferences.getGuid());
    }
}
