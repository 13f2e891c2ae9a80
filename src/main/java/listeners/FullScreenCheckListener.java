/*
 * Commits the switch state at once. When it is on, applySettings hides both the status bar and the
 * navigation bar in sticky immersive mode.
 */
package listeners;

import android.widget.CompoundButton;

import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

/**
 * Stores the full-screen switch under "full_screen".
 */
public class FullScreenCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MyApplication.editor.putBoolean("full_screen", isChecked).commit();
    }
}
