/*
 * Writes the switch state straight through the shared editor and commits at once, so
 * MyApplication.isAllowSiteEnabled() returns the new value on its next call.
 */
package listeners;

import android.widget.CompoundButton;

import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

/**
 * Stores the allow-site switch under "allow_site".
 */
public class AllowSiteCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MyApplication.editor.putBoolean("allow_site", isChecked).commit();
    }
}
