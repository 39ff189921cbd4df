// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the feedback requests.
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.bean.req.ReqFeedBackList;

public class RequsetFeedBack {
    public static void addData(ReqFeedBack bean, StringCallback callback) {
        BaseRequest.post("feedback/add", bean, callback);
    }

    public static void getData(ReqFeedBackList bean, StringCallback callback) {
        BaseRequest.post("feedback/list", bean, callback);
    }
}
