/*
 * Shows a web page full screen in a WebView with a back button. The page loads with JavaScript on,
 * built-in zoom controls, a font size taken from resources and a single-column layout.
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

public class PrivacyPolicyActivity extends AppCompatActivity {
    public WebView webView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.privacy_policy);
        webView = findViewById(R.id.webView);
        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyPolicyActivity.this.onBackPressed();
            }
        });
        webView.setBackgroundColor(Color.parseColor("#ffffff"));
        // Keeping the WebView unfocusable stops it from taking focus when the page loads.
        webView.setFocusableInTouchMode(false);
        webView.setFocusable(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setBuiltInZoomControls(true);
        WebSettings settings = webView.getSettings();
        settings.setDefaultFontSize(getResources().getInteger(R.integer.font_size));
        settings.setJavaScriptEnabled(true);
        // SINGLE_COLUMN fits content to the screen width wherever the WebView still supports that
        // layout.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.loadUrl("https://www.google.com");
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Clearing FLAG_NOT_TOUCHABLE each time the screen resumes ensures the window accepts
        // touches again if that flag was set on it; clearing an unset flag has no effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
