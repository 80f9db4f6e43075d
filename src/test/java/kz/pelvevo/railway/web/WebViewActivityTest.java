/*
 * Robolectric test that opens WebViewActivity with a target URL and a title in its intent extras,
 * then checks that the page was loaded and the title shown in the toolbar. It then feeds page
 * starts to the activity's WebViewClient by hand: the payment URL itself keeps the activity open,
 * while the same URL with "/fail" appended must finish it with RESULT_OK and the extra "pay" set
 * to "fail".
 */
package kz.pelvevo.railway.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import kz.pelvevo.railway.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheUrlAndReturnsThePaymentOutcomeOfTheReturnPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url_goto", "http://127.0.0.1:8089/pay/7")
                .putExtra("url_title", "Оплата");
        Activity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView shadowWebView = shadowOf(webView);

        assertEquals("http://127.0.0.1:8089/pay/7", shadowWebView.getLastLoadedUrl());
        assertEquals("Оплата", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // A start on the payment page itself is not a return address, so the activity must stay
        // open.
        shadowWebView.getWebViewClient().onPageStarted(webView, "http://127.0.0.1:8089/pay/7", null);
        assertFalse(activity.isFinishing());

        shadowWebView.getWebViewClient().onPageStarted(webView, "http://127.0.0.1:8089/pay/7/fail", null);
        ShadowActivity shadowActivity = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowActivity.getResultCode());
        assertEquals("fail", shadowActivity.getResultIntent().getStringExtra("pay"));
    }
}
