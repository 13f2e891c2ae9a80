/*
 * Builds the advanced-settings screen. The window is set to draw edge to edge, the layout is
 * inflated, a native ad is placed, and an optional gift icon opens a configured link in a Chrome
 * custom tab or in any app that can open it. Two switches and two text rows are filled from
 * MyApplication before their handlers are attached, so restoring the saved state does not fire
 * them. Back shows an interstitial first, and only its callback moves to SettingActivity.
 */
package com.welletor.xvideoDownloaderbrowserlite.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class AdavanceActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public String selectedValue;
    /**
     * Show the current text encoding and URL box mode, read from MyApplication when the screen
     * opens.
     */
    public TextView textEncodingValue, urlBoxValue;
    public Toolbar toolbar;
    public Switch allowSiteSwitch;
    public Switch cookiesSwitch;
    public LinearLayout textEncodingLayout;
    public LinearLayout urlBoxLayout;
    public ImageView giftIcon;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draw behind the system bars with a transparent status bar
        View decorView = getWindow().getDecorView();
        // The insets listener is set on the decor view before the layout is inflated, and
        // requestApplyInsets asks the system to dispatch insets again so the listener runs for
        // this window.
        decorView.setOnApplyWindowInsetsListener(common.EdgeToEdgeInsetsListener.INSTANCE);
        ViewCompat.requestApplyInsets(decorView);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        setContentView(R.layout.activity_adavance);
        // Must follow setContentView, because findViewById finds the container only once the
        // layout is inflated.
        AdsManager.getInstance(this).showNative(findViewById(R.id.native_container), AdsManager.nativeUnitId, AdsManager.nativeFallbackIds[0]);
        giftIcon = findViewById(R.id.qrk);
        // The flag is a string, so only the exact lowercase "true" shows the icon; "True" or "1"
        // hides it.
        if (AdsManager.showGiftIcon.equals("true")) {
            giftIcon.setVisibility(View.VISIBLE);
            // Glide loads the raw gift resource only in the visible branch, so a hidden icon never
            // decodes it.
            Glide.with(this).load(R.raw.gift).into(giftIcon);


        } else {
            // GONE also removes the icon's space from the layout, and a gone view gets no clicks,
            // so the listener below stays idle.
            giftIcon.setVisibility(View.GONE);

        }
        giftIcon.setOnClickListener(v -> {
            if (AdsManager.openInCustomTab.equals("true")) {
                // Open the link in a Chrome custom tab
                try {
                    Intent intentTab = new Intent(Intent.ACTION_VIEW);
                    Bundle bundle = new Bundle();
                    // The session extra is what marks this as a custom-tab intent; a null binder
                    // opens the tab without a bound session.
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intentTab.putExtras(bundle);
                    intentTab.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor("#ffffff"));
                    intentTab.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    // If Chrome is missing, the launch throws, and the catch below opens
                    // the link with any app.
                    intentTab.setPackage("com.android.chrome");
                    // FLAG_ACTIVITY_NEW_TASK is needed because the launch uses
                    // the application context.
                    intentTab.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Context applicationContext = getApplicationContext();
                    intentTab.setData(Uri.parse(AdsManager.giftUrl));
                    ContextCompat.startActivity(applicationContext, intentTab, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    // This fallback starts from the activity itself, so it needs no NEW_TASK flag.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsManager.giftUrl)));
                }
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsManager.giftUrl)));
            }
        });

        toolbar = findViewById(R.id.advance_tool);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back_white));


        allowSiteSwitch = findViewById(R.id.allow_site);
        cookiesSwitch = findViewById(R.id.cookies);
        textEncodingLayout = findViewById(R.id.text_encoding);
        textEncodingValue = findViewById(R.id.text_encoding_select);
        urlBoxLayout = findViewById(R.id.url_box);
        urlBoxValue = findViewById(R.id.url_box_select);


        // Saved state is set before the listeners are attached below; setChecked on a switch with
        // no listener yet fires no callback, so opening the screen does not invoke the handlers.
        allowSiteSwitch.setChecked(MyApplication.isAllowSiteEnabled());
        cookiesSwitch.setChecked(MyApplication.isCookiesEnabled());
        textEncodingValue.setText(MyApplication.getTextEncoding());
        urlBoxValue.setText(MyApplication.getUrlBoxMode());
        allowSiteSwitch.setOnCheckedChangeListener(new listeners.AllowSiteCheckListener());
        cookiesSwitch.setOnCheckedChangeListener(new listeners.CookiesCheckListener());
        toolbar.setNavigationOnClickListener(new listeners.BackNavigationListener(this));
        textEncodingLayout.setOnClickListener(new listeners.TextEncodingClickListener(this));
        urlBoxLayout.setOnClickListener(new listeners.UrlBoxClickListener(this));
    }

    @Override
    public final void onBackPressed() {
        // super is not called; SettingActivity opens only from the interstitial callback, which
        // then finishes this activity.
        AdsManager.getInstance(this).showInterstitial(this, () -> {
            startActivity(new Intent(AdavanceActivity.this, SettingActivity.class));
            finish();
            // overridePendingTransition must follow startActivity and finish directly for the fade
            // to apply to this transition.
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }, AdsManager.interstitialUnitId);

    }
}
