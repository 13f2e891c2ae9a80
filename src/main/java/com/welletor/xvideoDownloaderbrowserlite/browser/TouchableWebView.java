/*
 * WebView that registers itself as its own touch listener and records where the latest press
 * landed, so callers can read it through getClickX and getClickY.
 */
package com.welletor.xvideoDownloaderbrowserlite.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class TouchableWebView extends WebView implements View.OnTouchListener {
    public float clickX;
    public float clickY;

    public TouchableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(this);
    }

    public float getClickX() {
        return clickX;
    }

    public float getClickY() {
        return clickY;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN updates the stored point, so moves and lifts keep the press position;
        // the coordinates are relative to this view.
        if(event.getAction()==MotionEvent.ACTION_DOWN) {
            clickX = event.getX();
            clickY = event.getY();
        }
        // Return false so that the WebView handles touch events normally
        return false;
    }
}
