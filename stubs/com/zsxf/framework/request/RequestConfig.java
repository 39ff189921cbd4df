// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the config request.
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqConfig;

public class RequestConfig {
    public static void getData(ReqConfig bean, StringCallback callback) {
        BaseRequest.post("config/get", bean, callback);
    }
}
