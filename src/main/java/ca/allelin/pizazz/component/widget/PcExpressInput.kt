/*
 * Wraps an inflated layout holding an edit text, a submit button, an error text and a background
 * layout into one input widget. Every property reads or writes those child views through
 * findViewById, so the init block must inflate the layout before any property is touched, and
 * extractAttrs relies on that order when it sets hint, text and single-line mode. Setting error
 * changes inputState, and inputState sets the button's enabled flag, the error visuals and a
 * custom drawable state added in onCreateDrawableState. Submit clicks reach the listener only
 * while the state is NoErrorSubmissionEnable.
 */
package ca.allelin.pizazz.component.widget

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import ca.allelin.pizazz.component.R

class PcExpressInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Any non-null value switches to Error, and null always goes back to NoErrorSubmissionEnable,
     * so a NoErrorSubmissionDisable state set earlier is replaced.
     */
    var error: String? = null
        set(error) {
            // The field is stored before inputState changes because setupErrorState reads error to
            // fill the error text.
            field = error
            inputState = if (error == null) {
                InputState.NoErrorSubmissionEnable
            } else {
                InputState.Error
            }

        }

    var cta: String?
        get() {
            val button = findViewById<PcExpressButton>(R.id.button)!!
            return button.text.toString()
        }
        set(value) {
            val button = findViewById<PcExpressButton>(R.id.button)!!
            button.text = value
        }

    var hint: String?
        get() {
            val editText = findViewById<EditText>(R.id.edit_text)!!
            return editText.hint.toString()
        }
        set(value) {
            val editText = findViewById<EditText>(R.id.edit_text)!!
            editText.hint = value
        }


    var text: String?
        get() {
            val editText = findViewById<EditText>(R.id.edit_text)!!
            return editText.text.toString()
        }
        set(value) {
            findViewById<EditText>(R.id.edit_text)!!.setText(value)
        }

    /**
     * Each state sets the button's enabled flag and the error visuals together; Error and
     * NoErrorSubmissionDisable both disable the button, but only Error shows the message and adds
     * the error drawable state.
     */
    var inputState: InputState = InputState.NoErrorSubmissionEnable
        set(value) {
            field = value
            when (field) {
                InputState.NoErrorSubmissionDisable -> {
                    findViewById<PcExpressButton>(R.id.button)!!.isEnabled = false
                    setupErrorState(false)
                }
                InputState.NoErrorSubmissionEnable -> {
                    findViewById<PcExpressButton>(R.id.button)!!.isEnabled = true
                    setupErrorState(false)
                }
                InputState.Error -> {
                    findViewById<PcExpressButton>(R.id.button)!!.isEnabled = false
                    setupErrorState(true)
                }
                else -> {}
            }

            // Makes onCreateDrawableState run again so state_error is added or dropped to match
            // the new state.
            refreshDrawableState()
        }

    var isTextAllCaps: Boolean = false
        set(value) {
            // Only true has an effect: it appends an AllCaps filter after the edit text's existing
            // filters.
            if (value) {
                val editText = findViewById<EditText>(R.id.edit_text)!!
                editText.filters = editText.filters + InputFilter.AllCaps()
                refreshDrawableState()
            }
        }

    private fun setupErrorState(isError: Boolean) {
        findViewById<PcExpressButton>(R.id.button)!!.error = isError
        findViewById<PcExpressTextView>(R.id.error_text)!!.visibility =
            if (isError) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // When the error is hidden, this text may be null.
        findViewById<PcExpressTextView>(R.id.error_text)!!.text = error
        findViewById<ErrorLinearLayout>(R.id.background_layout)!!.error = isError
    }


    init {
        init(attrs, defStyleAttr)
    }

    fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.input_pc_express, this)
        extractAttrs(attrs, defStyleAttr)
    }

    fun addTextWatcher(watcher: TextWatcher) {
        val editText = findViewById<EditText>(R.id.edit_text)!!
        editText.addTextChangedListener(watcher)
    }

    fun removeTextWatcher(watcher: TextWatcher) {
        val editText = findViewById<EditText>(R.id.edit_text)!!
        editText.removeTextChangedListener(watcher)
    }

    fun setSubmitClickedListener(listener: OnClickListener) {
        findViewById<PcExpressButton>(R.id.button)!!.setOnClickListener {
            // Clicks in Error or NoErrorSubmissionDisable are ignored here, on top of the button
            // being disabled in those states.
            if (inputState == InputState.NoErrorSubmissionEnable) listener.onClick(it)
        }
    }

    private fun extractAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
        val style = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PcExpressInput,
            defStyleAttr,
            0
        )

        hint = style.getString(R.styleable.PcExpressInput_hint)
        text = style.getString(R.styleable.PcExpressInput_text)
        // Single-line mode defaults to true when the attribute is absent.
        setSingleLine(style.getBoolean(R.styleable.PcExpressInput_singleLine, true))

    }

    fun setSingleLine(singleLine: Boolean) {
        findViewById<EditText>(R.id.edit_text)!!.setSingleLine(singleLine)
    }

    fun setInputType(type: Int) {
        val input = findViewById<EditText>(R.id.edit_text)!!
        input.inputType = type;
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        //Force a maximum number of 1 extra valid custom state
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (inputState == InputState.Error) {
            mergeDrawableStates(drawableState, intArrayOf(R.attr.state_error))
        }
        return drawableState
    }

}
