/*
 * Shows a grid of ten wallpaper choices and remembers which one the user picked. onCreate sets up
 * edge-to-edge insets, the layout, banner and native ads and an optional gift icon. It then reads
 * the saved index from SharedPreferences and passes it to showWallpaper, which, for indexes 1 to
 * 10, leaves one of the ten wallpaper ImageViews visible. Tapping a card shows its wallpaper,
 * saves its index through one shared editor and calls openSettingsAfterAd, which opens
 * SettingActivity from the interstitial's onAdFinished callback. Pressing back also goes through
 * an interstitial before BrowserActivity is opened.
 */
package com.welletor.xvideoDownloaderbrowserlite.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.unisob.vclibs.mads.AdsManager;
import com.welletor.xvideoDownloaderbrowserlite.R;

import common.EdgeToEdgeInsetsListener;


public class Wallpaper_Activity extends AppCompatActivity {


    /**
     * Gift icon, shown or hidden from AdsManager.showGiftIcon; when tapped it opens
     * AdsManager.giftUrl.
     */
    public ImageView giftImage;

    /**
     * Wallpaper previews wall_1 to wall_10, where wallpaperImageN belongs to index N;
     * showWallpaper leaves one of them VISIBLE and the rest GONE.
     */
    public ImageView wallpaperImage1;
    public ImageView wallpaperImage2;
    public ImageView wallpaperImage3;
    public ImageView wallpaperImage4;
    public ImageView wallpaperImage5;
    public ImageView wallpaperImage6;
    public ImageView wallpaperImage7;
    public ImageView wallpaperImage8;
    public ImageView wallpaperImage9;
    public ImageView wallpaperImage10;

    /**
     * Index into the AdsManager banner and native id arrays, so every ad slot here uses the
     * first entry.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * Tappable cards pic_1 to pic_10; tapping picCardN selects index N, the same number used for
     * wallpaperImageN and stored under "wallpaper_index".
     */
    public CardView picCard1, picCard2, picCard3, picCard4, picCard5, picCard6, picCard7, picCard8, picCard9, picCard10;

    /**
     * Toolbar whose navigation icon opens SettingActivity directly, with no interstitial.
     */
    public Toolbar settingToolbar;


    /**
     * Order matters here. Insets are set up before setContentView, and every findViewById comes
     * after it, since lookups made before a layout is set return null. The saved index is applied
     * before the click listeners are added, so the first frame already shows the stored wallpaper.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Routes window insets for the whole window through the shared EdgeToEdgeInsetsListener
        // instance.
        View decorView = getWindow().getDecorView();
        decorView.setOnApplyWindowInsetsListener(EdgeToEdgeInsetsListener.INSTANCE);
        // Asks for a new insets pass now, so the listener runs for the current window instead of
        // waiting for the next layout change.
        ViewCompat.requestApplyInsets(decorView);
        // A transparent status bar lets the content drawn under it show through.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));

        setContentView(R.layout.activity_wallpaper2);


        this.settingToolbar = (Toolbar) findViewById(R.id.setting_tool);
        // Replaces the navigation icon with the white back arrow; its click handler is set further
        // down.
        this.settingToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back_white));





        // The banner slot takes its main id and its fallback id from AdsManager's arrays at index
        // ZERO_VALUE.
        AdsManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdsManager.bannerUnitIds[ZERO_VALUE], AdsManager.bannerFallbackIds[ZERO_VALUE]);
        // The native ad's main id is the single AdsManager.nativeUnitId field, while its fallback
        // still comes from an array at index 0.
        AdsManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.native_container), AdsManager.nativeUnitId, AdsManager.nativeFallbackIds[ZERO_VALUE]);



        this.giftImage = (ImageView) findViewById(R.id.qrk);
        // The flag is a String compared with equals("true"), so only that exact lowercase value
        // shows the icon. Any other value hides it with GONE, which also removes its space from
        // the layout.
        if (AdsManager.showGiftIcon.equals("true")) {
            this.giftImage.setVisibility(View.VISIBLE);
            // Glide loads the raw gift resource straight into the ImageView, with the request tied
            // to this activity's lifecycle.
            Glide.with(this).load(R.raw.gift).into(this.giftImage);
        } else {
            this.giftImage.setVisibility(View.GONE);
        }
        // The listener is set in both branches, but a GONE view is not drawn and cannot be tapped,
        // so it only takes effect while the icon is visible.
        this.giftImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same string-flag check as for the icon: "true" tries the custom-tab intent
                // first, and any other value opens giftUrl with a plain ACTION_VIEW intent.
                if (AdsManager.openInCustomTab.equals("true")) {
                    // Open the link in a Chrome custom tab
                    try {
                        // Custom Tabs request built by hand: the SESSION extra marks the intent as
                        // a custom tab even with a null binder. The intent is pinned to Chrome, so
                        // if Chrome cannot take it the exception is caught and printed, and the
                        // link opens with any app that can.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Bundle bundle = new Bundle();
                        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                        intent.putExtras(bundle);
                        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor("#ffffff"));
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        intent.setPackage("com.android.chrome");
                        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the
                        // application context rather than an Activity; without it the start would
                        // throw and fall into the catch block.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Context applicationContext = getApplicationContext();
                        intent.setData(Uri.parse(AdsManager.giftUrl));
                        ContextCompat.startActivity(applicationContext, intent, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsManager.giftUrl)));
                    }
                } else {
                    // Plain ACTION_VIEW started from this activity, so the system picks any app
                    // that can handle the link.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsManager.giftUrl)));
                }
            }
        });



        this.picCard1 = (CardView) findViewById(R.id.pic_1);
        this.picCard2 = (CardView) findViewById(R.id.pic_2);
        this.picCard3 = (CardView) findViewById(R.id.pic_3);
        this.picCard4 = (CardView) findViewById(R.id.pic_4);
        this.picCard5 = (CardView) findViewById(R.id.pic_5);
        this.picCard6 = (CardView) findViewById(R.id.pic_6);
        this.picCard7 = (CardView) findViewById(R.id.pic_7);
        this.picCard8 = (CardView) findViewById(R.id.pic_8);
        this.picCard9 = (CardView) findViewById(R.id.pic_9);
        this.picCard10 = (CardView) findViewById(R.id.pic_10);


        // These ten images must be bound before showWallpaper runs below, since every case calls
        // setVisibility on all ten fields.
        this.wallpaperImage1 = (ImageView) findViewById(R.id.wall_1);
        this.wallpaperImage2 = (ImageView) findViewById(R.id.wall_2);
        this.wallpaperImage3 = (ImageView) findViewById(R.id.wall_3);
        this.wallpaperImage4 = (ImageView) findViewById(R.id.wall_4);
        this.wallpaperImage5 = (ImageView) findViewById(R.id.wall_5);
        this.wallpaperImage6 = (ImageView) findViewById(R.id.wall_6);
        this.wallpaperImage7 = (ImageView) findViewById(R.id.wall_7);
        this.wallpaperImage8 = (ImageView) findViewById(R.id.wall_8);
        this.wallpaperImage9 = (ImageView) findViewById(R.id.wall_9);
        this.wallpaperImage10 = (ImageView) findViewById(R.id.wall_10);


        // One private preferences file, "MySharedPref", holds the choice. The editor made here is
        // captured by all ten card listeners and reused on every tap.
        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // With nothing saved yet the index defaults to 1, so a first visit shows wall_1.
        int selectedWallpaperIndex = sharedPreferences.getInt("wallpaper_index", 1);
        // A stored value outside 1 to 10 matches no case in showWallpaper and leaves every image
        // at its layout-defined visibility.
        showWallpaper(selectedWallpaperIndex);


        // Unlike a card tap, the toolbar's back icon opens SettingActivity without an ad and
        // leaves this activity on the back stack.
        this.settingToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Wallpaper_Activity.this, SettingActivity.class));
                Wallpaper_Activity.this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });


        // Each card listener repeats the same three steps with its own index: update the visible
        // wallpaper, save the index, then start the ad-gated move to settings.
        this.picCard1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showWallpaper(1);
                editor.putInt("wallpaper_index", 1);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the tap does not wait on storage.
                editor.apply();
                // Called only after saving, so the index is already stored even when the settings
                // screen opens and this activity finishes right away.
                openSettingsAfterAd();
            }
        });



        this.picCard2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showWallpaper(2);
                editor.putInt("wallpaper_index", 2);
                editor.apply();
                openSettingsAfterAd();
            }
        });



        // Worked case: tapping pic_3 shows wall_3 and stores 3. On the next onCreate, getInt
        // returns 3, so showWallpaper(3) shows wall_3 again.
        this.picCard3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showWallpaper(3);
                editor.putInt("wallpaper_index", 3);
                editor.apply();
                openSettingsAfterAd();
            }
        });



        this.picCard4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showWallpaper(4);
                editor.putInt("wallpaper_index", 4);
                editor.apply();
                openSettingsAfterAd();
            }
        });



        this.picCard5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showWallpaper(5);
                editor.putInt("wallpaper_index", 5);
                editor.apply();
                openSettingsAfterAd();
            }
        });



        this.picCard6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showWallpaper(6);
                editor.putInt("wallpaper_index", 6);
                editor.apply();
                openSettingsAfterAd();
            }
        });


        this.picCard7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showWallpaper(7);
                editor.putInt("wallpaper_index", 7);
                editor.apply();
                openSettingsAfterAd();
            }
        });



        this.picCard8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showWallpaper(8);
                editor.putInt("wallpaper_index", 8);
                editor.apply();
                openSettingsAfterAd();
            }
        });


        this.picCard9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showWallpaper(9);
                editor.putInt("wallpaper_index", 9);
                editor.apply();
                openSettingsAfterAd();
            }
        });



        // Card 10 is the last index showWallpaper handles. An eleventh card would need a new
        // field, a new switch case and a listener like this one.
        this.picCard10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showWallpaper(10);
                editor.putInt("wallpaper_index", 10);
                editor.apply();
                openSettingsAfterAd();
            }
        });

    }

    /**
     * Shows an interstitial of type AdsManager.clickAdType with this activity as host.
     * SettingActivity is started only inside onAdFinished, so the move to settings depends on
     * AdsManager calling that method.
     */
    public final void openSettingsAfterAd() {
        AdsManager.getInstance(this).showInterstitial(Wallpaper_Activity.this, new AdsManager.AdCallback() {
            @Override
            public void onAdFinished() {
                startActivity(new Intent(Wallpaper_Activity.this, SettingActivity.class));
                // overridePendingTransition is called right after startActivity so the fade
                // animations apply to that transition.
                Wallpaper_Activity.this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                // finish removes this instance, so going back from SettingActivity does not land
                // on this wallpaper grid.
                finish();
            }
        }, AdsManager.clickAdType);
    }


    /**
     * Takes an index from 1 to 10, sets the wallpaperImage with that number VISIBLE and sets the
     * other nine GONE, which also hides any image shown before. Any other number matches no case
     * and changes nothing.
     */
    public final void showWallpaper(int number) {
        switch (number) {
            case 1:
                wallpaperImage1.setVisibility(View.VISIBLE);
                wallpaperImage2.setVisibility(View.GONE);
                wallpaperImage3.setVisibility(View.GONE);
                wallpaperImage4.setVisibility(View.GONE);
                wallpaperImage5.setVisibility(View.GONE);
                wallpaperImage6.setVisibility(View.GONE);
                wallpaperImage7.setVisibility(View.GONE);
                wallpaperImage8.setVisibility(View.GONE);
                wallpaperImage9.setVisibility(View.GONE);
                wallpaperImage10.setVisibility(View.GONE);
                break;
            case 2:
                wallpaperImage1.setVisibility(View.GONE);
                wallpaperImage2.setVisibility(View.VISIBLE);
                wallpaperImage3.setVisibility(View.GONE);
                wallpaperImage4.setVisibility(View.GONE);
                wallpaperImage5.setVisibility(View.GONE);
                wallpaperImage6.setVisibility(View.GONE);
                wallpaperImage7.setVisibility(View.GONE);
                wallpaperImage8.setVisibility(View.GONE);
                wallpaperImage9.setVisibility(View.GONE);
                wallpaperImage10.setVisibility(View.GONE);
                break;
            case 3:
                wallpaperImage1.setVisibility(View.GONE);
                wallpaperImage2.setVisibility(View.GONE);
                wallpaperImage3.setVisibility(View.VISIBLE);
                wallpaperImage4.setVisibility(View.GONE);
                wallpaperImage5.setVisibility(View.GONE);
                wallpaperImage6.setVisibility(View.GONE);
                wallpaperImage7.setVisibility(View.GONE);
                wallpaperImage8.setVisibility(View.GONE);
                wallpaperImage9.setVisibility(View.GONE);
                wallpaperImage10.setVisibility(View.GONE);
                break;
            case 4:
                wallpaperImage1.setVisibility(View.GONE);
                wallpaperImage2.setVisibility(View.GONE);
                wallpaperImage3.setVisibility(View.GONE);
                wallpaperImage4.setVisibility(View.VISIBLE);
                wallpaperImage5.setVisibility(View.GONE);
                wallpaperImage6.setVisibility(View.GONE);
                wallpaperImage7.setVisibility(View.GONE);
                wallpaperImage8.setVisibility(View.GONE);
                wallpaperImage9.setVisibility(View.GONE);
                wallpaperImage10.setVisibility(View.GONE);
                break;
            case 5:
                wallpaperImage1.setVisibility(View.GONE);
                wallpaperImage2.setVisibility(View.GONE);
                wallpaperImage3.setVisibility(View.GONE);
                wallpaperImage4.setVisibility(View.GONE);
                wallpaperImage5.setVisibility(View.VISIBLE);
                wallpaperImage6.setVisibility(View.GONE);
                wallpaperImage7.setVisibility(View.GONE);
                wallpaperImage8.setVisibility(View.GONE);
                wallpaperImage9.setVisibility(View.GONE);
                wallpaperImage10.setVisibility(View.GONE);
                break;
            case 6:
                wallpaperImage1.setVisibility(View.GONE);
                wallpaperImage2.setVisibility(View.GONE);
                wallpaperImage3.setVisibility(View.GONE);
                wallpaperImage4.setVisibility(View.GONE);
                wallpaperImage5.setVisibility(View.GONE);
                wallpaperImage6.setVisibility(View.VISIBLE);
                wallpaperImage7.setVisibility(View.GONE);
                wallpaperImage8.setVisibility(View.GONE);
                wallpaperImage9.setVisibility(View.GONE);
                wallpaperImage10.setVisibility(View.GONE);
                break;
            case 7:
                wallpaperImage1.setVisibility(View.GONE);
                wallpaperImage2.setVisibility(View.GONE);
                wallpaperImage3.setVisibility(View.GONE);
                wallpaperImage4.setVisibility(View.GONE);
                wallpaperImage5.setVisibility(View.GONE);
                wallpaperImage6.setVisibility(View.GONE);
                wallpaperImage7.setVisibility(View.VISIBLE);
                wallpaperImage8.setVisibility(View.GONE);
                wallpaperImage9.setVisibility(View.GONE);
                wallpaperImage10.setVisibility(View.GONE);
                break;
            case 8:
                wallpaperImage1.setVisibility(View.GONE);
                wallpaperImage2.setVisibility(View.GONE);
                wallpaperImage3.setVisibility(View.GONE);
                wallpaperImage4.setVisibility(View.GONE);
                wallpaperImage5.setVisibility(View.GONE);
                wallpaperImage6.setVisibility(View.GONE);
                wallpaperImage7.setVisibility(View.GONE);
                wallpaperImage8.setVisibility(View.VISIBLE);
                wallpaperImage9.setVisibility(View.GONE);
                wallpaperImage10.setVisibility(View.GONE);
                break;
            case 9:
                wallpaperImage1.setVisibility(View.GONE);
                wallpaperImage2.setVisibility(View.GONE);
                wallpaperImage3.setVisibility(View.GONE);
                wallpaperImage4.setVisibility(View.GONE);
                wallpaperImage5.setVisibility(View.GONE);
                wallpaperImage6.setVisibility(View.GONE);
                wallpaperImage7.setVisibility(View.GONE);
                wallpaperImage8.setVisibility(View.GONE);
                wallpaperImage9.setVisibility(View.VISIBLE);
                wallpaperImage10.setVisibility(View.GONE);
                break;


            // Each case sets all ten visibilities rather than only the changed one, so the result
            // does not depend on which image was shown before.
            case 10:
                wallpaperImage1.setVisibility(View.GONE);
                wallpaperImage2.setVisibility(View.GONE);
                wallpaperImage3.setVisibility(View.GONE);
                wallpaperImage4.setVisibility(View.GONE);
                wallpaperImage5.setVisibility(View.GONE);
                wallpaperImage6.setVisibility(View.GONE);
                wallpaperImage7.setVisibility(View.GONE);
                wallpaperImage8.setVisibility(View.GONE);
                wallpaperImage9.setVisibility(View.GONE);
                wallpaperImage10.setVisibility(View.VISIBLE);
                break;

        }
    }


    /**
     * Overrides back without calling super, so back does not close this activity on its own. It
     * shows an interstitial of type AdsManager.backAdType and opens BrowserActivity in
     * onAdFinished. Unlike openSettingsAfterAd it does not call finish, so this activity stays
     * below BrowserActivity.
     */
    @Override
    public final void onBackPressed() {
        AdsManager.getInstance(this).showInterstitial(Wallpaper_Activity.this, new AdsManager.AdCallback() {
            @Override
            public void onAdFinished() {
                startActivity(new Intent(Wallpaper_Activity.this, BrowserActivity.class));
                Wallpaper_Activity.this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        }, AdsManager.backAdType);
    }
}
