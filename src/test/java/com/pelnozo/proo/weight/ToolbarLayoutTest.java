package com.pelnozo.proo.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnozo.proo.R;
import com.pelnozo.proo.base.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ToolbarLayout inflating its layout_toolbar through data binding and applying its tb_* attributes. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarLayoutTest {

    /** The web screen binds activity_webview and titles its toolbar. */
    @Test
    public void webViewScreenShowsTitleAndUpArrow() {
        // The extra as ARouterHelper.navigateWebView sends it (WebViewParams through the JSON service).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("shareParams", "{\"url\":\"about:blank\",\"title\":\"Terms\"}");
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        ToolbarLayout toolbar = screen.findViewById(R.id.toolbar_layout);
        assertEquals("Terms", toolbar.binding.title.getText().toString());
        assertEquals(View.VISIBLE, toolbar.binding.title.getVisibility());
        // tb_show_back defaults to true: the inner toolbar is the action bar and shows the up arrow.
        assertNotNull(toolbar.binding.androidToolbar.getNavigationIcon());
    }

    /** Attributes land at the indices ToolbarLayout reads; a left text replaces the up arrow and closes the screen. */
    @Test
    public void attributesFillTheSlots() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ToolbarLayout toolbar = new ToolbarLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tb_title, "Hello")
                .addAttribute(R.attr.tb_left_text, "Close")
                .addAttribute(R.attr.tb_right_text, "Save")
                .build());

        assertEquals("Hello", toolbar.binding.title.getText().toString());
        assertEquals("Save", toolbar.binding.rightText.getText().toString());
        assertEquals(View.VISIBLE, toolbar.binding.rightText.getVisibility());
        assertEquals(View.GONE, toolbar.binding.leftImage.getVisibility());
        assertNull(toolbar.binding.androidToolbar.getNavigationIcon());

        toolbar.binding.leftText.performClick();
        assertTrue(activity.isFinishing());
    }
}
