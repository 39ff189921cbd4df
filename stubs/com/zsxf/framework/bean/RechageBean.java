// Stands in for the maker's framework (com.zsxf.framework, served by no registry): one VIP product.
package com.zsxf.framework.bean;

public class RechageBean {
    private String productId;
    private String name;
    private int price;
    private int salePrice;
    private int signType;
    private String singleAmount;
    private String itemSelect;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public int getSignType() {
        return signType;
    }

    public String getSingleAmount() {
        return singleAmount;
    }

    public String getItemSelect() {
        return itemSelect;
    }

    public void setItemSelect(String itemSelect) {
        this.itemSelect = itemSelect;
    }
}
