// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the product list request (sent as JSON).
package com.zsxf.framework.bean.req;

public class ReqRechageBean {
    private String appId;
    private String token;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
