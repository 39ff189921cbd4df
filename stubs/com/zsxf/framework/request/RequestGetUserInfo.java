// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the user info request.
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUser;

public class RequestGetUserInfo {
    public static void getUserInfo(ReqUser bean, StringCallback callback) {
        BaseRequest.post("user/info", bean, callback);
    }
}
