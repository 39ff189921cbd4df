// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the VIP product list request.
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqRechageBean;

public class RequestGetProductInfo {
    public static void getData(ReqRechageBean bean, StringCallback callback) {
        BaseRequest.post("product/list", bean, callback);
    }
}
