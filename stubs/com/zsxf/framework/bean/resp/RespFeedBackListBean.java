// Stands in for the maker's framework (com.zsxf.framework, served by no registry): one page of a device's
// feedback, with the device's total.
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.FeedBackBean;

import java.util.List;

public class RespFeedBackListBean {
    private String code;
    private String total;
    private List<FeedBackBean> rows;

    public String getCode() {
        return code;
    }

    public String getTotal() {
        return total;
    }

    public List<FeedBackBean> getRows() {
        return rows;
    }
}
