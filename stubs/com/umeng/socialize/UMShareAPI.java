// Stand-in for Umeng's sharing entry UMShareAPI: no share or third-party sign-in is ever started
// here, so no activity result belongs to it and onActivityResult has nothing to hand on.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
