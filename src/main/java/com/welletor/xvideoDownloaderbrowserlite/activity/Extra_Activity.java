/*
 * Shows a landing screen between launch and the browser. It draws edge to edge behind a
 * transparent status bar and fills a container with a native ad. Its single button shows a
 * full-screen ad before opening BrowserActivity.
 */
package com.welletor.xvideoDownloaderbrowserlite.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.unisob.vclibs.mads.AdsManager;
import com.welletor.xvideoDownloaderbrowserlite.R;

import common.EdgeToEdgeInsetsListener;

public class Extra_Activity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_extra);
        View decorView = getWindow().getDecorView();
        decorView.setOnApplyWindowInsetsListener(EdgeToEdgeInsetsListener.INSTANCE);
        // Requesting insets right away makes the shared listener run for the current layout
        // instead of waiting for the next inset change.
        ViewCompat.requestApplyInsets(decorView);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        // Only the first entry of nativeFallbackIds is passed here.
        AdsManager.getInstance(this).showNative(findViewById(R.id.native_container), AdsManager.nativeUnitId, AdsManager.nativeFallbackIds[0]);
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Move on to the browser once the interstitial is done
                AdsManager.getInstance(Extra_Activity.this).showInterstitial(Extra_Activity.this, new AdsManager.AdCallback() {
                    @Override
                    public final void onAdFinished() {
                        // The browser starts only from onAdFinished, so leaving this screen depends
                        // on AdsManager calling it.
                        Extra_Activity.this.startActivity(new Intent(Extra_Activity.this, BrowserActivity.class));
                        Extra_Activity.this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        // Finishing after starting the browser keeps this screen off the back
                        // stack, so Back from the browser does not return here.
                        Extra_Activity.this.finish();
                    }
                }, AdsManager.interstitialUnitId);
            }
        });
    }
}
