// Stand-in for the Kongzue dialog library v2 (com.kongzue.dialog.v2, not served by any registry):
// a two-button question dialog (a system AlertDialog) that calls the given listeners. It cannot be
// cancelled unless setCanCancel(true) is called.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {
    private final AlertDialog dialog;

    private SelectDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static SelectDialog show(Context context, String title, String content, String okButtonCaption,
            DialogInterface.OnClickListener onOkButtonClickListener, String cancelButtonCaption,
            DialogInterface.OnClickListener onCancelButtonClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(okButtonCaption, onOkButtonClickListener)
                .setNegativeButton(cancelButtonCaption, onCancelButtonClickListener)
                .setCancelable(false)
                .create();
        dialog.show();
        return new SelectDialog(dialog);
    }

    public SelectDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        dialog.setCanceledOnTouchOutside(canCancel);
        return this;
    }
}
