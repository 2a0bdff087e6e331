package com.allelin.common.api.models.fenrolorFlyer;

import com.google.gson.annotations.SerializedName;
import com.allelin.cart.IProduct;

import java.math.BigDecimal;

import lombok.Data;

/**
 * One product of a flyer page: its SKU and name, and the rectangle it takes on the flyer image.
 * It is a product of its own, so tapping it can open the product details.
 */
@Data
public class FenrolorFlyerProduct implements IProduct {
    private String id;
    private String sku;
    private String name;
    private String brand;
    @SerializedName("image_url")
    private String primaryImage;
    @SerializedName("current_price")
    private BigDecimal price;
    @SerializedName("original_price")
    private BigDecimal wasPrice;

    /** The product's rectangle on the flyer, in flyer coordinates. */
    private double left;
    private double top;
    private double width;
    private double height;

    private String articleNumber;
    private boolean weighted;
    private String productTitleSizeDetail;
    private String[] upcs;
    private BigDecimal minOrderQuantity;
    private BigDecimal maxOrderQuantity;
    private Integer interval;
    private String sellingUnit;
    private String baseUnit;
    private IProduct.SellingType sellingType;
    private String catalogType;

    /**
     * Whether the point (flyer coordinates) lies in the product's rectangle, edges included.
     */
    public boolean containsPoint(double x, double y) {
        return x >= left && x <= left + width && y >= top && y <= top + height;
    }

    @Override
    public String getProductName() {
        return name;
    }

    @Override
    public void setProductName(String productName) {
        this.name = productName;
    }

    @Override
    public boolean getWeighted() {
        return weighted;
    }
}
