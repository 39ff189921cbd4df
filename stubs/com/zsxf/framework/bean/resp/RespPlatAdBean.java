// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the ad answer
// (the ad parameters under data; the server stand-in never fills, so data never comes).
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.ad.ReqAdParamBean;

public class RespPlatAdBean {
    private ReqAdParamBean data;

    public ReqAdParamBean getData() {
        return data;
    }
}
