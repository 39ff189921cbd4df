// Stands in for the maker's framework (com.zsxf.framework, served by no registry): reading the server's answers.
// The server stand-in does not wrap its answers, so the real response is the body as received.
package com.zsxf.framework.bean;

import com.google.gson.Gson;
import com.zsxf.framework.util.EmptyUtils;

public class ResponseBaseUtils {
    public static String getRealResponse(String response) {
        return response;
    }

    /** True for a non-empty answer whose code is "0"; false for anything else, malformed JSON included. */
    public static boolean isSuccess(String response) {
        try {
            if (EmptyUtils.isNotEmpty(response)) {
                RespCommon respCommon = new Gson().fromJson(response, RespCommon.class);
                return respCommon != null && "0".equals(respCommon.getCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
