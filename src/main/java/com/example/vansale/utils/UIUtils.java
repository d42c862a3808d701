package com.example.vansale.utils;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.example.vansale.R;
import com.example.vansale.interfaces.ServiceCallback;

/**
 * Dialog helpers. There is one shared loading dialog: showing it again while it is open only
 * changes its text, and hideLoadingDialog closes it whichever text it shows.
 */
public class UIUtils {

    private static AlertDialog loadingDialog;

    /**
     * The callback, when not null, runs when OK is pressed. The dialog can only be closed by OK.
     * Safe to call from a background thread.
     */
    public static void showMessageDialog(Activity activity, String message, ServiceCallback callback) {
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.OK, (dialog, which) -> {
                    if (callback != null) {
                        callback.process();
                    }
                })
                .show());
    }

    public static void showConfirmationDialog(Activity activity, int titleRes, int messageRes, ServiceCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setCancelable(false)
                .setPositiveButton(R.string.OK, (dialog, which) -> callback.process())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static void showLoadingDialog(Activity activity) {
        showLoading(activity, "Loading...");
    }

    public static void showMatchLoadingDialog(Activity activity) {
        showLoading(activity, "Matching invoices...");
    }

    public static void hideLoadingDialog(Activity activity) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private static void showLoading(Activity activity, String text) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setMessage(text);
            return;
        }
        loadingDialog = new AlertDialog.Builder(activity)
                .setMessage(text)
                .setView(new ProgressBar(activity))
                .setCancelable(false)
                .show();
    }
}
