/*
 * Builds a two-button AlertDialog. The positive button starts an ACTION_VIEW intent for the
 * store's details URI, built from this app's package name. The negative button has no listener and
 * only dismisses.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Asks for a rating: Rate opens the app's store page, Later closes.
 */
public class RateUsDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // If no installed activity handles the store URI, startActivity in the positive button
        // throws ActivityNotFoundException.
        return new AlertDialog.Builder(requireContext())
                .setTitle("Rate us")
                .setMessage("Enjoying the browser? Please rate it.")
                .setPositiveButton("Rate", (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + requireContext().getPackageName()))))
                .setNegativeButton("Later", null)
                .create();
    }
}
