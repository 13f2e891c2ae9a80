package common;

import android.view.View;
import android.view.WindowInsets;

/**
 * Pads the view's top by the status-bar height, so content drawn behind a transparent status bar
 * stays out from under it.
 */
public class EdgeToEdgeInsetsListener implements View.OnApplyWindowInsetsListener {
    public static final EdgeToEdgeInsetsListener INSTANCE = new EdgeToEdgeInsetsListener();

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(0, insets.getInsets(WindowInsets.Type.statusBars()).top, 0, 0);
        return insets;
    }
}
