/*
 * Write-only holder: setters fill it and it has no getters, so it can only be read reflectively,
 * by field name. page_index and page_size keep their underscored names for any such
 * field-name-based serialization.
 */
package com.sollaza.jay.tallybook.bean;

/**
 * Request body of the product list: by keyword or by material id, one page.
 */
public class TaobaoBean {
    private String appId;
    private String token;
    private String keyword;
    private String materialId;
    /**
     * Both int fields default to 0 when their setter is never called.
     */
    private int page_index;
    private int page_size;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
