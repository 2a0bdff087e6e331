/*
 * Builds CheckoutViewModel instances from fifteen providers of cart endpoints, customer endpoints,
 * database, cart sync manager, app mode manager and analytics controller. The providers are stored
 * once, by the constructor or by the static create method that wraps it. Each get call resolves
 * all fifteen in one fixed order and passes them to newInstance, the only call site of the
 * CheckoutViewModel constructor. The order is not grouped by service: cart and customer endpoints
 * alternate, for example updateCard sits between getCards and getOrder. That order must stay
 * identical in the constructor, create, get and newInstance.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.AppModeManager;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The injector's Factory contract makes get the only entry point it needs; holding providers means
 * nothing is resolved until a view model is requested.
 */
public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  /**
   * Every provider field is final and assigned once in the constructor, so the factory always
   * draws from the same fifteen sources.
   */
  private final Provider<LDDatabase> databaseProvider;

  /**
   * The checkout endpoint comes second, right after the database, and must stay in that position
   * across all four argument lists.
   */
  private final Provider<CartServiceApi.checkout> checkoutProvider;

  private final Provider<CartServiceApi.addComments> addCommentsProvider;

  /**
   * The revert endpoint is provided separately from the checkout endpoint; the view model receives
   * both.
   */
  private final Provider<CartServiceApi.revertScanAndGoCheckout> revertScanAndGoCheckoutProvider;

  private final Provider<CustomerServiceApi.getCards> getCardsProvider;

  /**
   * A CartServiceApi endpoint placed among the CustomerServiceApi ones; its position follows the
   * constructor, not the service it belongs to.
   */
  private final Provider<CartServiceApi.updateCard> updateCardProvider;

  private final Provider<CustomerServiceApi.getOrder> getOrderProvider;

  private final Provider<CartSyncManager> cartSyncManagerProvider;

  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<CustomerServiceApi.updateProfile> updateProfileProvider;

  /**
   * The get and save customer preferences endpoints are adjacent and come in that order in every
   * argument list.
   */
  private final Provider<CustomerServiceApi.getCustomerPreferences> getCustomerPreferencesProvider;

  private final Provider<CustomerServiceApi.saveCustomerPreferences> saveCustomerPreferencesProvider;

  private final Provider<CustomerServiceApi.getCustomerDetails> getCustomerDetailsProvider;

  private final Provider<CartServiceApi.getCart> getCartProvider;

  /**
   * The analytics controller is the last argument everywhere; a new dependency added after it must
   * also be appended in get, create and newInstance.
   */
  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  /**
   * Stores the fifteen providers without calling any of them, so building the factory builds no
   * dependency.
   */
  public CheckoutViewModel_Factory(Provider<LDDatabase> databaseProvider,
      Provider<CartServiceApi.checkout> checkoutProvider,
      Provider<CartServiceApi.addComments> addCommentsProvider,
      Provider<CartServiceApi.revertScanAndGoCheckout> revertScanAndGoCheckoutProvider,
      Provider<CustomerServiceApi.getCards> getCardsProvider,
      Provider<CartServiceApi.updateCard> updateCardProvider,
      Provider<CustomerServiceApi.getOrder> getOrderProvider,
      Provider<CartSyncManager> cartSyncManagerProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<CustomerServiceApi.updateProfile> updateProfileProvider,
      Provider<CustomerServiceApi.getCustomerPreferences> getCustomerPreferencesProvider,
      Provider<CustomerServiceApi.saveCustomerPreferences> saveCustomerPreferencesProvider,
      Provider<CustomerServiceApi.getCustomerDetails> getCustomerDetailsProvider,
      Provider<CartServiceApi.getCart> getCartProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    this.databaseProvider = databaseProvider;
    this.checkoutProvider = checkoutProvider;
    this.addCommentsProvider = addCommentsProvider;
    this.revertScanAndGoCheckoutProvider = revertScanAndGoCheckoutProvider;
    this.getCardsProvider = getCardsProvider;
    this.updateCardProvider = updateCardProvider;
    this.getOrderProvider = getOrderProvider;
    this.cartSyncManagerProvider = cartSyncManagerProvider;
    this.appModeManagerProvider = appModeManagerProvider;
    this.updateProfileProvider = updateProfileProvider;
    this.getCustomerPreferencesProvider = getCustomerPreferencesProvider;
    this.saveCustomerPreferencesProvider = saveCustomerPreferencesProvider;
    this.getCustomerDetailsProvider = getCustomerDetailsProvider;
    this.getCartProvider = getCartProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Each call invokes get on all fifteen providers, left to right, and returns a new
    // CheckoutViewModel. If a provider throws, the providers after it are not asked and the
    // constructor never runs. Whether two view models share a dependency depends on how each
    // provider is bound.
    return newInstance(
        databaseProvider.get(), checkoutProvider.get(), addCommentsProvider.get(), revertScanAndGoCheckoutProvider.get(), getCardsProvider.get(), updateCardProvider.get(), getOrderProvider.get(), cartSyncManagerProvider.get(), appModeManagerProvider.get(), updateProfileProvider.get(), getCustomerPreferencesProvider.get(), saveCustomerPreferencesProvider.get(), getCustomerDetailsProvider.get(), getCartProvider.get(), analyticsControllerProvider.get());
  }

  /**
   * A static equivalent of the constructor for callers that hold only providers; it adds no checks
   * or caching.
   */
  public static CheckoutViewModel_Factory create(Provider<LDDatabase> databaseProvider,
      Provider<CartServiceApi.checkout> checkoutProvider,
      Provider<CartServiceApi.addComments> addCommentsProvider,
      Provider<CartServiceApi.revertScanAndGoCheckout> revertScanAndGoCheckoutProvider,
      Provider<CustomerServiceApi.getCards> getCardsProvider,
      Provider<CartServiceApi.updateCard> updateCardProvider,
      Provider<CustomerServiceApi.getOrder> getOrderProvider,
      Provider<CartSyncManager> cartSyncManagerProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<CustomerServiceApi.updateProfile> updateProfileProvider,
      Provider<CustomerServiceApi.getCustomerPreferences> getCustomerPreferencesProvider,
      Provider<CustomerServiceApi.saveCustomerPreferences> saveCustomerPreferencesProvider,
      Provider<CustomerServiceApi.getCustomerDetails> getCustomerDetailsProvider,
      Provider<CartServiceApi.getCart> getCartProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    return new CheckoutViewModel_Factory(databaseProvider, checkoutProvider, addCommentsProvider, revertScanAndGoCheckoutProvider, getCardsProvider, updateCardProvider, getOrderProvider, cartSyncManagerProvider, appModeManagerProvider, updateProfileProvider, getCustomerPreferencesProvider, saveCustomerPreferencesProvider, getCustomerDetailsProvider, getCartProvider, analyticsControllerProvider);
  }

  /**
   * Builds the view model from values that are already resolved and touches no provider, so
   * callers that already hold all fifteen dependencies can skip the factory instance.
   */
  public static CheckoutViewModel newInstance(LDDatabase database,
      CartServiceApi.checkout checkout, CartServiceApi.addComments addComments,
      CartServiceApi.revertScanAndGoCheckout revertScanAndGoCheckout,
      CustomerServiceApi.getCards getCards, CartServiceApi.updateCard updateCard,
      CustomerServiceApi.getOrder getOrder, CartSyncManager cartSyncManager,
      AppModeManager appModeManager, CustomerServiceApi.updateProfile updateProfile,
      CustomerServiceApi.getCustomerPreferences getCustomerPreferences,
      CustomerServiceApi.saveCustomerPreferences saveCustomerPreferences,
      CustomerServiceApi.getCustomerDetails getCustomerDetails, CartServiceApi.getCart getCart,
      PcxAnalyticsController analyticsController) {
    return new CheckoutViewModel(database, checkout, addComments, revertScanAndGoCheckout, getCards, updateCard, getOrder, cartSyncManager, appModeManager, updateProfile, getCustomerPreferences, saveCustomerPreferences, getCustomerDetails, getCart, analyticsController);
  }
}
