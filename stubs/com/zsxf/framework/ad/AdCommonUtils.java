// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the ad loader of the
// ad platforms. Ad stand-in: no platform is here, so no ad ever fills; a non-null listener hears fail.
package com.zsxf.framework.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

public class AdCommonUtils {
    public static void sendAdRequest(ReqAdParamBean params, Context context, Activity activity,
                                     ViewGroup container, AdCallBackListener listener) {
        sendAdRequest(params, context, activity, container, listener, false);
    }

    public static void sendAdRequest(ReqAdParamBean params, Context context, Activity activity,
                                     ViewGroup container, AdCallBackListener listener, boolean isImmed) {
        Log.d("AdCommonUtils", "no ad for platform " + params.getAdPlatform());
        if (listener != null) {
            listener.fail("no ad");
        }
    }
}
