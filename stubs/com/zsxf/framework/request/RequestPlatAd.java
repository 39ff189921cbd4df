// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the ad request.
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqPlatAdBean;

public class RequestPlatAd {
    public static void getAdsenseData(ReqPlatAdBean bean, StringCallback callback) {
        BaseRequest.post("ad/get", bean, callback);
    }
}
