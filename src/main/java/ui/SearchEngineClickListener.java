/*
 * Shows R.array.search_engines as a single-choice list with the stored engine checked. A tap
 * commits the name, copies it into pendingValue and searchEngineSelect, and closes the dialog.
 * BrowserActivity.open looks this name up by position again to find the URL prefix at the same
 * index of R.array.search_engine_urls.
 */
package ui;

import android.app.AlertDialog;
import android.view.View;

import com.welletor.xvideoDownloaderbrowserlite.Activity.GeneralActivity;
import com.welletor.xvideoDownloaderbrowserlite.R;
import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

import java.util.Arrays;

/**
 * Picks the search engine from R.array.search_engines; the pick is stored under "search_engine" and shown.
 */
public class SearchEngineClickListener implements View.OnClickListener {
    private final GeneralActivity activity;

    public SearchEngineClickListener(GeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] items = activity.getResources().getStringArray(R.array.search_engines);
        new AlertDialog.Builder(activity)
                .setTitle("Search engine")
                .setSingleChoiceItems(items, Arrays.asList(items).indexOf(MyApplication.getSearchEngine()), (dialog, which) -> {
                    activity.pendingValue = items[which];
                    MyApplication.editor.putString("search_engine", activity.pendingValue).commit();
                    activity.searchEngineSelect.setText(activity.pendingValue);
                    dialog.dismiss();
                })
                .show();
    }
}
