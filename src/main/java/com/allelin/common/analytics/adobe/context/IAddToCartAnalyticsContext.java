package com.allelin.common.analytics.adobe.context;

import com.allelin.analytics.product.AddToCartAnalyticsContextData;

/**
 * Interface used to obtain the {@link AddToCartAnalyticsContextData} model
 */
public interface IAddToCartAnalyticsContext {

    /**
     * This is used to model the {@link AddToCartAnalyticsContextData} data in
     * context
     *
     * @param addToCartModel The {@link AddToCartAnalyticsContextData} model
     */
    void setAddToCartAnalyticsContextData(AddToCartAnalyticsContextData addToCartModel);

    /**
     * This is used to obtain the {@link AddToCartAnalyticsContextData} model
     *
     * @return The {@link AddToCartAnalyticsContextData} model
     */
    AddToCartAnalyticsContextData getAddToCartAnalyticsContextData();
}
