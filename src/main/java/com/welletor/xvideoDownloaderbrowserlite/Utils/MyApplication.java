package com.welletor.xvideoDownloaderbrowserlite.Utils;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;

/**
 * Holds the browser settings: each getter reads its own key, with its default when nothing is
 * stored yet; the setting screens write through the shared editor b.
 */
public class MyApplication extends Application {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor b;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("settings", MODE_PRIVATE);
        b = prefs.edit();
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
        return prefs.getString("url_box", "Show URL");
    }

    public static boolean isHideStatusEnabled() {
        return prefs.getBoolean("hide_status", false);
    }

    public static boolean isFullScreenEnabled() {
        return prefs.getBoolean("full_screen", false);
    }

    // Block images
    public static boolean f() {
        return prefs.getBoolean("block_image", false);
    }

    // JavaScript
    public static boolean k() {
        return prefs.getBoolean("javascript", true);
    }

    // Request data
    public static boolean p() {
        return prefs.getBoolean("request_data", false);
    }

    // User agent
    public static String v() {
        return prefs.getString("user_agent", "Default");
    }

    // Home page
    public static String o() {
        return prefs.getString("home_page", "https://www.google.com");
    }

    // Search engine
    public static String q() {
        return prefs.getString("search_engine", "Google");
    }

    // Download path
    public static String j() {
        return prefs.getString("download_path", Environment.DIRECTORY_DOWNLOADS);
    }
}
