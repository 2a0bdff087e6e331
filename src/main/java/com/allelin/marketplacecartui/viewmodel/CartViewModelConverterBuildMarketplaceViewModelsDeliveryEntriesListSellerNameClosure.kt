package com.allelin.marketplacecartui.viewmodel

import kotlin.reflect.KProperty1

/**
 * Property reference to sellerName, used as a key for grouping delivery rows by seller.
 */
internal object CartViewModelConverterBuildMarketplaceViewModelsDeliveryEntriesListSellerNameClosure :
        KProperty1<DeliveryItemViewModel, String?> by DeliveryItemViewModel::sellerName
