/*
 * Shows a full-screen splash with an animated circular progress bar, builds a base URL from three
 * string resources and, when a network is connected, requests an ads configuration as JSON. The
 * reply reaches onJsonResponse tagged with statsApiPath. When success is 1, it copies six fields
 * into public static strings, then after 200 ms opens start and closes the splash. Without a
 * connection it only shows a toast, and the splash stays open.
 */
package com.welletor.xvideoDownloaderbrowserlite.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.e.g3;

import app.client.core.network.ApiCaller;
import app.client.core.network.JsonResponseHandler;

import com.jackandphantom.circularprogressbar.CircleProgressbar;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.welletor.xvideoDownloaderbrowserlite.R;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity implements ApiCaller.ResponseListener {

    public static String sitePrefix;
    public static String baseUrl;
    public static String bannerAdId;
    public static String interstitialAdId;
    public static String nativeAdId;
    public static String adMobStatus;
    public static String openAdId;
    public static String dialogShow;

    public static String liveMatchLabel;
    public static String dataMoreLabel;
    public static String dataEndLabel;
    public static String liveDataPrefix;
    /**
     * Serves as both the request tag and the check in onJsonResponse, so a reply carrying any
     * other tag is rejected.
     */
    public String statsApiPath = "scores.example/live-score-stats-api";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        g3.g = g3.r.VERBOSE;
        g3.f_2 = g3.r.NONE;
        g3.z(this);
        g3.O("");



        CircleProgressbar circleProgressbar = findViewById(R.id.yourCircularProgressbar);
        circleProgressbar.setBackgroundProgressWidth(8); //set your custom progressBar width
        circleProgressbar.setForegroundProgressWidth(12); //set your custom progressBar width
        circleProgressbar.y = true; //enable animating
        circleProgressbar.invalidate();
        circleProgressbar.setRoundedCorner(true); //set your rounded edge corner on/off boolean
        circleProgressbar.setClockwise(false); //set direction of progressing, set false if you want to anti-clockwise
        circleProgressbar.a(100, 500); //set your progress and duration of animation


        liveMatchLabel = getString(R.string.live_metch);
        dataMoreLabel = getString(R.string.data_more);
        dataEndLabel  = getString(R.string.dataend);
        liveDataPrefix = liveMatchLabel + dataMoreLabel;
        // The labels are joined in the order live, more, end; for example, labels "a", "b" and "c"
        // give liveDataPrefix "ab" and sitePrefix "abc".
        sitePrefix = liveDataPrefix + dataEndLabel;

        // The trailing slash lets the endpoint name be appended directly when the request is
        // built.
        baseUrl = sitePrefix + "sample_user_folder/";
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network, so the null check leaves
        // isConnected false instead of throwing.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            RequestParams params = new RequestParams();
            ApiCaller apiCaller = new ApiCaller(this);
            // The request runs asynchronously, and the reply comes back through the ApiCaller
            // built with this activity as its listener.
            new AsyncHttpClient().get(baseUrl + "x_browser_lite_ads", params,
                    new JsonResponseHandler(apiCaller, statsApiPath));
        } else {
            // There is no retry, so the user stays on the splash until it is relaunched.
            Toast.makeText(this, "Please Check Your Internet Connection!!!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onJsonResponse(JSONObject response, String tag) {
        try {
            if (tag.equals(statsApiPath)) {
                // A missing key or a non-integer success throws, is caught below with a message,
                // and start is not opened.
                String success = String.valueOf(response.getInt("success"));
                // Any other integer, such as 0, passes the getInt call but reads no fields and
                // shows nothing, so the splash just stays.
                if (success.equals("1")) {
                    dialogShow = response.getString("Dialog_Show");
                    bannerAdId = response.getString("AD_MOB_APP_ID_Banner");
                    interstitialAdId = response.getString("AD_MOB_APP_ID_Inter");
                    nativeAdId = response.getString("AD_MOB_APP_ID_Native");
                    adMobStatus = response.getString("AD_MOB_STATUS");

                    openAdId = response.getString("AD_MOB_APP_ID_OpenAd");


                    // finish inside the delayed task removes the splash, so Back from start does
                    // not return here.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent headerintent = new Intent(getApplicationContext(), start.class);
                            startActivity(headerintent);
                            finish();
                        }
                    }, 200);

                }
            } else {
                // Shown for a reply whose tag differs from statsApiPath, and for an unreadable one.
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }
}
