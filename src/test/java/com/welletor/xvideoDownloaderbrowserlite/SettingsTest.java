/*
 * Robolectric tests for the settings screens. They check that each SettingActivity entry starts
 * its screen and that back navigation lands on SettingActivity or BrowserActivity. They also check
 * that values set through switches and chooser dialogs are shown again when a new instance of the
 * screen opens, and that BrowserActivity applies them to its WebView, window and CookieManager.
 * Choosers are driven by Screens.pick, which clicks a row and then an item of the latest
 * AlertDialog. Only the wallpaper index is read straight from the "MySharedPref" preferences;
 * other values are checked through a reopened screen.
 */
package com.welletor.xvideoDownloaderbrowserlite;

import static com.welletor.xvideoDownloaderbrowserlite.Screens.open;
import static com.welletor.xvideoDownloaderbrowserlite.Screens.pick;
import static com.welletor.xvideoDownloaderbrowserlite.Screens.started;
import static com.welletor.xvideoDownloaderbrowserlite.Screens.tapBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import com.welletor.xvideoDownloaderbrowserlite.Activity.AboutActivity;
import com.welletor.xvideoDownloaderbrowserlite.Activity.AdavanceActivity;
import com.welletor.xvideoDownloaderbrowserlite.Activity.AdblockActivity;
import com.welletor.xvideoDownloaderbrowserlite.Activity.BookmarkSettings;
import com.welletor.xvideoDownloaderbrowserlite.Activity.BrowserActivity;
import com.welletor.xvideoDownloaderbrowserlite.Activity.DisplaySettings;
import com.welletor.xvideoDownloaderbrowserlite.Activity.GeneralActivity;
import com.welletor.xvideoDownloaderbrowserlite.Activity.SettingActivity;
import com.welletor.xvideoDownloaderbrowserlite.Activity.Wallpaper_Activity;
import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import dialog.RateUsDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void settingEntriesOpenTheirScreens() {
        SettingActivity settings = open(SettingActivity.class);
        // Parallel to screens: clicking entries[i] must start screens[i], so the two arrays keep
        // the same order.
        int[] entries = {R.id.general, R.id.wallpaper, R.id.bookmark, R.id.display, R.id.advance, R.id.about};
        Class<?>[] screens = {GeneralActivity.class, Wallpaper_Activity.class, BookmarkSettings.class,
                DisplaySettings.class, AdavanceActivity.class, AboutActivity.class};
        for (int i = 0; i < entries.length; i++) {
            settings.findViewById(entries[i]).performClick();
            // started() removes the next started intent from the application, so each click is
            // matched against its own intent and not an earlier one.
            assertEquals(screens[i], started());
        }
    }

    @Test
    public void settingBackAsksForARatingOnceThenReturnsToTheBrowser() {
        SettingActivity settings = open(SettingActivity.class);
        // The first back tap does not leave the screen; it asks for a rating instead.
        tapBack(settings.toolbar);
        // Showing a dialog fragment commits a transaction that runs later on the main looper, so
        // the looper is idled before the fragment is looked up under the empty tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.getSupportFragmentManager().findFragmentByTag("") instanceof RateUsDialogFragment);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.welletor.xvideoDownloaderbrowserlite"), store.getData());
        assertFalse(settings.isFinishing());

        // The second back press no longer asks; it starts BrowserActivity and finishes.
        settings.onBackPressed();
        assertEquals(BrowserActivity.class, started());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void bothAdblockSwitchesShowAndStoreOneSetting() {
        // The switch on SettingActivity and the one on AdblockActivity show the same stored value,
        // so a change on either must appear on a fresh instance of the other.
        open(SettingActivity.class).adblockSwitch.setChecked(true);
        AdblockActivity adblock = open(AdblockActivity.class);
        assertTrue(adblock.adblockSwitch.isChecked());
        adblock.adblockSwitch.setChecked(false);
        assertFalse(open(SettingActivity.class).adblockSwitch.isChecked());
        tapBack(adblock.toolbar);
        assertTrue(adblock.isFinishing());
    }

    @Test
    public void generalSwitchesAndChoosersStoreAndShowTheirValues() {
        GeneralActivity general = open(GeneralActivity.class);
        general.blockImageSwitch.setChecked(true);
        general.requestDataSwitch.setChecked(true);
        general.enableJavaSwitch.setChecked(false);
        pick(general.userAgentLayout, 1);
        pick(general.homePageLayout, 1);
        pick(general.searchEngineLayout, 2);
        // A new instance is opened so the values come from storage, not from the views just
        // changed.
        general = open(GeneralActivity.class);
        assertTrue(general.blockImageSwitch.isChecked());
        assertTrue(general.requestDataSwitch.isChecked());
        assertFalse(general.enableJavaSwitch.isChecked());
        assertEquals("Desktop", general.userAgentSelect.getText().toString());
        assertEquals("https://www.bing.com", general.homePageSelect.getText().toString());
        assertEquals("DuckDuckGo", general.searchEngineSelect.getText().toString());
    }

    @Test
    public void downloadLocationStoresTheFolderDecodedFromThePick() {
        GeneralActivity general = open(GeneralActivity.class);
        // The click must start an ACTION_OPEN_DOCUMENT_TREE picker with request code 100; the
        // result is delivered with that same intent so it reaches the handler for code 100.
        general.downloadLocationLayout.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(general).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals(100, picker.requestCode);
        String tree = "content://com.android.externalstorage.documents/tree/";
        // Each pair is a picked tree document id and the path expected to be stored and shown; for
        // example "primary%3AMovies%2FMy%20Clips" must give "Movies/My Clips" and a bare "primary"
        // gives an empty string.
        String[][] picks = {{"primary%3AMovies%2FMy%20Clips", "Movies/My Clips"}, {"primary%3AMy%20Files", "My%20Files"}, {"primary", ""}};
        for (String[] pick : picks) {
            // Each pick is returned as RESULT_OK, then checked both through
            // MyApplication.getDownloadPath and in the downloadLocationSelect text.
            shadowOf(general).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(tree + pick[0])));
            assertEquals(pick[1], MyApplication.getDownloadPath());
            assertEquals(pick[1], general.downloadLocationSelect.getText().toString());
        }
    }

    @Test
    public void displaySwitchesAndTextSizeStoreAndBackReturnsToSettings() {
        DisplaySettings display = open(DisplaySettings.class);
        display.hideStatusSwitch.setChecked(true);
        display.fullScreenSwitch.setChecked(true);
        display.blackStatusSwitch.setChecked(true);
        pick(display.textSizeView, 3);
        // Picking text size item 3 sets selectedValue to 3 at once, with no reopen needed.
        assertEquals(3, display.selectedValue);
        display = open(DisplaySettings.class);
        assertTrue(display.hideStatusSwitch.isChecked());
        assertTrue(display.fullScreenSwitch.isChecked());
        assertTrue(display.blackStatusSwitch.isChecked());
        tapBack(display.toolbar);
        // Back from the display screen starts SettingActivity rather than only finishing.
        assertEquals(SettingActivity.class, started());
        assertTrue(display.isFinishing());
    }

    @Test
    public void advanceSwitchesAndChoosersStoreAndBackReturnsToSettings() {
        AdavanceActivity advance = open(AdavanceActivity.class);
        advance.allowSiteSwitch.setChecked(true);
        advance.cookiesSwitch.setChecked(false);
        // Expected results as asserted below: encoding item 1 gives "ISO-8859-1" and URL box item
        // 1 gives "Show title".
        pick(advance.textEncodingLayout, 1);
        pick(advance.urlBoxLayout, 1);
        advance = open(AdavanceActivity.class);
        assertTrue(advance.allowSiteSwitch.isChecked());
        assertFalse(advance.cookiesSwitch.isChecked());
        assertEquals("ISO-8859-1", advance.textEncodingValue.getText().toString());
        assertEquals("Show title", advance.urlBoxValue.getText().toString());
        tapBack(advance.toolbar);
        assertEquals(SettingActivity.class, started());
        assertTrue(advance.isFinishing());
    }

    @Test
    public void aboutAndBookmarkBackReturnToSettings() {
        AboutActivity about = open(AboutActivity.class);
        tapBack(about.toolbar);
        // About's back starts SettingActivity; for BookmarkSettings below, only finishing is
        // checked.
        assertEquals(SettingActivity.class, started());
        assertTrue(about.isFinishing());
        BookmarkSettings bookmark = open(BookmarkSettings.class);
        tapBack(bookmark.toolbar);
        assertTrue(bookmark.isFinishing());
    }

    @Test
    public void wallpaperShowsTheStoredPickAndBackOpensTheBrowser() {
        Wallpaper_Activity wallpaper = open(Wallpaper_Activity.class);
        // With nothing stored yet, the mark is shown on image 1 and hidden on image 3.
        assertEquals(View.VISIBLE, wallpaper.wallpaperImage1.getVisibility());
        assertEquals(View.GONE, wallpaper.wallpaperImage3.getVisibility());
        wallpaper.picCard3.performClick();
        // Tapping card 3 stores 3 under "wallpaper_index"; the read uses a default of 0, so a
        // missing key would fail the check.
        assertEquals(3, wallpaper.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getInt("wallpaper_index", 0));
        assertEquals(SettingActivity.class, started());
        assertTrue(wallpaper.isFinishing());
        // Reopening must move the visible mark from image 1 to image 3.
        wallpaper = open(Wallpaper_Activity.class);
        assertEquals(View.GONE, wallpaper.wallpaperImage1.getVisibility());
        assertEquals(View.VISIBLE, wallpaper.wallpaperImage3.getVisibility());
        // The system back press from the wallpaper screen goes to BrowserActivity, unlike the card
        // tap, which goes to SettingActivity.
        wallpaper.onBackPressed();
        assertEquals(BrowserActivity.class, started());
    }

    @Test
    public void browserAppliesWhatTheSettingScreensStore() {
        BrowserActivity browser = open(BrowserActivity.class);
        WebSettings web = browser.webView.getSettings();
        // Baseline before any change: JavaScript is on and the user agent has no "X11".
        assertTrue(web.getJavaScriptEnabled());
        assertFalse(web.getUserAgentString().contains("X11"));
        GeneralActivity general = open(GeneralActivity.class);
        general.blockImageSwitch.setChecked(true);
        general.enableJavaSwitch.setChecked(false);
        pick(general.userAgentLayout, 1);
        AdavanceActivity advance = open(AdavanceActivity.class);
        advance.cookiesSwitch.setChecked(false);
        pick(advance.textEncodingLayout, 2);
        DisplaySettings display = open(DisplaySettings.class);
        display.fullScreenSwitch.setChecked(true);
        display.blackStatusSwitch.setChecked(true);
        pick(display.textSizeView, 0);

        // The browser is opened again so it reads the values the three screens stored above.
        browser = open(BrowserActivity.class);
        web = browser.webView.getSettings();
        assertFalse(web.getJavaScriptEnabled());
        assertTrue(web.getBlockNetworkImage());
        // The "Desktop" user agent picked at item 1 is expected to contain "X11".
        assertTrue(web.getUserAgentString().contains("X11"));
        // Encoding item 2 gives "GBK" as the WebView's default text encoding.
        assertEquals("GBK", web.getDefaultTextEncodingName());
        // Text size item 0 gives a text zoom of 75.
        assertEquals(75, web.getTextZoom());
        // Turning the cookies switch off must make CookieManager, a process-wide singleton, refuse
        // cookies.
        assertFalse(CookieManager.getInstance().acceptCookie());
        // The full screen switch must set FLAG_FULLSCREEN on the window, and the black status
        // switch must set a black status bar.
        assertTrue((browser.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(Color.BLACK, browser.getWindow().getStatusBarColor());
    }
}
