package com.welletor.xvideoDownloaderbrowserlite.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.unisob.vclibs.mads.AdsManager;
import com.welletor.xvideoDownloaderbrowserlite.R;

public class AboutActivity extends AppCompatActivity {


    public Toolbar toolbar;
    public ImageView giftIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Window window = getWindow();
        int sdkInt = Build.VERSION.SDK_INT;
        // FLAG_TRANSLUCENT_STATUS must be cleared, or the status bar
        // colour set below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        window.setStatusBarColor(Color.WHITE);
        if (sdkInt >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        AdsManager.getInstance(this).showBanner(findViewById(R.id.banner_container), AdsManager.bannerUnitIds[0], AdsManager.bannerFallbackIds[0]);
        giftIcon = findViewById(R.id.qrk);
        // Only the exact, case-sensitive string "true" shows the icon. Any other value, such as
        // "TRUE", hides it.
        if (AdsManager.showGiftIcon.equals("true")) {
            giftIcon.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.raw.gift).into(giftIcon);


        } else {
            giftIcon.setVisibility(View.GONE);

        }
        giftIcon.setOnClickListener(v -> {
            if (AdsManager.openInCustomTab.equals("true")) {
                // Open the link in a Chrome custom tab
                try {
                    Intent intentTab = new Intent(Intent.ACTION_VIEW);
                    Bundle bundle = new Bundle();
                    // Under the Custom Tabs protocol, the SESSION extra must be present, even as
                    // null, for Chrome to open the link as a custom tab instead of a normal tab.
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intentTab.putExtras(bundle);
                    intentTab.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor("#ffffff"));
                    intentTab.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    // Pinning the intent to Chrome means a device without Chrome throws here. The
                    // catch below then opens the link with any app that can.
                    intentTab.setPackage("com.android.chrome");
                    // FLAG_ACTIVITY_NEW_TASK is required because the
                    // launch uses the application context rather than this activity.
                    intentTab.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Context applicationContext = getApplicationContext();
                    intentTab.setData(Uri.parse(AdsManager.giftUrl));
                    ContextCompat.startActivity(applicationContext, intentTab, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsManager.giftUrl)));
                }
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsManager.giftUrl)));
            }
        });

        toolbar = findViewById(R.id.about_tool);
        toolbar.setTitle("About");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        toolbar.setNavigationOnClickListener(new listeners.BackNavigationListener(this));

    }

    @Override
    public final void onBackPressed() {
        // super is never called, so Back does not close this screen directly. SettingActivity
        // starts only from the callback passed to showInterstitial, which then finishes this
        // activity.
        AdsManager.getInstance(this).showInterstitial(this, () -> {
            startActivity(new Intent(AboutActivity.this, SettingActivity.class));
            finish();
        }, AdsManager.interstitialUnitId);

    }

}
