/*
 * ProductInstructions deeplink that stores a product id in its Bundle under the public productId
 * key; create writes it and getProductId reads it back, giving null if null was passed in.
 */
package com.allelin.common.deeplink;

public class ProductInstructionsDeeplink extends Deeplink {

    public static final String PRODUCT_ID_ARG = "productId";

    protected ProductInstructionsDeeplink()
    {
        super(Type.ProductInstructions);
    }

    public static Deeplink create(String productId) {
        Deeplink d = new ProductInstructionsDeeplink();
        d.getData().putString(PRODUCT_ID_ARG, productId);
        return d;
    }

    public String getProductId() {
        return this.getData().getString(PRODUCT_ID_ARG);
    }
}
