/*
 * Commits the switch state at once. applySettings passes it to setJavaScriptEnabled when the
 * browser next starts; the default is on.
 */
package ui;

import android.widget.CompoundButton;

import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

/**
 * Stores the JavaScript switch under "javascript".
 */
public class EnableJavaScriptChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MyApplication.editor.putBoolean("javascript", isChecked).commit();
    }
}
