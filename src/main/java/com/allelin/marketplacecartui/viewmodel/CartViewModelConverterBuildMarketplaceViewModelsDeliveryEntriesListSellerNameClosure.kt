package com.allelin.marketplacecartui.viewmodel

import kotlin.reflect.KProperty1

/**
 * Property reference to sellerName; the first delivery row's seller names the seller group.
 */
internal object CartViewModelConverterBuildMarketplaceViewModelsDeliveryEntriesListSellerNameClosure :
        KProperty1<DeliveryItemViewModel, String?> by DeliveryItemViewModel::sellerName
