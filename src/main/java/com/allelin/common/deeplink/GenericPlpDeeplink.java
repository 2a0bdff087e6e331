/*
 * GenericPlp deeplink whose create stores the products link in its Bundle under the productsLink
 * key; getProductsUrl reads that same key back, so both must keep using the constant.
 */
package com.allelin.common.deeplink;

public class GenericPlpDeeplink extends Deeplink {

    private static final String PRODUCTS_LINK_ARG = "productsLink";

    private GenericPlpDeeplink(){
        super(Type.GenericPlp);
    }

    public static GenericPlpDeeplink create(String productsLink)
    {
        GenericPlpDeeplink d = new GenericPlpDeeplink();
        d.getData().putString(PRODUCTS_LINK_ARG, productsLink);
        return d;
    }

    public String getProductsUrl() {
        return this.getData().getString(PRODUCTS_LINK_ARG);
    }
}
