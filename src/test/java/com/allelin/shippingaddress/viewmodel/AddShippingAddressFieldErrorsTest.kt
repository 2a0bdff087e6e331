package com.allelin.shippingaddress.viewmodel

import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor
import com.teldara.pcxcore.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddShippingAddressFieldErrorsTest {

    @Test
    fun phoneErrorFlagsShortNumbersAndShowsTheServerRejectionOnce() {
        val closure = AddShippingAddressViewModelInitPhoneNumberFormatErrorClosure(AtomicReference(true))
        assertEquals(R.string.invalid_phone_number_hint, closure.apply("416 555").id)
        assertEquals(R.string.textfield_label_invalid, closure.apply("(416) 555-0199").id)
        assertEquals(StringResourceAccessor.empty.id, closure.apply("+1 416 555 0199").id)
        assertEquals(R.string.invalid_phone_number_hint, closure.apply("2 416 555 0199").id)
    }

    @Test
    fun postalCodeErrorFollowsTheCanadianFormat() {
        val closure = AddShippingAddressViewModelInitPostalCodeTextChangesErrorClosure
        assertEquals(StringResourceAccessor.empty.id, closure.apply("M5V 2T6").id)
        assertEquals(StringResourceAccessor.empty.id, closure.apply("M5V2T6").id)
        assertEquals(R.string.mkpl_invalid_postal_code, closure.apply("D5V 2T6").id)
        assertEquals(R.string.mkpl_invalid_postal_code, closure.apply("12345").id)
    }
}
