/*
 * Static wrappers that post a TaobaoBean to the "shop/list" path through BaseRequest and pass the
 * string response to the caller's callback. Both methods send the same request, so only the bean's
 * fields tell a keyword query from a material query.
 */
package com.sollaza.jay.tallybook.request;

import com.sollaza.jay.tallybook.bean.TaobaoBean;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.request.BaseRequest;

/**
 * Product rows from the server, one page at a time: by keyword or by material id.
 */
public class RequestGetTaobaoList {

    public static void product(TaobaoBean bean, StringCallback callback) {
        BaseRequest.post("shop/list", bean, callback);
    }

    public static void material(TaobaoBean bean, StringCallback callback) {
        BaseRequest.post("shop/list", bean, callback);
    }
}
