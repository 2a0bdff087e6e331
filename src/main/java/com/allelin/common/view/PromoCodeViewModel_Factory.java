/*
 * Builds promo-code view models from three providers: one for the apply-voucher call, one for the
 * delete-voucher call and one for the database. Each get call takes a value from every provider
 * and passes them through newInstance to a new view model, so no instance is kept here. create and
 * newInstance are static entry points that build the factory or a view model without going through
 * get.
 */
package com.allelin.common.view;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.db.LDDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoCodeViewModel_Factory implements Factory<PromoCodeViewModel> {
  private final Provider<CartServiceApi.applyVoucher> applyVoucherProvider;

  private final Provider<CartServiceApi.deleteVoucher> deleteVoucherProvider;

  private final Provider<LDDatabase> databaseProvider;

  public PromoCodeViewModel_Factory(Provider<CartServiceApi.applyVoucher> applyVoucherProvider,
      Provider<CartServiceApi.deleteVoucher> deleteVoucherProvider,
      Provider<LDDatabase> databaseProvider) {
    this.applyVoucherProvider = applyVoucherProvider;
    this.deleteVoucherProvider = deleteVoucherProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PromoCodeViewModel get() {
    return newInstance(applyVoucherProvider.get(), deleteVoucherProvider.get(), databaseProvider.get());
  }

  public static PromoCodeViewModel_Factory create(
      Provider<CartServiceApi.applyVoucher> applyVoucherProvider,
      Provider<CartServiceApi.deleteVoucher> deleteVoucherProvider,
      Provider<LDDatabase> databaseProvider) {
    return new PromoCodeViewModel_Factory(applyVoucherProvider, deleteVoucherProvider, databaseProvider);
  }

  public static PromoCodeViewModel newInstance(
      CartServiceApi.applyVoucher applyVoucher, CartServiceApi.deleteVoucher deleteVoucher,
      LDDatabase database) {
    return new PromoCodeViewModel(applyVoucher, deleteVoucher, database);
  }
}
