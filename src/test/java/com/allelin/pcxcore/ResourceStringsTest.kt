package com.allelin.pcxcore

import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import com.allelin.cnc.R
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceStringsTest {

    private val context = RuntimeEnvironment.getApplication()

    private class Plain(override val key: String, override val replacement: String) : AttributedText {
        override val clickableSpan: ClickableSpan? = null
        override fun getColorSpan(): ForegroundColorSpan? = null
        override fun getTypefaceSpan(): CustomTypefaceSpan? = null
    }

    @Test
    fun formatStringTakesTheAccessorsArguments() {
        assertEquals("$3.99 ea", StringResourceAccessor(R.string.pcx_pdp_deals_formatter, "$3.99", "ea").get(context))
    }

    @Test
    fun templateHoldsThePlaceholdersOfItsKeyStrings() {
        val text = context.getString(R.string.checkout_ship_to_name_postalCode).replaceAll(
            Plain(context.getString(R.string.key_name), "Ann"),
            Plain(context.getString(R.string.key_postalCode), "M5V 2T6"))
        assertEquals("Ship to Ann, M5V 2T6", text.toString())
    }
}
