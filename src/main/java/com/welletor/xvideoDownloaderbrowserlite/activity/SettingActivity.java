/*
 * Runs the settings screen, which sends taps on its category labels to their sub-screens, most of
 * them only after an interstitial ad has finished. It also shows a banner and an optional gift
 * link, both driven by string flags on AdsManager. onCreate lays out the window, finds the views
 * and attaches the listeners. onClick then dispatches by view id. Back presses share the
 * "MySharedPref" file with onCreate: the first one ever shows a rating dialog, and later ones
 * return to BrowserActivity after an ad.
 */
package com.welletor.xvideoDownloaderbrowserlite.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.unisob.vclibs.mads.AdsManager;
import com.welletor.xvideoDownloaderbrowserlite.R;
import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

import common.AdblockCheckListener;
import listeners.BackNavigationListener;
import dialog.RateUsDialogFragment;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;
    /**
     * The gift row and its image are shown together only when the gift flag is "true", and both
     * use the same click handler.
     */
    public RelativeLayout qrLayout;

    public ImageView qrImageView;
    public Toolbar toolbar;
    public TextView generalLabel, wallpaperLabel, bookmarkLabel, displayLabel, advanceLabel, aboutLabel;
    public Switch adblockSwitch;

    /**
     * Handle to the "MySharedPref" file, assigned in onCreate. onBackPressed writes the "rateus"
     * flag through it, so it must not run before onCreate has.
     */
    public SharedPreferences preferences;

    // Opens the gift link in Chrome as a custom tab
    public final void openInChromeTab() {
        try {
            Intent chrome = new Intent(Intent.ACTION_VIEW);
            Bundle arg = new Bundle();
            // A null binder under the custom-tabs session key asks for a custom tab without
            // binding to an existing session.
            arg.putBinder("android.support.customtabs.extra.SESSION", null);
            chrome.putExtras(arg);
            int color = Color.parseColor("#ffffff");
            chrome.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
            chrome.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            // Pinned to Chrome. If Chrome is missing, startActivity throws, the catch below logs
            // it, and the link opens with any app that can.
            chrome.setPackage("com.android.chrome");
            // NEW_TASK is required because the activity is started from the application context
            // rather than from this activity.
            chrome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Context context = this.getApplicationContext();
            chrome.setData(Uri.parse(AdsManager.giftUrl));

            ContextCompat.startActivity(context, chrome, null);

        } catch (Exception e) {
            e.printStackTrace();
            // The fallback uses this activity and sets no package, so the system picks whichever
            // app handles the URL.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsManager.giftUrl)));
        }
    }

    // Asks for a rating once; afterwards returns to the browser behind an ad
    @Override
    public final void onBackPressed() {
        SharedPreferences sharedPreferences = getSharedPreferences(
                "MySharedPref", MODE_PRIVATE);
        // Defaults to false, so on a fresh install the first back press shows the rating dialog
        // instead of leaving.
        boolean israte = sharedPreferences.getBoolean("rateus", false);


        if (!israte) {
            // The flag is stored before the dialog is shown, so the dialog appears at most once
            // even if the user dismisses it. The read above uses the same file name, so it sees
            // this write.
            SharedPreferences.Editor myEdit = preferences.edit();
            myEdit.putBoolean("rateus", true);
            myEdit.apply();

            DialogFragment dialogFragment = new RateUsDialogFragment();
            dialogFragment.show(getSupportFragmentManager(), "");
        } else {
            // Navigation waits for onAdFinished. finish() then removes this screen so that
            // BrowserActivity replaces it with a fade.
            AdsManager.getInstance(SettingActivity.this).showInterstitial(this, new AdsManager.AdCallback() {
                @Override
                public void onAdFinished() {
                    startActivity(new Intent(SettingActivity.this, BrowserActivity.class));
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    finish();
                }
            }, AdsManager.backAdType);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Apply the window insets
        View rootView = getWindow().getDecorView();
        // Pads only the top of the decor view by the status-bar height and leaves the other sides
        // at 0. For example, a 63px status bar gives padding (0, 63, 0, 0). The insets are
        // returned unconsumed so child views still receive them.
        rootView.setOnApplyWindowInsetsListener((view, insets) -> {
            Insets statusBars = insets.getInsets(WindowInsets.Type.statusBars());
            int statusBarHeight = statusBars.top; // Height of the status bar
            view.setPadding(0, statusBarHeight, 0, 0); // Apply the height to the top of the view
            return insets;
        });

        // Ensure the insets are dispatched
        ViewCompat.requestApplyInsets(rootView);

        // Make the status bar transparent
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));

        setContentView(R.layout.activity_setting);
        preferences = getSharedPreferences("MySharedPref", MODE_PRIVATE);

        // The banner always uses the first entry of both the unit-id array and the fallback-id
        // array.
        AdsManager.getInstance(this).showBanner(findViewById(R.id.banner_container),
                AdsManager.bannerUnitIds[0], AdsManager.bannerFallbackIds[0]);

        qrImageView = findViewById(R.id.qrk);
        qrLayout = findViewById(R.id.qrk_lyt);

        // Only the exact string "true" shows the gift. Any other value hides both views.
        if (AdsManager.showGiftIcon.equals("true")) {
            qrImageView.setVisibility(View.VISIBLE);
            qrLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.raw.gift).into(qrImageView);
        } else {
            qrImageView.setVisibility(View.GONE);
            qrLayout.setVisibility(View.GONE);
        }

        // Shared by the gift image and its row. An openInCustomTab value of "true" takes the
        // Chrome custom-tab path, and anything else opens a plain VIEW intent.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdsManager.openInCustomTab.equals("true")) {
                    openInChromeTab();
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsManager.giftUrl)));
                }
            }
        };

        qrImageView.setOnClickListener(clickListener);
        qrLayout.setOnClickListener(clickListener);


        toolbar = findViewById(R.id.setting_tool);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back_white));
        generalLabel = findViewById(R.id.general);
        wallpaperLabel = findViewById(R.id.wallpaper);
        bookmarkLabel = findViewById(R.id.bookmark);
        displayLabel = findViewById(R.id.display);
        advanceLabel = findViewById(R.id.advance);
        aboutLabel = findViewById(R.id.about);
        adblockSwitch = findViewById(R.id.adblock_check);
        // The switch reflects the current adblock state before its listener is attached below, so
        // this setChecked call does not trigger AdblockCheckListener.
        if (MyApplication.isAdblockEnabled()) {
            adblockSwitch.setChecked(true);
        } else {
            adblockSwitch.setChecked(false);
        }
        toolbar.setNavigationOnClickListener(new BackNavigationListener(this));
        generalLabel.setOnClickListener(this);
        wallpaperLabel.setOnClickListener(this);
        bookmarkLabel.setOnClickListener(this);
        displayLabel.setOnClickListener(this);
        advanceLabel.setOnClickListener(this);
        aboutLabel.setOnClickListener(this);
        adblockSwitch.setOnCheckedChangeListener(new AdblockCheckListener(this));
    }

    @Override
    public void onClick(View v) {
        // Every label except display is gated behind a click-type interstitial, and its target
        // screen starts only in onAdFinished. This screen stays open underneath.
        switch (v.getId()) {
            case R.id.general:
                AdsManager.getInstance(this).showInterstitial(this, new AdsManager.AdCallback() {
                    @Override
                    public void onAdFinished() {
                        startActivity(new Intent(SettingActivity.this, GeneralActivity.class));
                    }
                }, AdsManager.clickAdType);
                break;
            case R.id.wallpaper:
                AdsManager.getInstance(this).showInterstitial(this, new AdsManager.AdCallback() {
                    @Override
                    public void onAdFinished() {
                        startActivity(new Intent(SettingActivity.this, Wallpaper_Activity.class));
                    }
                }, AdsManager.clickAdType);
                break;
            case R.id.bookmark:
                AdsManager.getInstance(this).showInterstitial(this, new AdsManager.AdCallback() {
                    @Override
                    public void onAdFinished() {
                        startActivity(new Intent(SettingActivity.this, BookmarkSettings.class));
                    }
                }, AdsManager.clickAdType);
                break;
            case R.id.display:
                // Display settings open at once, with no ad.
                startActivity(new Intent(this, DisplaySettings.class));
                break;
            case R.id.advance:
                AdsManager.getInstance(this).showInterstitial(this, new AdsManager.AdCallback() {
                    @Override
                    public void onAdFinished() {
                        startActivity(new Intent(SettingActivity.this, AdavanceActivity.class));
                    }
                }, AdsManager.clickAdType);
                break;
            case R.id.about:
                AdsManager.getInstance(this).showInterstitial(this, new AdsManager.AdCallback() {
                    @Override
                    public void onAdFinished() {
                        startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                    }
                }, AdsManager.clickAdType);
                break;
        }
    }
}
