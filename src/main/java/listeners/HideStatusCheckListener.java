/*
 * Commits the switch state at once. applySettings sets the window's full-screen flag when this
 * switch or the full-screen switch is on.
 */
package listeners;

import android.widget.CompoundButton;

import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

/**
 * Stores the hide-status switch under "hide_status".
 */
public class HideStatusCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MyApplication.editor.putBoolean("hide_status", isChecked).commit();
    }
}
