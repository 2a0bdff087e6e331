package ca.allelin.pizazz.component.util.transformation.method

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComposedTransformationMethodTest {

    private class Upper : TextCaseTransformationMethod {
        override fun getTransformation(source: CharSequence?, view: View?) = source?.toString()?.uppercase()
        override fun onFocusChanged(v: View?, s: CharSequence?, f: Boolean, d: Int, r: Rect?) = Unit
    }

    private class Suffix(private val suffix: String) : TransformationMethod {
        override fun getTransformation(source: CharSequence?, view: View?) = "$source$suffix"
        override fun onFocusChanged(v: View?, s: CharSequence?, f: Boolean, d: Int, r: Rect?) = Unit
    }

    @Test
    fun methodsRunInOrderOnTheTextViewAndRemoveByTypeDropsOnlyThatType() {
        val textView = TextView(RuntimeEnvironment.getApplication())
        val method = ComposedTransformationMethod()
        method.add(Suffix("!"))
        method.add(Upper())
        textView.transformationMethod = method
        textView.text = "deal"

        assertEquals("DEAL!", method.getTransformation(textView.text, textView))

        val copy = method.clone()
        method.removeOfType(TextCaseTransformationMethod::class.java)
        assertEquals("deal!", method.getTransformation("deal", textView))
        assertEquals("DEAL!", copy.getTransformation("deal", textView))
    }
}
