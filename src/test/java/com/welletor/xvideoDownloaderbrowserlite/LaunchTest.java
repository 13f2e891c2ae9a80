/*
 * Drives the app's screens under Robolectric and checks the path from splash to browser and how
 * the browser behaves. The splash tests run a local server on port 8089 and stop it in finally.
 * That server serves either stubs/server/www or a temporary folder holding a single reply. The
 * other tests open activities through the Screens helpers and change settings through the real
 * settings screens or the shared editor. They read results from shadows: the next started screen,
 * the WebView's loaded URLs and history, and the latest toast.
 */
package com.welletor.xvideoDownloaderbrowserlite;

import static com.welletor.xvideoDownloaderbrowserlite.Screens.idleUntil;
import static com.welletor.xvideoDownloaderbrowserlite.Screens.open;
import static com.welletor.xvideoDownloaderbrowserlite.Screens.pick;
import static com.welletor.xvideoDownloaderbrowserlite.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jackandphantom.circularprogressbar.CircleProgressbar;
import com.sun.net.httpserver.HttpServer;
import com.welletor.xvideoDownloaderbrowserlite.Activity.AdavanceActivity;
import com.welletor.xvideoDownloaderbrowserlite.Activity.BrowserActivity;
import com.welletor.xvideoDownloaderbrowserlite.Activity.ExitActivityHome;
import com.welletor.xvideoDownloaderbrowserlite.Activity.Extra_Activity;
import com.welletor.xvideoDownloaderbrowserlite.Activity.SettingActivity;
import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;
import com.welletor.xvideoDownloaderbrowserlite.activity.SplashActivity;
import com.welletor.xvideoDownloaderbrowserlite.activity.guide1;
import com.welletor.xvideoDownloaderbrowserlite.activity.start;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

import server.ConfigServer;

/**
 * Robolectric builds a fresh application for each test, and its onCreate sets MyApplication's
 * prefs and editor again.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Gives each splash reply its own folder, which is deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void splashOpensStartWithTheAdFieldsOfTheConfigServer() throws Exception {
        HttpServer server = ConfigServer.start(8089, new File("stubs/server/www"));
        try {
            SplashActivity splash = open(SplashActivity.class);
            // A one-element array lets the lambda below record the started class, because captured
            // locals must be effectively final.
            Class<?>[] next = new Class<?>[1];
            // started() is polled while idling because the splash moves on only after the server's
            // reply arrives.
            assertTrue(idleUntil(() -> (next[0] = started()) != null));
            assertEquals(start.class, next[0]);
            assertTrue(splash.isFinishing());
            // These values come from the stub reply served for the splash's request.
            assertEquals("test-banner", SplashActivity.bannerAdId);
            assertEquals("test-open", SplashActivity.openAdId);
            CircleProgressbar progress = splash.findViewById(R.id.yourCircularProgressbar);
            // Reaching 100 on the progress bar is awaited separately from the screen change.
            assertTrue(idleUntil(() -> progress.getProgress() == 100));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void splashOpensNothingForAFailedOrIncompleteReply() throws Exception {
        // Two replies are tried: one with success 0, and one with success 1 and Dialog_Show 0 but
        // no ad ids. Neither may move the app past the splash.
        for (String reply : new String[] {"{\"success\":0}", "{\"success\":1,\"Dialog_Show\":\"0\"}"}) {
            File root = folder.newFolder();
            new File(root, "sample_user_folder").mkdir();
            // The server serves this folder, so this file becomes the reply body.
            Files.write(new File(root, "sample_user_folder/x_browser_lite_ads").toPath(), reply.getBytes());
            HttpServer server = ConfigServer.start(8089, root);
            try {
                SplashActivity splash = open(SplashActivity.class);
                // The lambda returns true on its 151st call, so idling lasts a fixed number of
                // turns; here the test waits to see that nothing happens.
                int[] turns = {0};
                idleUntil(() -> turns[0]++ == 150);
                // No started screen means the splash did not move on, and it must not be finishing
                // either.
                assertNull(started());
                assertFalse(splash.isFinishing());
            } finally {
                server.stop(0);
            }
        }
    }

    @Test
    public void splashWithoutNetworkAsksToCheckTheConnection() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network info is what the splash's connectivity check sees as being
        // offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(SplashActivity.class);
        // The toast text is matched exactly, so any wording change in the splash fails this test.
        assertEquals("Please Check Your Internet Connection!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startGuideAndGateLeadToTheBrowser() {
        start first = open(start.class);
        ((ViewGroup) ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(guide1.class, started());
        // Each screen must both start the next one and finish itself, so Back skips it later.
        assertTrue(first.isFinishing());

        // Each step opens its screen afresh instead of following the started intent.
        guide1 guide = open(guide1.class);
        guide.findViewById(R.id.guide_next).performClick();
        assertEquals(Extra_Activity.class, started());
        assertTrue(guide.isFinishing());

        Extra_Activity gate = open(Extra_Activity.class);
        gate.findViewById(R.id.btn).performClick();
        assertEquals(BrowserActivity.class, started());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void browserOpensHomeLoadsAddressesAndSearchesText() {
        // open reads the engine at each search, so writing it before or after the browser opens
        // gives the same result.
        MyApplication.editor.putString("search_engine", "Bing").commit();
        BrowserActivity browser = open(BrowserActivity.class);
        assertSame(browser, BrowserActivity.instance);
        ShadowWebView web = shadowOf(browser.webView);
        // With no home page stored, onCreate loads the getter's default.
        assertEquals("https://www.google.com", web.getLastLoadedUrl());
        browser.addressBox.setText("example.com/page");
        // onEditorAction runs the address box's action listener, which ignores the action id and
        // calls open.
        browser.addressBox.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://example.com/page", web.getLastLoadedUrl());
        browser.addressBox.setText("cats and dogs");
        browser.addressBox.onEditorAction(EditorInfo.IME_ACTION_GO);
        // Text with spaces fails WEB_URL, so it goes to the stored engine's prefix with each space
        // encoded as %20.
        assertEquals("https://www.bing.com/search?q=cats%20and%20dogs", web.getLastLoadedUrl());
        browser.findViewById(R.id.settings_button).performClick();
        assertEquals(SettingActivity.class, started());
    }

    @Test
    public void browserBackGoesBackInThePageHistoryElseOffersToExit() {
        BrowserActivity browser = open(BrowserActivity.class);
        // With an empty history, Back opens the exit screen.
        browser.onBackPressed();
        assertEquals(ExitActivityHome.class, started());
        ShadowWebView web = shadowOf(browser.webView);
        // Two history entries make canGoBack true, so the next Back only calls goBack.
        web.pushEntryToHistory("https://www.google.com");
        web.pushEntryToHistory("https://example.com");
        browser.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        // Back with page history opens no screen.
        assertNull(started());
    }

    @Test
    public void browserBlocksListedHostsAndTheirSubdomainsOnlyWhileAdBlockIsOn() {
        BrowserActivity browser = open(BrowserActivity.class);
        // The client is taken from the shadow so that its callbacks can be called directly,
        // without any network.
        WebViewClient client = shadowOf(browser.webView).getWebViewClient();
        // Ad block is off by default, so even listed hosts load.
        assertNull(client.shouldInterceptRequest(browser.webView, "https://doubleclick.net/ad.js"));
        assertNull(client.shouldInterceptRequest(browser.webView, "https://pagead2.googlesyndication.com/ad.js"));
        // Turning on the settings screen's switch stores the flag. The client reads the flag on
        // each request, so the browser needs no restart.
        open(SettingActivity.class).adblockSwitch.setChecked(true);
        assertNotNull(client.shouldInterceptRequest(browser.webView, "https://doubleclick.net/ad.js"));
        // A subdomain of a listed host is blocked too.
        assertNotNull(client.shouldInterceptRequest(browser.webView, "https://pagead2.googlesyndication.com/ad.js"));
        // A host that only ends with the same letters, with no dot before them, passes, because
        // the match adds a leading dot.
        assertNull(client.shouldInterceptRequest(browser.webView, "https://notdoubleclick.net/ad.js"));
        assertNull(client.shouldInterceptRequest(browser.webView, "https://example.com/"));
    }

    @Test
    public void addressBoxShowsTheUrlElseTheTitleOfTheLoadedPageAsTheUrlBoxModeSays() {
        BrowserActivity browser = open(BrowserActivity.class);
        WebViewClient client = shadowOf(browser.webView).getWebViewClient();
        // An anonymous WebView supplies a fixed title, because the callbacks read the title from
        // the view they are given.
        WebView page = new WebView(browser) {
            @Override
            public String getTitle() {
                return "Example Domain";
            }
        };
        client.onPageStarted(page, "https://example.com/", null);
        client.onPageFinished(page, "https://example.com/");
        // In the default mode the box keeps the URL after the page finishes.
        assertEquals("https://example.com/", browser.addressBox.getText().toString());
        // Position 1 of the URL box dialog is the title mode, as the assertions below show.
        pick(open(AdavanceActivity.class).urlBoxLayout, 1);
        client.onPageStarted(page, "https://example.com/", null);
        // onPageStarted still shows the URL; only onPageFinished swaps in the title.
        assertEquals("https://example.com/", browser.addressBox.getText().toString());
        client.onPageFinished(page, "https://example.com/");
        assertEquals("Example Domain", browser.addressBox.getText().toString());
    }

    @Test
    public void exitCancelClosesOnlyItselfAndExitClosesTheBrowserToo() {
        BrowserActivity browser = open(BrowserActivity.class);
        ExitActivityHome exit = open(ExitActivityHome.class);
        // Cancel finishes the exit screen and leaves the browser running.
        exit.findViewById(R.id.btncancel).performClick();
        assertTrue(exit.isFinishing());
        assertFalse(browser.isFinishing());
        exit = open(ExitActivityHome.class);
        // Exit finishes both screens, the browser included.
        exit.exitButton.performClick();
        assertTrue(browser.isFinishing());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void webViewKeepsThePointOfTheLastTouchDown() {
        BrowserActivity browser = open(BrowserActivity.class);
        // The touch goes down at (10,20), moves to (30,40), then lifts. The kept point must stay
        // at the down position and not follow the move or the lift.
        browser.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        browser.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30, 40, 0));
        browser.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 30, 40, 0));
        // A delta of 0 means the coordinates must match exactly.
        assertEquals(10f, browser.webView.getClickX(), 0);
        assertEquals(20f, browser.webView.getClickY(), 0);
    }
}
