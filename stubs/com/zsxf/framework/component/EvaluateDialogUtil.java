// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the rating prompt. Rating
// stand-in: opens the market page of the package (the app's own when none is given) when something
// can view it, else shows a tip.
package com.zsxf.framework.component;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class EvaluateDialogUtil {
    public static void showEvaluateDialog(Activity activity, String packageName) {
        String pkg = packageName == null ? activity.getPackageName() : packageName;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "未找到应用市场，无法评价", Toast.LENGTH_SHORT).show();
        }
    }
}
