package com.allelin.common.deeplink;

import androidx.annotation.NonNull;

import com.allelin.cart.IProduct;
import com.allelin.common.util.Either;
import com.allelin.pdp.interfaces.Specification;

import java.util.Collections;
import java.util.List;

import lombok.Getter;

/**
 * Directs the user to the Product Details modal with further Specifications pages
 */
public class ProductDetailsDeeplink extends Deeplink {

    private static final String PRODUCT_ID_ARG = "productId";

    @Getter
    private Either<String, IProduct> either;

    @Getter
    private List<Specification> specifications;

    private ProductDetailsDeeplink(Type type,
                                   Either<String, IProduct> either,
                                   List<Specification> specifications) {
        super(type);
        this.either = either;
        this.specifications = specifications;
    }

    /**
     * Initialize a product deeplink
     *
     * @param type An Identifier from ProductTypes
     * @param productId The id of the product to display
     * @param specifications the list of specifications to display
     * @return The built deeplink
     */
    public static Deeplink create(Type type,
                                  @NonNull String productId,
                                  @NonNull List<Specification> specifications) {
        // Only Product or MARKETPLACE_PRODUCT are accepted.
        if (!Deeplink.getProductTypes().contains(type)) {
            throw new IllegalArgumentException(
                    "ProductDeepLink must be initialized with a Product Type that is in the ProductTypes enumSet");
        }
        // This keeps the id twice: once as the Either's left side, and once in the Bundle for
        // getProductId.
        Deeplink d = new ProductDetailsDeeplink(type, Either.left(productId), specifications);
        d.getData().putString(PRODUCT_ID_ARG, productId);
        return d;
    }

    /**
     * Initialize a product deeplink
     *
     * @param type An Identifier from ProductTypes
     * @param product The product to display
     * @return The built deeplink
     */
    public static Deeplink create(Type type,
                                  @NonNull IProduct product) {
        // It holds the whole product on the Either's right side, with no specifications.
        Deeplink d = new ProductDetailsDeeplink(type, Either.right(product), Collections.emptyList());
        // The id is only stored when present, so getProductId returns null for a product without
        // an id.
        if (product.getId() != null) {
            d.getData().putString(PRODUCT_ID_ARG, product.getId());
        }
        return d;
    }

    public String getProductId(){
        return this.getData().getString(PRODUCT_ID_ARG);
    }
}
