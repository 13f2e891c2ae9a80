// Stand-in for the ad service: shows no ads; every interstitial runs its callback at once.
package com.unisob.vclibs.mads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdsManager {
    public interface AdCallback { void onAdFinished(); }

    public static String nativeUnitId = "native", interstitialUnitId = "inter";
    public static String backAdType = "back", clickAdType = "click";
    public static String[] nativeFallbackIds = {"native"};
    public static String[] bannerUnitIds = {"banner"}, bannerFallbackIds = {"banner"};
    public static String showGiftIcon = "false", openInCustomTab = "false";
    public static String giftUrl = "https://example.com/gift";

    private static AdsManager instance;

    public static synchronized AdsManager getInstance(Context context) {
        if (instance == null) instance = new AdsManager();
        return instance;
    }

    public void showNative(ViewGroup container, String unitId, String fallbackId) {}
    public void showBanner(ViewGroup container, String unitId, String fallbackId) {}

    public void showInterstitial(Activity activity, AdCallback callback, String unit) {
        if (callback != null) callback.onAdFinished();
    }
}
