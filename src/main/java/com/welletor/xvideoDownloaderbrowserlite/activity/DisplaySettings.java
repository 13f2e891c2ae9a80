/*
 * Builds the display-settings screen: an edge-to-edge window, a native ad, an optional gift icon
 * linking to AdsManager.giftUrl, and three switches plus a text-size row. Switch states come from
 * MyApplication before their handlers are attached, so restoring them fires no callbacks. Back
 * runs through an interstitial whose callback opens SettingActivity with a fade and finishes this
 * screen.
 */
package com.welletor.xvideoDownloaderbrowserlite.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.unisob.vclibs.mads.AdsManager;
import com.welletor.xvideoDownloaderbrowserlite.R;
import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

public class DisplaySettings extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public int selectedValue;
    public Switch blackStatusSwitch;
    public Toolbar toolbar;
    public Switch fullScreenSwitch;
    public Switch hideStatusSwitch;
    /**
     * Acts as a clickable row rather than showing a value; no text is set on it here.
     */
    public TextView textSizeView;
    public ImageView giftIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draw behind the system bars with a transparent status bar
        View decorView = getWindow().getDecorView();
        // Installed before setContentView; requestApplyInsets then asks for a fresh inset dispatch
        // so the listener runs on this window.
        decorView.setOnApplyWindowInsetsListener(common.EdgeToEdgeInsetsListener.INSTANCE);
        ViewCompat.requestApplyInsets(decorView);
        // A transparent status bar lets the content drawn behind it show through.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        setContentView(R.layout.activity_display_settings);
        // Needs the inflated layout, so it comes after setContentView; before that, findViewById
        // returns null.
        AdsManager.getInstance(this).showNative(findViewById(R.id.native_container), AdsManager.nativeUnitId, AdsManager.nativeFallbackIds[0]);
        giftIcon = findViewById(R.id.qrk);
        // Only the exact string "true" shows the icon; any other value, such as "TRUE", hides it.
        if (AdsManager.showGiftIcon.equals("true")) {
            giftIcon.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.raw.gift).into(giftIcon);


        } else {
            // With the icon gone it takes no space and receives no clicks, so the listener below
            // does nothing.
            giftIcon.setVisibility(View.GONE);

        }
        giftIcon.setOnClickListener(v -> {
            if (AdsManager.openInCustomTab.equals("true")) {
                // Open the link in a Chrome custom tab
                try {
                    Intent intentTab = new Intent(Intent.ACTION_VIEW);
                    Bundle bundle = new Bundle();
                    // The session extra marks the intent as a custom tab; a null binder means no
                    // bound session.
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intentTab.putExtras(bundle);
                    intentTab.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor("#ffffff"));
                    intentTab.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    // If Chrome is missing, the launch throws, and the catch below opens
                    // the link with any app.
                    intentTab.setPackage("com.android.chrome");
                    // FLAG_ACTIVITY_NEW_TASK is required when starting from the
                    // application context.
                    intentTab.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Context applicationContext = getApplicationContext();
                    intentTab.setData(Uri.parse(AdsManager.giftUrl));
                    ContextCompat.startActivity(applicationContext, intentTab, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Started from the activity, so no NEW_TASK flag is needed here.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsManager.giftUrl)));
                }
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsManager.giftUrl)));
            }
        });


        toolbar = findViewById(R.id.display_tool);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back_white));
        hideStatusSwitch = findViewById(R.id.hide_status);
        fullScreenSwitch = findViewById(R.id.full_screen);
        blackStatusSwitch = findViewById(R.id.black_status);
        textSizeView = findViewById(R.id.text_size);
        // Switch states are restored before the listeners are attached, so setChecked here calls
        // no handler.
        hideStatusSwitch.setChecked(MyApplication.isHideStatusEnabled());
        fullScreenSwitch.setChecked(MyApplication.isFullScreenEnabled());
        // Read straight from prefs with default false, so with no stored "black_status" key the
        // switch starts off.
        blackStatusSwitch.setChecked(MyApplication.prefs.getBoolean("black_status", false));
        toolbar.setNavigationOnClickListener(new listeners.BackNavigationListener(this));
        hideStatusSwitch.setOnCheckedChangeListener(new listeners.HideStatusCheckListener());
        fullScreenSwitch.setOnCheckedChangeListener(new listeners.FullScreenCheckListener());
        blackStatusSwitch.setOnCheckedChangeListener(new listeners.BlackStatusCheckListener());
        toolbar.setNavigationOnClickListener(new listeners.BackNavigationListener(this));
        // TextSizeClickListener receives this activity as its context.
        textSizeView.setOnClickListener(new listeners.TextSizeClickListener(this));
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so Back alone never closes the screen; leaving happens only in the
        // callback given to showInterstitial.
        AdsManager.getInstance(this).showInterstitial(this, () -> {
            startActivity(new Intent(this, SettingActivity.class));
            // This screen is finished, so Back from SettingActivity does not return here.
            finish();
            // Applied right after startActivity and finish so that the fade replaces the default
            // transition for this change.
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }, AdsManager.interstitialUnitId);

    }
}
