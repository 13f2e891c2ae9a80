/*
 * Opens a single-choice dialog over R.array.text_encodings with the stored encoding checked. A tap
 * stores the picked name, copies it into the activity's selectedValue and its textEncodingValue
 * label, and closes the dialog. BrowserActivity applies the encoding as the WebView's default text
 * encoding on its next start.
 */
package listeners;

import android.app.AlertDialog;
import android.view.View;

import com.welletor.xvideoDownloaderbrowserlite.Activity.AdavanceActivity;
import com.welletor.xvideoDownloaderbrowserlite.R;
import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

import java.util.Arrays;

/**
 * Picks the text encoding from R.array.text_encodings; the pick is stored under "text_encoding" and shown.
 */
public class TextEncodingClickListener implements View.OnClickListener {
    private final AdavanceActivity activity;

    public TextEncodingClickListener(AdavanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] items = activity.getResources().getStringArray(R.array.text_encodings);
        new AlertDialog.Builder(activity)
                .setTitle("Text encoding")
                .setSingleChoiceItems(items, Arrays.asList(items).indexOf(MyApplication.getTextEncoding()), (dialog, which) -> {
                    activity.selectedValue = items[which];
                    MyApplication.editor.putString("text_encoding", activity.selectedValue).commit();
                    activity.textEncodingValue.setText(activity.selectedValue);
                    dialog.dismiss();
                })
                .show();
    }
}
