package com.pelnozo.proo.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConstantTest {

    @Test
    public void encodeHeadInfoEscapesWhatHeadersRefuse() {
        assertEquals("Caf\\u00e9 \\u4f60\\u000a!", Constant.encodeHeadInfo("Café 你\n!"));
        assertEquals("plain ascii ~", Constant.encodeHeadInfo("plain ascii ~"));
    }
}
