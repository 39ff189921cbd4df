/*
 * Holds one page of products. The fields have no setters, so they can only be filled reflectively
 * by field name during parsing. ShopListAdapter binds the RowsBean title, pictUrl, price and
 * couponAmount.
 */
package com.sollaza.jay.tallybook.bean;

import java.util.List;

/**
 * One page of product rows from the server.
 */
public class ShopListBean {

    /**
     * null when the parsed response carried no rows.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One product. All values, including price and couponAmount, are kept as text, so the adapter
     * prints them without any formatting.
     */
    public static class RowsBean {
        private String title;
        private String pictUrl;
        private String price;
        private String couponAmount;
        private String couponShareUrl;
        private String itemUrl;
        private String url;
        private String clickUrl;
        private String couponClickUrl;

        public String getTitle() {
            return title;
        }

        public String getPictUrl() {
            return pictUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getCouponShareUrl() {
            return couponShareUrl;
        }

        public String getItemUrl() {
            return itemUrl;
        }

        public String getUrl() {
            return url;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public String getCouponClickUrl() {
            return couponClickUrl;
        }
    }
}
