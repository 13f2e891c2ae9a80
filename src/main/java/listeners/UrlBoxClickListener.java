/*
 * Offers R.array.url_box_modes in a single-choice dialog with the stored mode checked. A tap
 * commits the picked string, shows it in urlBoxValue, records it in selectedValue and dismisses
 * the dialog. BrowserActivity shows a page's title only when the stored string equals "Show
 * title".
 */
package listeners;

import android.app.AlertDialog;
import android.view.View;

import com.welletor.xvideoDownloaderbrowserlite.Activity.AdavanceActivity;
import com.welletor.xvideoDownloaderbrowserlite.R;
import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

import java.util.Arrays;

/**
 * Picks the URL box mode from R.array.url_box_modes; the pick is stored under "url_box" and shown.
 */
public class UrlBoxClickListener implements View.OnClickListener {
    private final AdavanceActivity activity;

    public UrlBoxClickListener(AdavanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] items = activity.getResources().getStringArray(R.array.url_box_modes);
        new AlertDialog.Builder(activity)
                .setTitle("URL box")
                .setSingleChoiceItems(items, Arrays.asList(items).indexOf(MyApplication.getUrlBoxMode()), (dialog, which) -> {
                    activity.selectedValue = items[which];
                    MyApplication.editor.putString("url_box", activity.selectedValue).commit();
                    activity.urlBoxValue.setText(activity.selectedValue);
                    dialog.dismiss();
                })
                .show();
    }
}
