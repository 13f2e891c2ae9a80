/*
 * Lists R.array.home_pages in a single-choice dialog with the stored home page checked. A tap
 * commits the picked entry, sets it as the activity's pendingValue and homePageSelect text, and
 * dismisses the dialog. BrowserActivity reads the home page only in onCreate, so the new page
 * first loads in the next browser that is created.
 */
package ui;

import android.app.AlertDialog;
import android.view.View;

import com.welletor.xvideoDownloaderbrowserlite.Activity.GeneralActivity;
import com.welletor.xvideoDownloaderbrowserlite.R;
import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

import java.util.Arrays;

/**
 * Picks the home page from R.array.home_pages; the pick is stored under "home_page" and shown.
 */
public class HomePageClickListener implements View.OnClickListener {
    private final GeneralActivity activity;

    public HomePageClickListener(GeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] items = activity.getResources().getStringArray(R.array.home_pages);
        new AlertDialog.Builder(activity)
                .setTitle("Home page")
                .setSingleChoiceItems(items, Arrays.asList(items).indexOf(MyApplication.getHomePage()), (dialog, which) -> {
                    activity.pendingValue = items[which];
                    MyApplication.editor.putString("home_page", activity.pendingValue).commit();
                    activity.homePageSelect.setText(activity.pendingValue);
                    dialog.dismiss();
                })
                .show();
    }
}
