/*
 * Shows the Twitter home page in a full-screen WebView with JavaScript on, a single-column layout
 * and zoom controls. A back image calls the normal back handling. On each resume the window is
 * made touchable again.
 */
package com.welletor.xvideoDownloaderbrowserlite.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.welletor.xvideoDownloaderbrowserlite.R;

import androidx.appcompat.app.AppCompatActivity;

public class TwitActivity extends AppCompatActivity{

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.twilayout);
        webView = findViewById(R.id.webView);
        ImageView imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Behaves exactly like the system back button.
                onBackPressed();
            }
        });
        webView.setBackgroundColor(Color.parseColor("#ffffff"));
        // Keeping the WebView out of focus means the page does not take keyboard focus when it
        // opens.
        webView.setFocusableInTouchMode(false);
        webView.setFocusable(false);

        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setBuiltInZoomControls(true);
        WebSettings webSettings = webView.getSettings();
        // The default font size comes from an integer resource, so it can vary by configuration.
        webSettings.setDefaultFontSize(getResources().getInteger(R.integer.font_size));
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.loadUrl("https://www.twitter.com/");
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Clears FLAG_NOT_TOUCHABLE on every resume, so the window accepts touches even if that
        // flag was left set on it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
