package common;

import android.content.Context;
import android.widget.CompoundButton;

import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

/**
 * Stores the ad block switch under "adblock", the key MyApplication.isAdblockEnabled() reads.
 */
public class AdblockCheckListener implements CompoundButton.OnCheckedChangeListener {
    public AdblockCheckListener(Context context) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MyApplication.editor.putBoolean("adblock", isChecked).commit();
    }
}
