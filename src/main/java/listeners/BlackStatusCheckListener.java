/*
 * Commits the switch state at once. BrowserActivity reads it in applySettings to paint the status
 * bar black instead of using the theme colour.
 */
package listeners;

import android.widget.CompoundButton;

import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

/**
 * Stores the black-status switch under "black_status".
 */
public class BlackStatusCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MyApplication.editor.putBoolean("black_status", isChecked).commit();
    }
}
