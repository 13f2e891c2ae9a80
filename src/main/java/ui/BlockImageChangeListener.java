/*
 * Commits the switch state at once. applySettings passes it to WebSettings.setBlockNetworkImage,
 * so network images stop loading while it is on.
 */
package ui;

import android.widget.CompoundButton;

import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

/**
 * Stores the block-images switch under "block_image".
 */
public class BlockImageChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MyApplication.editor.putBoolean("block_image", isChecked).commit();
    }
}
