/*
 * Shows the browser's general settings and saves changes to them. onCreate sets up an edge-to-edge
 * layout with a banner ad and an optional gift icon, and fills each switch and label from the
 * values MyApplication returns. It then attaches one listener per control: switch listeners get no
 * activity, while the row listeners get this activity. onActivityResult handles a folder picked
 * under request code 100. It stores the folder under the download_path preference through
 * MyApplication.editor and refreshes the location label, so the label and the stored value stay in
 * step.
 */
package com.welletor.xvideoDownloaderbrowserlite.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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

import java.util.Objects;

import common.EdgeToEdgeInsetsListener;
import listeners.BackNavigationListener;

import ui.BlockImageChangeListener;
import ui.DownloadLocationClickListener;
import ui.EnableJavaScriptChangeListener;
import ui.HomePageClickListener;
import ui.RequestDataChangeListener;
import ui.SearchEngineClickListener;
import ui.UserAgentClickListener;

public class GeneralActivity extends AppCompatActivity {
    public Toolbar         generalToolbar;
    public Switch          blockImageSwitch,requestDataSwitch,enableJavaSwitch;
    public LinearLayout    userAgentLayout,homePageLayout,downloadLocationLayout,searchEngineLayout;
    public  TextView       userAgentSelect,homePageSelect,downloadLocationSelect,searchEngineSelect;
    public ImageView       qrImage;
    /**
     * Last folder path taken from the picker in onActivityResult, already decoded.
     */
    public String downloadPath;
    public String           pendingValue;

    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        String replace;
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Take the path part after the encoded ':' of the picked URI and decode '/' and ' '
            String[] split = data.getData().toString().split("%3A");
            // A URI with no encoded ':' splits into a single part, and an empty path is then
            // saved.
            if (split.length <= 1) {
                replace = "";
            } else {
                // Example: a tree URI ending in primary%3AMovies%2FMy%20Clips splits into two
                // parts, and the second becomes Movies/My Clips. Spaces are decoded only inside
                // this branch, so a one-level name like My%20Clips keeps its %20. Any text after a
                // second %3A is dropped.
                if (split[1].contains("%2F")) {
                    replace = split[1].replace("%2F", "/");
                    if (replace.contains("%20")) {
                        replace = replace.replace("%20", " ");
                    }
                    Log.d("data", "onActivityResult: ====>" + replace);
                } else {
                    replace = split[1];
                }
            }
            downloadPath = replace;
            // commit writes synchronously, so the stored value is in place before the label reads
            // it back through getDownloadPath.
            MyApplication.editor.putString("download_path", downloadPath);
            MyApplication.editor.commit();
            downloadLocationSelect.setText(MyApplication.getDownloadPath());
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_general);
        View decorView = getWindow().getDecorView();
        decorView.setOnApplyWindowInsetsListener(EdgeToEdgeInsetsListener.INSTANCE);
        ViewCompat.requestApplyInsets(decorView);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        // Only the first banner unit id and the first fallback id are used on this screen.
        AdsManager.getInstance(this).showBanner(findViewById(R.id.banner_container), AdsManager.bannerUnitIds[0], AdsManager.bannerFallbackIds[0]);
        qrImage = findViewById(R.id.qrk);
        // showGiftIcon is compared with the exact string "true"; any other value, including a
        // different letter case, hides the icon.
        if (AdsManager.showGiftIcon.equals("true")) {
            qrImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.raw.gift).into(qrImage);
        } else {
            qrImage.setVisibility(View.GONE);
        }
        // The click listener is attached even when the icon is hidden; a GONE view receives no
        // clicks, so it fires only while the icon is shown.
        qrImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // With openInCustomTab set to "true" the link opens in a custom tab; otherwise it
                // goes straight to a plain ACTION_VIEW intent.
                if (AdsManager.openInCustomTab.equals("true")) {
                    Context context = GeneralActivity.this;
                    Objects.requireNonNull(context);
                    try {
                        // Open the link in a Chrome custom tab
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Bundle bundle = new Bundle();
                        // Including the session extra, even with a null binder, is what marks the
                        // intent as a custom tab request for the browser that receives it.
                        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                        intent.putExtras(bundle);
                        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor("#ffffff"));
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        // Pinned to Chrome; if it is missing, startActivity throws and the catch
                        // below opens the link with any app that can.
                        intent.setPackage("com.android.chrome");
                        // NEW_TASK is required because the intent is started from the application
                        // context, not from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Context applicationContext = context.getApplicationContext();
                        intent.setData(Uri.parse(AdsManager.giftUrl));
                        ContextCompat.startActivity(applicationContext, intent, null);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The fallback starts from the activity context, so it needs no NEW_TASK
                        // flag.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsManager.giftUrl)));
                        return;
                    }
                } else {
                    Context context = GeneralActivity.this;
                    Objects.requireNonNull(context);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsManager.giftUrl)));
                }
            }
        });

        // Each field is bound to its view here; the values and listeners set below rely on all of
        // these ids being present in activity_general.
        generalToolbar = findViewById(R.id.general_tool);
        blockImageSwitch = findViewById(R.id.block_image);
        requestDataSwitch = findViewById(R.id.request_data);
        enableJavaSwitch = findViewById(R.id.enable_java);
        userAgentLayout = findViewById(R.id.user_agent);
        userAgentSelect = findViewById(R.id.user_agent_select);
        homePageLayout = findViewById(R.id.home_page);
        downloadLocationLayout = findViewById(R.id.download_loacation);
        downloadLocationSelect = findViewById(R.id.download_loacation_select);
        homePageSelect = findViewById(R.id.home_page_select);
        searchEngineLayout = findViewById(R.id.search_engine);
        searchEngineSelect = findViewById(R.id.search_engine_select);

        generalToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back_white));
        // Controls are filled from stored values before any listener is attached, so these
        // setChecked calls do not fire the change listeners and rewrite the same settings.
        blockImageSwitch.setChecked(MyApplication.isBlockImageEnabled());
        enableJavaSwitch.setChecked(MyApplication.isJavaScriptEnabled());
        requestDataSwitch.setChecked(MyApplication.isRequestDataEnabled());
        userAgentSelect.setText(MyApplication.getUserAgent());
        downloadLocationSelect.setText(MyApplication.getDownloadPath());
        homePageSelect.setText(MyApplication.getHomePage());
        searchEngineSelect.setText(MyApplication.getSearchEngine());

        generalToolbar.setNavigationOnClickListener(new BackNavigationListener(this));
        blockImageSwitch.setOnCheckedChangeListener(new BlockImageChangeListener());
        requestDataSwitch.setOnCheckedChangeListener(new RequestDataChangeListener());
        enableJavaSwitch.setOnCheckedChangeListener(new EnableJavaScriptChangeListener());
        userAgentLayout.setOnClickListener(new UserAgentClickListener(this));
        downloadLocationLayout.setOnClickListener(new DownloadLocationClickListener(this));
        homePageLayout.setOnClickListener(new HomePageClickListener(this));
        searchEngineLayout.setOnClickListener(new SearchEngineClickListener(this));
    }
}
