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
    public final Object apply(Object object, Object object2, Object object3, Object object4, Object object5, Object object6, Object object7) {
        return new BillingAddress((Countries) object, (String) object2, (String) object3, (String) object4, (Regions) object5, (String) object6, (String) object7);
    }
}
