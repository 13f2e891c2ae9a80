/*
 * Robolectric tests that drive screens through the Screens helper. They check the downloads list
 * built from files in the public Downloads folder, the page and WebView settings of three web
 * screens, and the gift icon on six settings screens. That icon's visibility and link target
 * depend on two static String flags of AdsManager. Those flags are static state shared across
 * tests, so they are reset after each test.
 */
package com.welletor.xvideoDownloaderbrowserlite;

import static com.welletor.xvideoDownloaderbrowserlite.Screens.idleUntil;
import static com.welletor.xvideoDownloaderbrowserlite.Screens.open;
import static com.welletor.xvideoDownloaderbrowserlite.Screens.tapBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.unisob.vclibs.mads.AdsManager;
import com.welletor.xvideoDownloaderbrowserlite.Activity.AboutActivity;
import com.welletor.xvideoDownloaderbrowserlite.Activity.AdavanceActivity;
import com.welletor.xvideoDownloaderbrowserlite.Activity.DisplaySettings;
import com.welletor.xvideoDownloaderbrowserlite.Activity.DownloadActivity;
import com.welletor.xvideoDownloaderbrowserlite.Activity.GeneralActivity;
import com.welletor.xvideoDownloaderbrowserlite.Activity.PrivacyPolicyActivity;
import com.welletor.xvideoDownloaderbrowserlite.Activity.SettingActivity;
import com.welletor.xvideoDownloaderbrowserlite.Activity.TwitActivity;
import com.welletor.xvideoDownloaderbrowserlite.Activity.Wallpaper_Activity;
import com.welletor.xvideoDownloaderbrowserlite.Activity.YouActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The six screens that carry the R.id.qrk gift image; each loop of the gift test walks all of
     * them, so a screen added here gets every gift check.
     */
    private static final Class<?>[] GIFT_SCREENS = {AboutActivity.class, AdavanceActivity.class,
            DisplaySettings.class, GeneralActivity.class, SettingActivity.class, Wallpaper_Activity.class};

    /**
     * Runs after every test, pass or fail; without it a "true" flag left by the gift test would
     * carry into later tests that expect a hidden icon.
     */
    @After
    public void hideTheGift() {
        setGiftFlags("false", "false");
    }

    /**
     * The flags are the strings "true" and "false", not booleans; the gift test opens fresh
     * screens after each change rather than reusing ones already open.
     */
    private static void setGiftFlags(String shown, String customTab) {
        AdsManager.showGiftIcon = shown;
        AdsManager.openInCustomTab = customTab;
    }

    @Test
    public void downloadsListsTheFilesDirectlyInTheDownloadsFolder() throws Exception {
        DownloadActivity downloads = open(DownloadActivity.class);
        // Before any file is created in the Downloads folder, the list must be empty.
        assertEquals(0, downloads.recyclerView.getAdapter().getItemCount());

        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Only movie.mp4 is expected later, so the count of 1 shows that both the photos directory
        // and history.db are left out of the list.
        new File(folder, "photos").mkdirs();
        new File(folder, "history.db").createNewFile();
        File movie = new File(folder, "movie.mp4");
        movie.createNewFile();
        // A fixed timestamp lets the date row be compared with DateFormat.getDateTimeInstance
        // output for the same instant, in the default locale and zone.
        movie.setLastModified(1700000000000L);
        // A new screen is opened so the folder is listed again now that the files exist.
        downloads = open(DownloadActivity.class);
        RecyclerView.Adapter adapter = downloads.recyclerView.getAdapter();
        assertEquals(1, adapter.getItemCount());
        // The row is created and bound by hand, giving a view to inspect without depending on a
        // layout pass.
        RecyclerView.ViewHolder row = adapter.createViewHolder(downloads.recyclerView, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("movie.mp4", ((TextView) row.itemView.findViewById(R.id.file_name)).getText().toString());
        assertEquals(DateFormat.getDateTimeInstance().format(new Date(1700000000000L)),
                ((TextView) row.itemView.findViewById(R.id.file_date)).getText().toString());
        // tapBack clicks every ImageButton child of the toolbar, the navigation icon among them;
        // the screen is expected to finish.
        tapBack(downloads.toolbar);
        assertTrue(downloads.isFinishing());
    }

    @Test
    public void webScreensOpenTheirPagesAndTheBackImageCloses() {
        Class<?>[] screens = {TwitActivity.class, YouActivity.class, PrivacyPolicyActivity.class};
        // Parallel to screens: screen i must load pages[i], so keep both arrays in the same order
        // and length.
        String[] pages = {"https://www.twitter.com/", "https://www.youtube.com/", "https://www.google.com"};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = open(screens[i].asSubclass(Activity.class));
            WebView webView = screen.findViewById(R.id.webView);
            WebSettings settings = webView.getSettings();
            // getLastLoadedUrl gives the last loadUrl argument, so the URL must match exactly; the
            // first two end in a slash and the third does not.
            assertEquals(pages[i], shadowOf(webView).getLastLoadedUrl());
            assertTrue(settings.getJavaScriptEnabled());
            assertEquals("UTF-8", settings.getDefaultTextEncodingName());
            assertEquals(16, settings.getDefaultFontSize());
            // On these screens the back control is the imgback image, not a toolbar button.
            screen.findViewById(R.id.imgback).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void giftIconShowsOnlyWhenItsFlagIsTrueAndOpensTheGiftUrl() throws Exception {
        for (Class<?> screen : GIFT_SCREENS) {
            // With both flags "false", every gift screen hides the icon with GONE rather than
            // INVISIBLE.
            assertEquals(View.GONE, open(screen.asSubclass(Activity.class)).findViewById(R.id.qrk).getVisibility());
        }
        setGiftFlags("true", "false");
        for (Class<?> screen : GIFT_SCREENS) {
            ImageView gift = open(screen.asSubclass(Activity.class)).findViewById(R.id.qrk);
            assertEquals(View.VISIBLE, gift.getVisibility());
            // idleUntil steps the main looper, up to 1000 rounds, until the image has a drawable,
            // so the click below comes after the icon is loaded.
            assertTrue(idleUntil(() -> gift.getDrawable() != null));
            gift.performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass reads the
            // intent started by its own click.
            Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Uri.parse(AdsManager.giftUrl), view.getData());
            // With openInCustomTab "false" the intent names no package, leaving the choice of
            // handler to the system.
            assertNull(view.getPackage());
        }
        setGiftFlags("true", "true");
        for (Class<?> screen : GIFT_SCREENS) {
            open(screen.asSubclass(Activity.class)).findViewById(R.id.qrk).performClick();
            Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // With openInCustomTab "true" the same giftUrl is sent to the com.android.chrome
            // package instead.
            assertEquals("com.android.chrome", tab.getPackage());
            assertEquals(Uri.parse(AdsManager.giftUrl), tab.getData());
        }
    }
}
