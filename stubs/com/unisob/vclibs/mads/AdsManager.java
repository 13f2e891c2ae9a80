// Stand-in for the ad service: shows no ads; every interstitial runs its callback at once.
package com.unisob.vclibs.mads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdsManager {
    public interface AdCallback { void onAdFinished(); }

    public interface AdCloseCallback extends AdCallback {
        void onFinished();
        default void onAdFinished() { onFinished(); }
    }

    public static String nativeAdUnit = "native", nativeId = "native", nativeUnitId = "native";
    public static String interstitialAdUnit = "inter", interstitialUnitId = "inter";
    public static String backAdType = "back", clickAdType = "click";
    public static String selectInterstitialOption = "select", backInterstitialOption = "back";
    public static String[] nativeAdTypes = {"native"}, nativeOptions = {"native"}, nativeFallbackIds = {"native"};
    public static String[] bannerPrimaryIds = {"banner"}, bannerSecondaryIds = {"banner"};
    public static String[] bannerIds = {"banner"}, bannerOptions = {"banner"};
    public static String[] bannerAdUnits = {"banner"}, bannerAdTypes = {"banner"};
    public static String[] bannerUnitIds = {"banner"}, bannerFallbackIds = {"banner"};
    public static String showGiftIcon = "false", giftIconEnabled = "false", showGift = "false";
    public static String openInCustomTab = "false", useCustomTab = "false";
    public static String giftUrl = "https://example.com/gift";

    private static AdsManager instance;

    public static synchronized AdsManager getInstance(Context context) {
        if (instance == null) instance = new AdsManager();
        return instance;
    }

    public void showNativeAd(ViewGroup container, String unit, String type) {}
    public void loadNative(ViewGroup container, String unit, String type) {}
    public void showNative(ViewGroup container, String unit, String type) {}
    public void loadBanner(ViewGroup container, String unit, String type) {}
    public void showBannerAd(ViewGroup container, String unit, String type) {}
    public void showBanner(ViewGroup container, String unit, String type) {}

    public void showInterstitialAd(Activity activity, AdCallback callback, String unit) {
        showInterstitial(activity, callback, unit);
    }

    public void showInterstitial(Activity activity, AdCallback callback, String unit) {
        if (callback != null) callback.onAdFinished();
    }
}
