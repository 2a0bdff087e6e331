package ca.allelin.pizazz.component.extension

import android.widget.TextView
import ca.allelin.pizazz.TextCase
import ca.allelin.pizazz.attribute.Attribute
import ca.allelin.pizazz.component.style.WidgetTextStyle
import ca.allelin.pizazz.component.stylesheet.StyleSheetType
import ca.allelin.pizazz.component.util.transformation.method.ComposedTransformationMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextViewStyleableTest {

    @Test
    fun eachSheetGivesItsOwnStyleAndTheStyleCaseTransformsTheShownText() {
        val pcx = StyleSheetType.PCX.styleSheet
        val market = StyleSheetType.MARKET.styleSheet
        assertEquals(TextCase.UPPER, WidgetTextStyle.BODY3_BOLD_UPPER.textStyle(pcx).textCase)
        assertEquals(TextCase.NONE, WidgetTextStyle.BODY3.textStyle(pcx).textCase)
        assertNotEquals(WidgetTextStyle.HEADER1.textStyle(pcx).font, WidgetTextStyle.HEADER1.textStyle(market).font)
        // The in-store sheets keep the text styles of their banner's sheet.
        assertEquals(market.textStyleSheet.body2, StyleSheetType.IN_STORE_MARKET.styleSheet.textStyleSheet.body2)

        val context = RuntimeEnvironment.getApplication()
        val textView = TextView(context)
        val composed = ComposedTransformationMethod()
        val upper = WidgetTextStyle.BODY3_BOLD_UPPER.getAttributes(context, pcx).single() as Attribute.Text
        textView.setTextStyle(upper, composed)
        assertEquals("FRESH DEALS", textView.transformationMethod.getTransformation("fresh deals", textView).toString())
        assertEquals(context.resources.getDimension(upper.style.fontSize), textView.textSize, 0.01f)

        // Restyling replaces the case instead of stacking it.
        textView.setTextStyle(Attribute.Text(upper.style.copy(textCase = TextCase.CAMEL)), composed)
        assertEquals("Fresh Deals", textView.transformationMethod.getTransformation("fresh deals", textView).toString())
        textView.setTextStyle(Attribute.Text(upper.style.copy(textCase = TextCase.NONE)), composed)
        assertEquals("fresh deals", textView.transformationMethod.getTransformation("fresh deals", textView).toString())
    }
}
