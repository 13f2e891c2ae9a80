/*
 * Commits the switch state at once, so MyApplication.isRequestDataEnabled() sees the new value;
 * the default is off.
 */
package ui;

import android.widget.CompoundButton;

import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

/**
 * Stores the request-data switch under "request_data".
 */
public class RequestDataChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MyApplication.editor.putBoolean("request_data", isChecked).commit();
    }
}
