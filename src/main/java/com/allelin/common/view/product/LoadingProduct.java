/*
 * Placeholder product whose getId always returns one fixed string, whatever id was set.
 */
package com.allelin.common.view.product;

public class LoadingProduct extends BaseProduct {

    public LoadingProduct() {}

    @Override
    public String getId() {
        return "LoadingProduct";
    }
}
