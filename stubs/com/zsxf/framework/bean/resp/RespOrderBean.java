// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the order answer
// (pay data under data; the server stand-in refuses every order as unpaid, so it never comes).
package com.zsxf.framework.bean.resp;

public class RespOrderBean {
    private OrderInfo data;

    public OrderInfo getData() {
        return data;
    }

    public static class OrderInfo {
        private String mwebUrl;
        private String outTradeNo;
        private String payDomain;
        private String prepayid;

        public String getMwebUrl() {
            return mwebUrl;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getPayDomain() {
            return payDomain;
        }

        public String getPrepayid() {
            return prepayid;
        }
    }
}
