// Stand-in for the start-screen ad helper: does nothing.
package app.client.core.ads;

import android.app.Activity;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() { return INSTANCE; }

    public void prepareAds(Activity activity) {}
    public void loadAds(Activity activity) {}
    public void showAds(Activity activity) {}
}
