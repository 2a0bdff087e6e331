/*
 * Holds one home-page product carousel: its products, title, call-to-action text and link, a fixed
 * display order and a type tag derived from the link. The type is only set through
 * setProductsLink, and copy builds a shallow duplicate that shares the same product lists.
 */
package com.allelin.common.api.models.home;

import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.common.util.LDList;

import java.util.List;

import lombok.Data;

@Data
public class HomeCarousel {
    public static final String QUICKSHOP = "quickshop";
    public static final String FLYER = "flyer";
    public static final String OTHER = "other";
    List<SearchProduct> products = null;
    List<SearchProduct> rawProducts = null;
    String title;
    String cta;
    String productsLink;
    final int displayOrder;
    int totalProducts;
    String type;

    public HomeCarousel(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setProductsLink(String productsLink) {
        this.productsLink = productsLink;
        // Quickshop is tested before flyer, so a link such as "/quickshop/flyer" gets QUICKSHOP; a
        // null link throws NullPointerException.
        this.type = productsLink.contains(QUICKSHOP) ? QUICKSHOP : productsLink.contains(FLYER) ? FLYER : OTHER;
    }

    public boolean hasProducts() {
        return !LDList.isEmpty(products);
    }

    public HomeCarousel copy() {
        HomeCarousel carousel = new HomeCarousel(displayOrder);
        carousel.products = products;
        carousel.rawProducts = rawProducts;
        carousel.title = title;
        carousel.cta = cta;
        carousel.productsLink = productsLink;
        carousel.totalProducts = totalProducts;
        carousel.type = type;
        return carousel;
    }
}
