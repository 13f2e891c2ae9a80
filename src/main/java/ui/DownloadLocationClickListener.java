/*
 * Starts ACTION_OPEN_DOCUMENT_TREE through the held activity, so the chosen tree URI comes back to
 * that activity and not to this listener. The listener keeps no state of its own.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.welletor.xvideoDownloaderbrowserlite.Activity.GeneralActivity;

/**
 * Opens the system folder picker; GeneralActivity.onActivityResult takes the pick (request 100).
 */
public class DownloadLocationClickListener implements View.OnClickListener {
    private final GeneralActivity activity;

    public DownloadLocationClickListener(GeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 100);
    }
}
