// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the pay set-up.
package com.zsxf.framework.bean.req;

public class ReqPayConfig {
    private String appId;
    private String appProvider;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppProvider(String appProvider) {
        this.appProvider = appProvider;
    }
}
