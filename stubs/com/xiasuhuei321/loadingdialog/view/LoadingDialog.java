// Stand-in for LoadingDialog (com.xiasuhuei321.loadingdialog, not served by any registry): a system
// progress dialog with the loading text; loadSuccess/loadFailed close it and show the success or
// failure text as a Toast; close() closes it. The spinner speed is the system's own.
package com.xiasuhuei321.loadingdialog.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

public class LoadingDialog {

    public enum Speed {
        SPEED_ONE, SPEED_TWO
    }

    private final Context context;
    private final ProgressDialog dialog;
    private String successText;
    private String failedText;

    public LoadingDialog(Context context) {
        this.context = context;
        dialog = new ProgressDialog(context);
    }

    public LoadingDialog setLoadingText(String text) {
        dialog.setMessage(text);
        return this;
    }

    public LoadingDialog setSuccessText(String text) {
        successText = text;
        return this;
    }

    public LoadingDialog setFailedText(String text) {
        failedText = text;
        return this;
    }

    /** True: the back key does not close the dialog. */
    public LoadingDialog setInterceptBack(boolean interceptBack) {
        dialog.setCancelable(!interceptBack);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public LoadingDialog setLoadSpeed(Speed speed) {
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void loadSuccess() {
        // The library draws a tick animation in the dialog before closing it; here the dialog
        // closes at once and a Toast shows the text instead.
        close();
        Toast.makeText(context, successText, Toast.LENGTH_SHORT).show();
    }

    public void loadFailed() {
        close();
        Toast.makeText(context, failedText, Toast.LENGTH_SHORT).show();
    }

    public void close() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
