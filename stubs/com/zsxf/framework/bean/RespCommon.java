// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the code and message
// every answer of the server stand-in carries ("0" = success).
package com.zsxf.framework.bean;

public class RespCommon {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
