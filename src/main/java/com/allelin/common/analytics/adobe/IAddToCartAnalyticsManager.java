package com.allelin.common.analytics.adobe;

import androidx.annotation.Nullable;

import com.allelin.analytics.Analytics;
import com.allelin.analytics.product.AddToCartAnalyticsContextData;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cart.ICartEntry;
import com.allelin.common.api.models.cart.EntriesItem;

import java.util.Map;

/**
 * Fires add-to-cart analytics for both the product tile flow and the suggested-item flow.
 */
public interface IAddToCartAnalyticsManager {

  /**
   * This is used to track the AddToCart analytics action
   * @param contextData add-to-cart analytics data
   * @param tileData product tile analytics data
   * @param cartItem latest item in the cart
   * @param isSuccess add-to-cart success or error
   */
  void trackAddToCartAnalyticsAction(
    @Nullable AddToCartAnalyticsContextData contextData,
    @Nullable ProductTileAnalyticsContextData tileData,
    ICartEntry cartItem,
    boolean isSuccess);

  /**
   * This is used to set and fire analytics for add-to-cart action using SnS suggested items.
   * @param trackingScreen Screen from where "add-to-cart" action was initiated.
   * @param recommendedItem Suggested item that was added to the cart.
   * @param tempTags Temporary tags to set for the action.
   * @param isSuccess Tells whether add-to-cart was successful or failed.
   */
  void trackSnsAddToCartAction(
         Analytics.Screen trackingScreen,
         EntriesItem recommendedItem,
         Map<Analytics.TempKey, Object> tempTags,
         boolean isSuccess);
}
