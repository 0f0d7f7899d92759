/*
 * Loads a URL handed over in the start intent into a WebView with JavaScript enabled and shows the
 * intent's title above it. Back walks the page history before it closes the screen.
 */
package cn.com.elromex.newenergy.view.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;

/**
 * Shows a web page inside the app, under a title bar with a back button.
 */
public class WebViewActivity extends Activity {
    private WebView webView;

    /**
     * The "url" and "title" extra keys set here are the ones onCreate reads, so both places must
     * change together.
     */
    public static void loadUrl(Context context, String url, String title) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of passing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * The activity closes only when the WebView has no earlier page to return to.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
