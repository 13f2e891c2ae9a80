/*
 * Hosts a TouchableWebView and an address box and keeps both in step with the stored settings.
 * onCreate wires a WebViewClient that answers listed ad hosts with an empty body and mirrors the
 * page's URL or title into the box. It also routes the keyboard action to open and loads the home
 * page. onStart runs applySettings again, so changes made in the settings screens take effect on
 * return. Back walks the page history before handing over to ExitActivityHome.
 */
package com.welletor.xvideoDownloaderbrowserlite.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.welletor.xvideoDownloaderbrowserlite.R;
import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;
import com.welletor.xvideoDownloaderbrowserlite.browser.TouchableWebView;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;

/**
 * The browser: opens the home page, loads what the address box holds (a URL, else a search with
 * the chosen engine), and applies the stored settings each time it starts.
 */
public class BrowserActivity extends AppCompatActivity {
    /**
     * Points at the most recently created browser; onCreate sets it.
     */
    public static BrowserActivity instance;
    public TouchableWebView webView;
    public EditText addressBox;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_browser);
        webView = findViewById(R.id.browser_web);
        addressBox = findViewById(R.id.address_box);
        // The host list is read once and captured by the client below. The ad block switch is read
        // on every request, so toggling it needs no new client.
        List<String> adHosts = Arrays.asList(getResources().getStringArray(R.array.adblock_hosts));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // While ad block is on, a listed ad host or any of its subdomains gets an empty reply
                String host = "." + Uri.parse(url).getHost();
                // Adding a dot on both sides makes the match whole-label. For list entry a.com,
                // host x.a.com gives ".x.a.com", which ends with ".a.com" and is blocked. Host
                // xa.com gives ".xa.com", which does not end with ".a.com" and passes.
                if (MyApplication.isAdblockEnabled() && adHosts.stream().anyMatch(adHost -> host.endsWith("." + adHost))) {
                    // The empty plain-text body stands in for the resource, so nothing is fetched
                    // from that host. Returning null below lets the WebView load the request as
                    // usual.
                    return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
                }
                return null;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shows the URL as soon as loading begins, in either box mode. onPageFinished may
                // then replace it with the title.
                addressBox.setText(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // "Show title" swaps the URL for the page's title once it has loaded
                if ("Show title".equals(MyApplication.getUrlBoxMode())) {
                    addressBox.setText(view.getTitle());
                }
            }
        });
        // Every editor action opens the text, whatever its action id. Returning true consumes the
        // event.
        addressBox.setOnEditorActionListener((v, actionId, event) -> {
            open(addressBox.getText().toString());
            return true;
        });
        findViewById(R.id.settings_button).setOnClickListener(v ->
                startActivity(new Intent(this, SettingActivity.class)));
        // The home page is read only here, so a newly chosen home page loads the next time the
        // activity is created.
        webView.loadUrl(MyApplication.getHomePage());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the activity returns to the foreground, not only on creation, so
        // settings changed elsewhere apply when the user comes back.
        applySettings();
    }

    /**
     * Loads text that looks like a web address, else searches for it with the chosen engine.
     */
    public final void open(String text) {
        String input = text.trim();
        // Patterns.WEB_URL also accepts bare domains such as example.com/page, so these are loaded
        // as addresses and not searched.
        if (Patterns.WEB_URL.matcher(input).matches()) {
            webView.loadUrl(input.contains("://") ? input : "https://" + input);
        } else {
            // The engine's position in R.array.search_engines picks the URL prefix at the same
            // index of R.array.search_engine_urls, so the two arrays must stay in the same order.
            int engine = Arrays.asList(getResources().getStringArray(R.array.search_engines)).indexOf(MyApplication.getSearchEngine());
            // An unknown stored engine gives -1, which Math.max turns into the first prefix. The
            // text is percent-encoded, so "cats and dogs" is appended as cats%20and%20dogs.
            webView.loadUrl(getResources().getStringArray(R.array.search_engine_urls)[Math.max(engine, 0)] + Uri.encode(input));
        }
    }

    public final void applySettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(MyApplication.isJavaScriptEnabled());
        settings.setBlockNetworkImage(MyApplication.isBlockImageEnabled());
        settings.setDefaultTextEncodingName(MyApplication.getTextEncoding());
        // The stored name's index in R.array.user_agents selects the string at the same index of
        // R.array.user_agent_strings. Both index 0 and -1 pass null, which leaves the WebView's
        // default agent in place.
        int agent = Arrays.asList(getResources().getStringArray(R.array.user_agents)).indexOf(MyApplication.getUserAgent());
        // The first agent, Default, keeps the WebView's own
        settings.setUserAgentString(agent > 0 ? getResources().getStringArray(R.array.user_agent_strings)[agent] : null);
        // text_size holds an index, default 1, into R.array.text_zooms. TextSizeClickListener
        // writes a position in R.array.text_sizes, so the two arrays need the same length and
        // order.
        settings.setTextZoom(getResources().getIntArray(R.array.text_zooms)[MyApplication.prefs.getInt("text_size", 1)]);
        CookieManager.getInstance().setAcceptCookie(MyApplication.isCookiesEnabled());
        Window window = getWindow();
        // Either switch hides the status bar through the window flag. Only full screen also sets
        // the system UI flags below.
        if (MyApplication.isHideStatusEnabled() || MyApplication.isFullScreenEnabled()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Full screen also hides the navigation bar until the user swipes it back
        window.getDecorView().setSystemUiVisibility(MyApplication.isFullScreenEnabled()
                ? View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                : 0);
        // The colour is set even while the bar is hidden, so it is already in place when the bar
        // comes back.
        window.setStatusBarColor(MyApplication.prefs.getBoolean("black_status", false)
                ? Color.BLACK : getResources().getColor(R.color.colorPrimaryDark));
    }

    @Override
    public void onBackPressed() {
        // Back leaves the page history only when there is no earlier page. It then opens the exit
        // screen without finishing this activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            startActivity(new Intent(this, ExitActivityHome.class));
        }
    }
}
