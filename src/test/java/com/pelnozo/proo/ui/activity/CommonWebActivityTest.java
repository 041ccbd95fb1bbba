/*
 * Checks that the links in the description texts of the sign-in and register screens open
 * CommonWebActivity with the right title and URL. It also checks that both the back arrow and the
 * system back finish that screen. open fires a link by calling its ClickableSpan directly, without
 * a simulated touch. assertShows compares the title view and the WebView's last loaded URL with a
 * string resource.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    /** The terms and privacy links of the sign-in and sign-up screens open their pages; back closes them. */
    @Test
    public void termsAndPrivacyOpenAndClose() {
        TestServer.start();
        // With the server started but no user logged in, the launcher leads to SignInActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        SignInActivity signIn = TestServer.next(SignInActivity.class);
        TextView signInLinks = signIn.findViewById(R.id.tv_desc_sign_in);
        // Span index 0 is expected to be the terms link and index 1 the privacy link, in the order
        // getSpans returns them.
        CommonWebActivity terms = open(signInLinks, 0);
        assertShows(terms, "Terms of Service", R.string.user_agreement_connet);
        // The first page is closed with its own back arrow, the second with the system back, so
        // both exits are covered.
        terms.findViewById(R.id.common_web_iv_left).performClick();
        assertTrue(terms.isFinishing());
        CommonWebActivity privacy = open(signInLinks, 1);
        assertShows(privacy, "Privacy Policy", R.string.privacy_agreement_connet);
        privacy.onBackPressed();
        assertTrue(privacy.isFinishing());

        signIn.findViewById(R.id.tv_sign_up).performClick();
        SelectCountryActivity country = TestServer.next(SelectCountryActivity.class);
        RecyclerView countries = country.findViewById(R.id.rv_country);
        // Row 1 is tapped next, and findViewHolderForAdapterPosition returns null for a row that
        // is not laid out yet. So the test waits until more than one country is shown.
        TestServer.await("the countries", () -> countries.getChildCount() > 1);
        countries.findViewHolderForAdapterPosition(1).itemView.performClick();
        country.findViewById(R.id.tv_continue).performClick();
        RegisterActivity register = TestServer.next(RegisterActivity.class);
        // The register screen's description carries the same two links in the same order as the
        // sign-in screen.
        assertShows(open(register.findViewById(R.id.tv_desc_register), 0), "Terms of Service", R.string.user_agreement_connet);
        assertShows(open(register.findViewById(R.id.tv_desc_register), 1), "Privacy Policy", R.string.privacy_agreement_connet);
    }

    /** Taps the link-th link of the text, as a tap on it lands on its span. */
    private static CommonWebActivity open(TextView text, int link) {
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[link].onClick(text);
        // This picks up the activity that the span's onClick started.
        return TestServer.next(CommonWebActivity.class);
    }

    /**
     * The expected URL is a string resource resolved through the web activity. The shadow reports
     * the last URL passed to the WebView.
     */
    private static void assertShows(CommonWebActivity web, String title, int url) {
        assertEquals(title, ((TextView) web.findViewById(R.id.common_web_tv_title)).getText().toString());
        assertEquals(web.getString(url), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
