/*
 * Holds the product fields that views and cart code read through IEntityProduct, and is filled in
 * with the no-argument constructor followed by setters. Most accessors hand back what was stored.
 * A few add behaviour: the UPC array is copied on the way in and out, the weighted flag reads as
 * false until it is set, and the brand is kept wrapped in an Optional. equals and hashCode use
 * only id, so an instance works as a set member or map key only while its id stays unchanged.
 */
package com.allelin.common.view.product;

import com.allelin.cart.IProduct;
import com.allelin.cart.optionals.Optional;
import com.allelin.common.api.models.product.IEntityProduct;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Mutable product model built through setters; equality and hash depend only on id.
 */
public class BaseProduct implements IEntityProduct {

    private String id;
    private IProduct.SellingType sellingType;
    private String productTitleSizeDetail;
    /**
     * Boxed so that a flag that was never set (null) can be told apart from false; getWeighted
     * turns null into false on first read.
     */
    private Boolean isWeighted;
    private BigDecimal price;
    private String primaryImage;
    private String productName;
    private String baseUnit;
    /**
     * Starts as an empty string rather than null, so getArticleNumber returns "" until
     * setArticleNumber stores something else.
     */
    private String articleNumber = "";
    private String catalogType;
    private BigDecimal minOrderQuantity;
    private Integer interval;
    private String description;
    private String[] upcs;
    private String estimatedContentPerEach;
    private String sellingUnit;
    private String subBrandNotVisible;
    private String link;
    private String brandNotVisible;
    private String subBrand;
    private String netContent;
    private BigDecimal maxOrderQuantity;
    /**
     * Stays null until setBrand runs, which is why getBrand checks the field before unwrapping it.
     */
    private Optional<String> brand;
    private BigDecimal wasPrice;

    public BaseProduct() {
    }

    @Override
    public String getDescription() {
            return description;
    }

    @Override
    public Integer getInterval() {
        return interval;
    }

    @Override
    public BigDecimal getMinOrderQuantity() {
        return minOrderQuantity;
    }

    @Override
    public String getEstimatedContentPerEach() { return estimatedContentPerEach; }

    @Override
    public String[] getUpcs() {
        // Returns a copy, so a caller editing the array cannot change this product's UPCs; an
        // unset array comes back as null.
        if(upcs != null) {
            return Arrays.copyOf(upcs, upcs.length);
        }
        return null;
    }

    @Override
    public String getCatalogType() {
        return catalogType;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String articleID) {
        this.id = articleID;
    }

    @Override
    public IProduct.SellingType getSellingType() {
        return sellingType;
    }

    @Override
    public void setSellingType(IProduct.SellingType sellingType){this.sellingType = sellingType;}

    @Override
    public String getProductTitleSizeDetail() {
        return this.productTitleSizeDetail;
    }

    @Override
    public void setProductTitleSizeDetail(String productTitleSizeDetail) {
        this.productTitleSizeDetail = productTitleSizeDetail;
    }

    @Override
    public boolean getWeighted() {
        // On a read with nothing stored, false is written back through the setter, so the return
        // below never unboxes null and later reads skip this branch.
        if (isWeighted == null) {
            setWeighted(false);
        }
        return isWeighted;
    }

    @Override
    public void setWeighted(boolean isWeighted) {
        this.isWeighted = isWeighted;
    }

    @Override
    public BigDecimal getPrice() {
        return this.price;
    }

    @Override
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    @Override
    public BigDecimal getWasPrice() {
        return wasPrice;
    }

    @Override
    public void setWasPrice(BigDecimal wasPrice) {
        this.wasPrice = wasPrice;
    }

    @Override
    public String getPrimaryImage() {
        return primaryImage;
    }

    @Override
    public void setPrimaryImage(String primaryImage) {
        this.primaryImage = primaryImage;
    }

    @Override
    public String getProductName() {
        return this.productName;
    }

    @Override
    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public String getBaseUnit() {
        return this.baseUnit;
    }

    @Override
    public void setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
    }

    @Override
    public String getArticleNumber() {
        return articleNumber;
    }

    @Override
    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    @Override
    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    @Override
    public BigDecimal getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    @Override
    public void setMaxOrderQuantity(BigDecimal maxOrderQuantity) {
        this.maxOrderQuantity = maxOrderQuantity;
    }

    @Override
    public String getBrand() {
        // The field is null before any setBrand call, so it is checked first and getBrand returns
        // null in that case.
        if (brand != null) {
            return brand.orNull();
        } else {
            return null;
        }
    }

    @Override
    public void setBrand(String brandName) { this.brand = Optional.create(brandName);}

    @Override
    public String getSellingUnit() {
        return sellingUnit;
    }

    @Override
    public void setSellingUnit(String sellingUnit) {
        this.sellingUnit = sellingUnit;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEstimatedContentPerEach(String estimatedContentPerEach) {
        this.estimatedContentPerEach = estimatedContentPerEach; }

    @Override
    public void setMinOrderQuantity(BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
    }

    @Override
    public void setUpcs(String[] upcs) {
        if(upcs != null) {
            // Stores a copy so later changes to the caller's array do not reach this product; null
            // clears the UPCs.
            this.upcs = Arrays.copyOf(upcs, upcs.length);
        } else {
            this.upcs = null;
        }
    }

    @Override
    public void setCatalogType(String catalogType) {
        this.catalogType = catalogType;
    }

    public String getSubBrandNotVisible() {
        return subBrandNotVisible;
    }

    public void setSubBrandNotVisible(String subBrandNotVisible) {
        this.subBrandNotVisible = subBrandNotVisible;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBrandNotVisible() {
        return brandNotVisible;
    }

    public void setBrandNotVisible(String brandNotVisible) {
        this.brandNotVisible = brandNotVisible;
    }

    public String getSubBrand() {
        return subBrand;
    }

    public void setSubBrand(String subBrand) {
        this.subBrand = subBrand;
    }

    public String getNetContent() {
        return netContent;
    }

    public void setNetContent(String netContent) {
        this.netContent = netContent;
    }

    /**
     * Equality is by id only, after canEqual; two products with the same id but different prices
     * compare equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BaseProduct)) return false;
        final BaseProduct other = (BaseProduct) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // can refuse equality with a plain BaseProduct and equals stays symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.id;
        final Object other$id = other.id;
        // Two null ids count as equal; otherwise String.equals decides. For example, two products
        // with id "A1" and different names are equal.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        return true;
    }

    /**
     * Accepts any BaseProduct, subclasses included; a subclass can override this to limit equality
     * to its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BaseProduct;
    }

    /**
     * Must stay consistent with equals: only id contributes. A null id adds 43.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.id;
        // Worked example: a null id gives 1 * 59 + 43 = 102, and any other id gives 59 plus the
        // id's own hash.
        result = (result*PRIME) + ($id == null ? 43 : $id.hashCode());
        return result;
    }
}
