package ca.allelin.pizazz.component.util

import android.text.Editable
import android.text.TextWatcher
import java.util.Locale

/**
 * Tells [listener] the [PostalCodeState] of the text after every change. The inputs show postal
 * codes in capitals, so the text is judged in capitals too.
 */
class PostalCodeTextWatcher(private val listener: OnPostalCodeStateListener) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        listener.onPostalCodeStateChange(PostalCodeState.getState(s?.toString().orEmpty().uppercase(Locale.CANADA)))
    }
}
