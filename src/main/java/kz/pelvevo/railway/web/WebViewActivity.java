package kz.pelvevo.railway.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import kz.pelvevo.railway.R;

/**
 * Opens the "url_goto" extra, titled with "url_title" when given. When a page whose last path
 * segment is "success" or "fail" starts loading (the payment page's return address), the screen
 * closes with that word as the "pay" result extra.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("url_title");
        if (title != null) {
            getSupportActionBar().setTitle(title);
        }

        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                String page = Uri.parse(url).getLastPathSegment();
                if ("success".equals(page) || "fail".equals(page)) {
                    setResult(RESULT_OK, new Intent().putExtra("pay", page));
                    finish();
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url_goto"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
