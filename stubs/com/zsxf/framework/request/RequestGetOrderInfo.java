// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the order request.
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqOrderBean;

public class RequestGetOrderInfo {
    public static void getData(ReqOrderBean bean, StringCallback callback) {
        BaseRequest.post("order/create", bean, callback);
    }
}
