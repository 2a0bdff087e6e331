package com.allelin.checkoutui

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import ca.allelin.pizazz.component.widget.PcExpressTextView
import com.allelin.pcxcore.replaceAll

/**
 * The checkout note field (layout view_checkout_note_editor): every edit is handed to the
 * listener and the count of characters left under the field's length filter is shown below it.
 */
class NoteEditorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: INoteListener? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_checkout_note_editor, this)
        val noteEdit = findViewById<EditText>(R.id.note_edit)
        showCharactersLeft(0)
        noteEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let { listener?.setComments(it.toString()) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showCharactersLeft(s?.length ?: 0)
            }
        })
    }

    fun setListener(listener: INoteListener) {
        this.listener = listener
    }

    private fun showCharactersLeft(length: Int) {
        // Without a length filter there is no limit to count down from, so nothing is shown.
        val max = findViewById<EditText>(R.id.note_edit).filters
            .filterIsInstance<InputFilter.LengthFilter>()
            .firstOrNull()?.max ?: return
        findViewById<PcExpressTextView>(R.id.max_size).text = context.getString(R.string.maximum_characters_left).replaceAll(
            context.getString(R.string.key_noteLengthLeft) to (max - length).toString()
        )
    }
}
