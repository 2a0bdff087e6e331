package com.allelin.cnc.viewmodel;

import com.allelin.common.api.models.customer.BillingAddress;
import com.allelin.pcxcore.LocaleUtils.Countries;
import com.allelin.pcxcore.LocaleUtils.Regions;

import io.reactivex.functions.Function7;

/**
 * Combines seven values into a BillingAddress; argument order must match the casts or the call
 * fails with ClassCastException.
 */
public final class BillingAddressCreator implements Function7 {
    public static final BillingAddressCreator INSTANCE = new BillingAddressCreator();

    private BillingAddressCreator() {}

    @Override
    public final Object apply(Object country, Object line1, Object line2, Object postalCode, Object region, Object town, Object formattedAddress) {
        return new BillingAddress((Countries) country, (String) line1, (String) line2, (String) postalCode, (Regions) region, (String) town, (String) formattedAddress);
    }
}
