/*
 * Makes a toolbar's navigation button behave like the Back key by passing each click on to the
 * held activity's onBackPressed.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Toolbar back: runs the screen's own Back.
 */
public class BackNavigationListener implements View.OnClickListener {
    private final Activity activity;

    public BackNavigationListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
