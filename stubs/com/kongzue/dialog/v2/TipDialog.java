// Stand-in for the Kongzue dialog library v2 (com.kongzue.dialog.v2, not served by any registry):
// a short tip, shown as a Toast with the text (howLong 0 short, otherwise long; the tip type's icon
// is not drawn).
package com.kongzue.dialog.v2;

import android.content.Context;
import android.widget.Toast;

public class TipDialog {

    public static void show(Context context, String tip, int howLong, int type) {
        Toast.makeText(context, tip, howLong == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
