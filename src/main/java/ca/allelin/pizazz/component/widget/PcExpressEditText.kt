/*
 * A vertical LinearLayout that inflates a layout holding an EditText, a hint label and an error
 * label, and exposes them through properties. Construction inflates the layout before reading the
 * styled attributes, so the lazily found children exist when the property setters first touch
 * them. Once attached, the text stream drives the hint label's visibility, the field's gravity and
 * its top padding, and each of these subscriptions ends when the view detaches. The error and
 * disabled setters refresh the drawable state, which merges in an error state and, while disabled,
 * swaps the background.
 */
package ca.allelin.pizazz.component.widget

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import ca.allelin.pizazz.component.R
import com.jakewharton.rxbinding3.view.detaches
import com.jakewharton.rxbinding3.widget.textChanges
import com.teldara.pcxcore.utils.dp
import io.reactivex.Observable

class PcExpressEditText : LinearLayout {
    private val populatedTopPadding = 26.dp(context)
    private val emptyTopPadding = 4.dp(context)

    var error: CharSequence?
        get() = errorTextView.text
        set(value) {
            errorTextView.text = value
            // A null or empty error uses GONE, so the label takes no space rather than leaving a
            // blank gap.
            errorTextView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            refreshDrawableState()
        }

    var hint: String?
        get() = hintTv.text.toString()
        set(value) {
            // The hint goes to both the label and the field, so the field shows it while empty.
            hintTv.hint = value
            editText.hint = value
        }

    var editable = true
        set(value) {
            field = value
            editText.isFocusable = value
        }

    var disabled = false
        set(value) {
            field = value
            // Disabling also makes the field unfocusable through editable, and enabling again sets
            // editable back to true.
            editable = !value
            refreshDrawableState()
        }

    var text: String?
        get() = editText.text.toString()
        set(value) {
            editText.setText(value)
        }

    val textChanges: Observable<String> by lazy {
        editText.textChanges().map { it.toString() }
    }

    internal val editText by lazy {
        // The lookup is deferred until first use, and the non-null assertion throws if the
        // inflated layout lacks this id.
        findViewById<EditText>(R.id.edit_text)!!
    }
    private val errorTextView by lazy {
        findViewById<PcExpressTextView>(R.id.error)!!
    }
    private val hintTv by lazy { findViewById<PcExpressTextView>(R.id.hint)!! }

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        orientation = VERTICAL
        inflate(context, R.layout.edit_text_pc_express, this)
        background = context.resources.getDrawable(R.drawable.background_edit_text, null)
        extractAttrs(attrs, defStyleAttr)
    }

    private fun extractAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.PcExpressEditText, defStyleAttr, 0
        )

        hint = a.getString(R.styleable.PcExpressEditText_hint)
        text = a.getString(R.styleable.PcExpressEditText_text)
        editable = a.getBoolean(R.styleable.PcExpressEditText_editable, true)
        disabled = a.getBoolean(R.styleable.PcExpressEditText_disabled, false)
        // Single-line mode is the default when the attribute is absent.
        setIsSingleLine(a.getBoolean(R.styleable.PcExpressEditText_singleLine, true))
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the error state merged below.
        val ds = super.onCreateDrawableState(extraSpace + 1)
        if (!error.isNullOrEmpty()) mergeDrawableStates(ds, intArrayOf(R.attr.state_error))
        if (disabled)
            // Each state refresh while disabled sets the disabled background.
            background = context.resources.getDrawable(R.drawable.background_edit_text_disabled, null)
        return ds
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each of the three chains below subscribes to the text stream separately. Each chain uses
        // distinctUntilChanged, so the view is updated only when the empty or non-empty state
        // flips, not on every keystroke.
        val shouldHintTv = textChanges.map { it.isNotEmpty() }

        shouldHintTv.map { if (it) VISIBLE else INVISIBLE }
            .distinctUntilChanged()
            .doOnNext { hintTv.visibility = it }
            .takeUntil(detaches())
            .subscribe()

        shouldHintTv.map { if (it) Gravity.BOTTOM else Gravity.CENTER_VERTICAL }
            .distinctUntilChanged()
            .doOnNext { editText.gravity = it }
            .takeUntil(detaches())
            .subscribe()

        // With text present the top padding is 26dp, so the text sits below the visible hint
        // label, and with empty text it is 4dp.
        shouldHintTv.map { if (it) populatedTopPadding else emptyTopPadding }
            .distinctUntilChanged()
            .map { it.toInt() }
            .doOnNext {
                editText.setPadding(
                    editText.paddingLeft, it, editText.paddingRight, editText.paddingBottom
                )
            }
            .takeUntil(detaches())
            .subscribe()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When not editable, the layout intercepts every touch, so the inner EditText never
        // receives it.
        return !editable || super.onInterceptTouchEvent(ev)
    }

    fun addTextWatcher(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    fun setIsSingleLine(singleLine: Boolean) {
        editText.setSingleLine(singleLine)
    }
}
