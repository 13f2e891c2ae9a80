/*
 * Shows a full-screen WebView that loads one fixed site, with a back image that runs the normal
 * back handling.
 */
package com.welletor.xvideoDownloaderbrowserlite.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welletor.xvideoDownloaderbrowserlite.R;

import androidx.appcompat.app.AppCompatActivity;

public class YouActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.youlayout);

        this.webView = findViewById(R.id.webView);
        // imgback calls onBackPressed, so it behaves like the system back key.
        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                YouActivity.this.onBackPressed();
            }
        });




        this.webView.setBackgroundColor(Color.parseColor("#ffffff"));
        // Turning off both focus modes keeps the WebView from taking focus, whether by touch or by
        // key navigation.
        this.webView.setFocusableInTouchMode(false);
        this.webView.setFocusable(false);
        this.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        this.webView.getSettings().setJavaScriptEnabled(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to another app.
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.getSettings().setBuiltInZoomControls(true);

        WebSettings webSettings = this.webView.getSettings();
        // The default font size comes from the font_size integer resource.
        webSettings.setDefaultFontSize(getResources().getInteger(R.integer.font_size));
        webSettings.setJavaScriptEnabled(true);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The page starts loading only after every setting above is in place, so the first page
        // already uses them.
        this.webView.loadUrl("https://www.youtube.com/");

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing FLAG_NOT_TOUCHABLE on every resume lets the window take touches again
        // each time it returns to the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
