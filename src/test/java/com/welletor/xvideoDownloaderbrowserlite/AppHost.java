/*
 * Runs the app end to end inside one JUnit test. A local HTTP server answers on port 8089, and
 * Robolectric builds the activity named by the package's launch intent. The test then idles the
 * main looper in 50 ms steps until that screen starts another one or 15 seconds of real time pass.
 * When a next screen appears, the static fields the splash filled are printed and that screen is
 * built once. The server stops in finally, so the port is freed even when the app throws.
 */
package com.welletor.xvideoDownloaderbrowserlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.welletor.xvideoDownloaderbrowserlite.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import server.ConfigServer;

/**
 * Starts the app in its host (README): the config server from stubs/, then the manifest's launcher
 * activity under Robolectric, printing each screen that opens and the ad fields received.
 * Run with: mvn -B test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        HttpServer server = ConfigServer.start(8089, new File("stubs/server/www"));
        try {
            // Uses the manifest's launcher entry rather than a fixed class, so changing the
            // launcher in the manifest changes what this run opens.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // setup() takes the activity through create, start and resume, as on a real launch.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            System.out.println("Opened " + screen.getClass().getSimpleName());
            // Replies from the server arrive on other threads in wall-clock time, so the loop is
            // bounded by the real clock and each turn also sleeps 10 ms.
            long deadline = System.currentTimeMillis() + 15000;
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                // getNextStartedActivity removes the intent it returns, so each started screen is
                // seen only once.
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    System.out.println("Ad fields: Dialog_Show=" + SplashActivity.dialogShow
                            + " Banner=" + SplashActivity.bannerAdId + " Inter=" + SplashActivity.interstitialAdId
                            + " Native=" + SplashActivity.nativeAdId + " Status=" + SplashActivity.adMobStatus
                            + " OpenAd=" + SplashActivity.openAdId);
                    screen = Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                    System.out.println("Opened " + screen.getClass().getSimpleName());
                    // Stops after the first hop; screens opened later by the second screen are not
                    // followed.
                    return;
                }
                Thread.sleep(10);
            }
            System.out.println("No screen opened after the splash");
        } finally {
            server.stop(0);
        }
    }
}
