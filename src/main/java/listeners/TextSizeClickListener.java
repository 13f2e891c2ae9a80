/*
 * Lists R.array.text_sizes in a single-choice dialog with the stored index checked, default 1. A
 * tap stores the tapped position itself and closes the dialog. BrowserActivity uses that index
 * into R.array.text_zooms, so positions in the two arrays must correspond.
 */
package listeners;

import android.app.AlertDialog;
import android.view.View;

import com.welletor.xvideoDownloaderbrowserlite.Activity.DisplaySettings;
import com.welletor.xvideoDownloaderbrowserlite.R;
import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

/**
 * Picks the text size from R.array.text_sizes; the pick's index is stored under "text_size".
 */
public class TextSizeClickListener implements View.OnClickListener {
    private final DisplaySettings activity;

    public TextSizeClickListener(DisplaySettings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity)
                .setTitle("Text size")
                .setSingleChoiceItems(R.array.text_sizes, MyApplication.prefs.getInt("text_size", 1), (dialog, which) -> {
                    activity.selectedValue = which;
                    // The position is stored, not the label, so reordering R.array.text_sizes
                    // changes what saved values mean.
                    MyApplication.editor.putInt("text_size", which).commit();
                    dialog.dismiss();
                })
                .show();
    }
}
