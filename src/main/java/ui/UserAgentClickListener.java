/*
 * Shows R.array.user_agents as a single-choice list with the stored name checked. A tap commits
 * the name, copies it into pendingValue and userAgentSelect, and closes the dialog. applySettings
 * maps the name back to its index and sends the string at that index of
 * R.array.user_agent_strings, or keeps the WebView's own agent for index 0.
 */
package ui;

import android.app.AlertDialog;
import android.view.View;

import com.welletor.xvideoDownloaderbrowserlite.Activity.GeneralActivity;
import com.welletor.xvideoDownloaderbrowserlite.R;
import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

import java.util.Arrays;

/**
 * Picks the user agent from R.array.user_agents; the pick is stored under "user_agent" and shown.
 */
public class UserAgentClickListener implements View.OnClickListener {
    private final GeneralActivity activity;

    public UserAgentClickListener(GeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] items = activity.getResources().getStringArray(R.array.user_agents);
        new AlertDialog.Builder(activity)
                .setTitle("User agent")
                .setSingleChoiceItems(items, Arrays.asList(items).indexOf(MyApplication.getUserAgent()), (dialog, which) -> {
                    activity.pendingValue = items[which];
                    MyApplication.editor.putString("user_agent", activity.pendingValue).commit();
                    activity.userAgentSelect.setText(activity.pendingValue);
                    dialog.dismiss();
                })
                .show();
    }
}
