// Stand-in for PromptDialog (me.leefeng.promptlibrary, not served by any registry): success and
// error prompts, shown as Toasts with the given text. Toasts have the system's own animation, so the
// animation duration set on it is not used.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.widget.Toast;

public class PromptDialog {
    private final Activity activity;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void setViewAnimDuration(long duration) {
    }

    /**
     * Unlike the library, which shows a success icon beside the text in its own overlay, this
     * shows only the text.
     */
    public void showSuccess(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public void showError(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
