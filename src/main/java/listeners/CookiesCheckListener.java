/*
 * Commits the switch state at once. BrowserActivity passes it to CookieManager the next time
 * applySettings runs; the default is on.
 */
package listeners;

import android.widget.CompoundButton;

import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

/**
 * Stores the cookies switch under "cookies".
 */
public class CookiesCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MyApplication.editor.putBoolean("cookies", isChecked).commit();
    }
}
