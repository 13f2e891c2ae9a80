/*
 * Opens the private "settings" preferences file once, when the process starts, and exposes it and
 * a single editor as static fields for the screens and listeners. The getters read through prefs,
 * so they work only after onCreate has run. The listeners write through editor and commit straight
 * after each put, so the next getter call sees the new value. Each getter returns its own default
 * until its key has been written.
 */
package com.welletor.xvideoDownloaderbrowserlite.Utils;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;

/**
 * Holds the browser settings: each getter reads its own key, with its default when nothing is
 * stored yet; the setting screens write through the shared editor.
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate runs. It is static so that activities and listeners can read settings
     * without a Context.
     */
    public static SharedPreferences prefs;
    /**
     * One editor is shared by all writers. The shown callers commit right after each put, so no
     * edits are left pending between screens.
     */
    public static SharedPreferences.Editor editor;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("settings", MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static boolean isAdblockEnabled() {
        return prefs.getBoolean("adblock", false);
    }

    public static boolean isAllowSiteEnabled() {
        return prefs.getBoolean("allow_site", false);
    }

    public static boolean isCookiesEnabled() {
        return prefs.getBoolean("cookies", true);
    }

    public static String getTextEncoding() {
        return prefs.getString("text_encoding", "UTF-8");
    }

    public static String getUrlBoxMode() {
        // BrowserActivity compares this value with the literal "Show title"; any other stored
        // value keeps the URL in the address box.
        return prefs.getString("url_box", "Show URL");
    }

    public static boolean isHideStatusEnabled() {
        return prefs.getBoolean("hide_status", false);
    }

    public static boolean isFullScreenEnabled() {
        return prefs.getBoolean("full_screen", false);
    }

    public static boolean isBlockImageEnabled() {
        return prefs.getBoolean("block_image", false);
    }

    public static boolean isJavaScriptEnabled() {
        return prefs.getBoolean("javascript", true);
    }

    public static boolean isRequestDataEnabled() {
        return prefs.getBoolean("request_data", false);
    }

    public static String getUserAgent() {
        // BrowserActivity looks this name up in R.array.user_agents. For index 0, or for a name
        // that is not in the array, it keeps the WebView's own agent.
        return prefs.getString("user_agent", "Default");
    }

    public static String getHomePage() {
        return prefs.getString("home_page", "https://www.google.com");
    }

    public static String getSearchEngine() {
        return prefs.getString("search_engine", "Google");
    }

    /**
     * The default is the standard Downloads directory name, which is a relative name and not an
     * absolute path.
     */
    public static String getDownloadPath() {
        return prefs.getString("download_path", Environment.DIRECTORY_DOWNLOADS);
    }
}
