package ca.allelin.pizazz.component.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.attribute.Attribute
import ca.allelin.pizazz.component.R
import ca.allelin.pizazz.component.extension.setTextStyle
import ca.allelin.pizazz.component.util.transformation.method.ComposedTransformationMethod

import com.allelin.pcxcore.replaceAll

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Input box with an optional status area and character count.
 */
class PcExpressInputBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IStyleable {

    /**
     * Main editable [TextView] of the component.
     */
    private lateinit var contentEditText: EditText

    /**
     * [TextView] to render status text messages.
     */
    private lateinit var statusTextView: TextView

    /**
     * [ConstraintLayout] that represents the component's footer.
     */
    private lateinit var footerLayout: ConstraintLayout

    /**
     * ProgressBar of this view.
     */
    private lateinit var statusProgressBar: ProgressBar

    /**
     * ProgressBar of this view with indeterminate mode enabled.
     */
    private lateinit var statusProgressBarIndeterminate: ProgressBar

    /**
     * [AppCompatImageView] that represents a status image.
     */
    private lateinit var statusImageView: AppCompatImageView

    /**
     * Holds the current instance of the [StateConfiguration] currently being set as set via [applyStateConfiguration].
     */
    internal var currentStateConfiguration: StateConfiguration? = null

    /**
     * Holds this [PcExpressInputBox] [Handler] being used for auto dismiss functionality.
     */
    private var autoDismissHandler: Handler? = null

    /**
     * [TextView] that shows this [PcExpressInputBox] character count.<br/>
     * Showing/hiding this may be controlled using [showCharacterCount]/[hideCharacterCount].
     */
    private lateinit var characterCountTextView: TextView

    /**
     * The color to be used by characterCountTextView when the character count is not exceeded.
     */
    private val characterCountTextColorRegular: Int = ContextCompat.getColor(context, R.color.default_muted_grey)

    /**
     * The color to be used by characterCountTextView when the character count is exceeded.
     */
    private val characterCountTextColorInvalid: Int = Color.RED

    /**
     * Saves the [contentEditText] [KeyListener], so we can restore it when the state is hidden and we want to re-enable it.
     */
    private var contentTextViewKeyListener: KeyListener? = null

    init {
        initializeView()
        if (attrs != null) {
            loadXmlAttributes(attrs, defStyleAttr)
        }

        // Starting hidden leaves every status view GONE, which is the condition isStateVisible
        // tests for.
        hideStatus()
    }

    /**
     * A state counts as visible while any one of the four status views is not GONE, so a state
     * shown with no image still counts because its text view is visible.
     */
    private fun isStateVisible() = !(statusProgressBarIndeterminate.visibility == View.GONE &&
        statusProgressBar.visibility == View.GONE &&
        statusImageView.visibility == View.GONE &&
        statusTextView.visibility == View.GONE)

    private fun initializeView() {
        LayoutInflater.from(context).inflate(R.layout.input_box_pc_express, this, true)

        contentEditText = findViewById(R.id.content_edit_text)!!
        statusProgressBarIndeterminate = findViewById(R.id.status_progress_bar_indeterminate)!!
        statusProgressBar = findViewById(R.id.status_progress_bar)!!
        statusImageView = findViewById(R.id.status_image_view)!!
        statusTextView = findViewById(R.id.status_text_view)!!
        characterCountTextView = findViewById(R.id.character_count_text_view)!!
        footerLayout = findViewById(R.id.footer_layout)!!

        contentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // not used
            }

            // This runs on every text change, including programmatic setText calls such as the
            // truncation in setMaxLength, so those also refresh the count and can hide the status.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                updateCharacterCount()

                // if there is some state being shown and the user wants to hide when start typing
                if (isStateVisible() &&
                    currentStateConfiguration?.hideStatusWhenStartTyping == true
                ) {
                    hideStatus()
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                // not used
            }
        })
    }

    private fun loadXmlAttributes(attrs: AttributeSet, defStyleAttr: Int) {
        // Attributes from the XML tag take precedence over the default style given by
        // defStyleAttr.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PcExpressInputBox, defStyleAttr, 0)

        typedArray.apply {
            try {
                for (i in 0 until indexCount) {
                    val attr = getIndex(i)
                    when (attr) {
                        // A missing hint or text resolves to an empty string rather than null.
                        R.styleable.PcExpressInputBox_android_hint -> contentEditText.hint = getString(attr) ?: ""

                        R.styleable.PcExpressInputBox_android_text -> contentEditText.setText(getString(attr) ?: "")

                        // -1 is the fallback when the attribute is absent, and only positive
                        // values install a length filter, so 0 or a negative value leaves the
                        // input unlimited.
                        R.styleable.PcExpressInputBox_android_maxLength ->
                            getInt(attr, -1).takeIf { it > 0 }?.let {
                                setMaxLength(it)
                            }

                        // Character count and footer visibility both default to visible when the
                        // attribute is not given.
                        R.styleable.PcExpressInputBox_isCharacterCountVisible ->
                            getBoolean(attr, true).also {
                                characterCountTextView.visibility = if (it) View.VISIBLE else View.GONE
                            }
                        R.styleable.PcExpressInputBox_isFooterVisible ->
                            getBoolean(attr, true).also { footerLayout.visibility = if (it) View.VISIBLE else View.GONE }
                    }
                }
            } finally {
                // The typed array is recycled in finally so it is returned even if applying one
                // attribute throws.
                recycle()
            }
        }
    }

    /**
     * Sets and display this componente into the indeterminate progress bar state with the provided [statusText] and optional [StateConfiguration].
     * The view will be automatically returned to its original state when one or more of the following situations occurs:
     * 1) Text starts to be typed by the user and the [StateConfiguration.hideStatusWhenStartTyping] is set to true;
     * 2) The status has not been hidden manually via View API, but the [StateConfiguration.autoDismissDelay] property is greater than 0 and the delay has elapsed.
     */
    fun setIndeterminateProgressStatus(@StringRes statusText: Int, stateConfiguration: StateConfiguration = StateConfiguration()) {
        val statusTextString = context.getString(statusText)
        setIndeterminateProgressStatus(statusTextString, stateConfiguration)
    }

    /**
     * Sets and display this componente into the indeterminate progress bar state with the provided [statusText] and optional [StateConfiguration].
     * The view will be automatically returned to its original state when one or more of the following situations occurs:
     * 1) Text starts to be typed by the user and the [StateConfiguration.hideStatusWhenStartTyping] is set to true;
     * 2) The status has not been hidden manually via View API, but the [StateConfiguration.autoDismissDelay] property is greater than 0 and the delay has elapsed.
     */
    fun setIndeterminateProgressStatus(
        statusText: String? = null,
        stateConfiguration: StateConfiguration = StateConfiguration()
    ) {
        // The configuration is applied before the views change, so the input is disabled and any
        // earlier dismiss is cancelled before the new state appears.
        applyStateConfiguration(stateConfiguration)

        statusTextView.text = statusText.orEmpty()

        statusImageView.visibility = View.GONE
        statusProgressBar.visibility = View.GONE
        statusProgressBarIndeterminate.visibility = View.VISIBLE
        statusTextView.visibility = View.VISIBLE
    }

    /**
     * Sets and display this componente into the progress bar state with the provided [statusText] and optional [StateConfiguration].
     * The view will be automatically returned to its original state when one or more of the following situations occurs:
     * 1) Text starts to be typed by the user and the [StateConfiguration.hideStatusWhenStartTyping] is set to true;
     * 2) The status has not been hidden manually via View API, but the [StateConfiguration.autoDismissDelay] property is greater than 0 and the delay has elapsed.
     */
    fun setProgressStatus(
        progress: Int,
        maxProgress: Int,
        @StringRes statusText: Int,
        stateConfiguration: StateConfiguration = StateConfiguration()
    ) {
        val statusTextString = context.getString(statusText)
        setProgressStatus(progress, maxProgress, statusTextString, stateConfiguration)
    }

    /**
     * Sets and display this componente into the progress bar state with the provided [statusText] and optional [StateConfiguration].
     * The view will be automatically returned to its original state when one or more of the following situations occurs:
     * 1) Text starts to be typed by the user and the [StateConfiguration.hideStatusWhenStartTyping] is set to true;
     * 2) The status has not been hidden manually via View API, but the [StateConfiguration.autoDismissDelay] property is greater than 0 and the delay has elapsed.
     */
    fun setProgressStatus(
        progress: Int,
        maxProgress: Int,
        statusText: String? = null,
        stateConfiguration: StateConfiguration = StateConfiguration()
    ) {
        applyStateConfiguration(stateConfiguration)

        // Max is set before progress so the progress value is not clamped against the previous
        // max.
        statusProgressBar.max = maxProgress
        statusProgressBar.progress = progress
        statusTextView.text = statusText.orEmpty()

        statusImageView.visibility = View.GONE
        statusProgressBarIndeterminate.visibility = View.GONE
        statusProgressBar.visibility = View.VISIBLE
        statusTextView.visibility = View.VISIBLE
    }

    /**
     * Sets and display this componente into the status image state with the provided [imageRes], [statusText] and optional [StateConfiguration].
     * The view will be automatically returned to its original state when one or more of the following situations occurs:
     * 1) Text starts to be typed by the user and the [StateConfiguration.hideStatusWhenStartTyping] is set to true;
     * 2) The status has not been hidden manually via View API, but the [StateConfiguration.autoDismissDelay] property is greater than 0 and the delay has elapsed.
     */
    fun setStatusWithImage(
        @DrawableRes imageRes: Int,
        @StringRes statusText: Int,
        stateConfiguration: StateConfiguration = StateConfiguration()
    ) {
        val statusTextString = context.getString(statusText)
        setStatusWithImage(imageRes, statusTextString, stateConfiguration)
    }

    /**
     * Sets and display this componente into the status image state with the provided [imageRes], [statusText] and optional [StateConfiguration].
     * The view will be automatically returned to its original state when one or more of the following situations occurs:
     * 1) Text starts to be typed by the user and the [StateConfiguration.hideStatusWhenStartTyping] is set to true;
     * 2) The status has not been hidden manually via View API, but the [StateConfiguration.autoDismissDelay] property is greater than 0 and the delay has elapsed.
     */
    fun setStatusWithImage(
        @DrawableRes imageRes: Int,
        statusText: String? = null,
        stateConfiguration: StateConfiguration = StateConfiguration()
    ) {
        // getDrawable can return null, and the nullable overload then shows the status text with
        // no image.
        val imageDrawable = context.getDrawable(imageRes)
        setStatusWithImage(imageDrawable, statusText, stateConfiguration)
    }

    /**
     * Sets and display this componente into the status image state with the provided [imageDrawable], [statusText] and optional [StateConfiguration].
     * The view will be automatically returned to its original state when one or more of the following situations occurs:
     * 1) Text starts to be typed by the user and the [StateConfiguration.hideStatusWhenStartTyping] is set to true;
     * 2) The status has not been hidden manually via View API, but the [StateConfiguration.autoDismissDelay] property is greater than 0 and the delay has elapsed.
     */
    fun setStatusWithImage(
        imageDrawable: Drawable,
        @StringRes statusText: Int,
        stateConfiguration: StateConfiguration = StateConfiguration()
    ) {
        val statusTextString = context.getString(statusText)
        setStatusWithImage(imageDrawable, statusTextString, stateConfiguration)
    }

    /**
     * Sets and display this componente into the status image state with the provided [imageDrawable], [statusText] and optional [StateConfiguration].
     * The view will be automatically returned to its original state when one or more of the following situations occurs:
     * 1) Text starts to be typed by the user and the [StateConfiguration.hideStatusWhenStartTyping] is set to true;
     * 2) The status has not been hidden manually via View API, but the [StateConfiguration.autoDismissDelay] property is greater than 0 and the delay has elapsed.
     */
    fun setStatusWithImage(
        imageDrawable: Drawable?,
        statusText: String? = null,
        stateConfiguration: StateConfiguration = StateConfiguration()
    ) {
        applyStateConfiguration(stateConfiguration)

        statusTextView.text = statusText.orEmpty()

        // A null drawable hides the image view while the status text is still shown.
        statusImageView.visibility = if (imageDrawable != null) View.VISIBLE else View.GONE
        statusImageView.setImageDrawable(imageDrawable)
        statusProgressBarIndeterminate.visibility = View.GONE
        statusProgressBar.visibility = View.GONE
        statusTextView.visibility = View.VISIBLE
    }

    /**
     * Removes the current state being shown, re-enables the input and removes the pending auto dismiss callbacks, if any.
     */
    fun hideStatus() {
        autoDismissHandler?.removeCallbacksAndMessages(null)
        // Dropping the handler reference means a later applyStateConfiguration starts with no
        // pending callback to cancel, so a dismiss scheduled for an earlier state can never hide a
        // newer one.
        autoDismissHandler = null
        currentStateConfiguration = null

        // Restore original value
        contentEditText.isEnabled = true
        contentEditText.isClickable = contentEditText.isEnabled
        contentEditText.isFocusable = contentEditText.isEnabled
        contentEditText.isLongClickable = contentEditText.isEnabled
        contentEditText.isFocusableInTouchMode = contentEditText.isEnabled

        // The listener is restored only if one was saved; this also runs from init, when nothing
        // has been saved yet.
        if (contentTextViewKeyListener != null) {
            contentEditText.keyListener = contentTextViewKeyListener
            contentTextViewKeyListener = null
        }

        statusImageView.visibility = View.GONE
        statusProgressBarIndeterminate.visibility = View.GONE
        statusProgressBar.visibility = View.GONE

        statusTextView.visibility = View.GONE
    }

    private fun applyStateConfiguration(stateConfiguration: StateConfiguration) {
        currentStateConfiguration = stateConfiguration

        // Focus is cleared before disabling so the field does not keep focus or an open cursor
        // while it cannot take input.
        contentEditText.clearFocus()
        // Clickable, focusable, long-clickable and focusable-in-touch-mode all follow isEnabled,
        // so a disabled field cannot be focused or selected by touch either.
        contentEditText.isEnabled = !stateConfiguration.disabledWhileStateVisible
        contentEditText.isClickable = contentEditText.isEnabled
        contentEditText.isFocusable = contentEditText.isEnabled
        contentEditText.isLongClickable = contentEditText.isEnabled
        contentEditText.isFocusableInTouchMode = contentEditText.isEnabled
        // The key listener is saved and cleared only when one is present, so a second disabling
        // state does not overwrite the saved listener with null and lose it.
        if (stateConfiguration.disabledWhileStateVisible && contentEditText.keyListener != null) {
            contentTextViewKeyListener = contentEditText.keyListener
            contentEditText.keyListener = null
        } else if (!stateConfiguration.disabledWhileStateVisible && contentTextViewKeyListener != null) {
            contentEditText.keyListener = contentTextViewKeyListener
            contentTextViewKeyListener = null
        }

        // Any dismiss scheduled by a previous state is cancelled first, so switching states resets
        // the timer instead of letting the old delay hide the new state early.
        autoDismissHandler?.removeCallbacksAndMessages(null)
        val autoDismissDelay = stateConfiguration.autoDismissDelay
        if (autoDismissDelay > 0) {
            // Only a weak reference to this view is handed to the delayed callback, so a pending
            // dismiss does not keep the view alive after it leaves the screen.
            val inputBoxPcExpressWeakReference =
                AtomicReference<WeakReference<PcExpressInputBox>?>(WeakReference(this))

            // Handler() binds to the looper of the calling thread, so states are expected to be
            // applied on the main thread.
            autoDismissHandler = Handler().apply {
                // The delay is converted to milliseconds from autoDismissDelayUnit; for example 3
                // with TimeUnit.SECONDS posts the callback 3000 ms later.
                postDelayed(
                    PcExpressInputBoxApplyStateConfigurationHideStatusClosure(inputBoxPcExpressWeakReference),
                    TimeUnit.MILLISECONDS.convert(autoDismissDelay, stateConfiguration.autoDismissDelayUnit)
                )
            }
        }
    }

    /**
     * Updates the character count [TextView] to display the amount of characters left, the color is changed based on the status.
     *
     * See:
     *
     * [setMaxLength] - We should call this when user changes the value of the field.
     * */
    private fun updateCharacterCount() {
        // Only the first LengthFilter is read, so if several were attached the count reflects just
        // that one.
        val lengthFilter = contentEditText.filters
            .filterIsInstance<InputFilter.LengthFilter>()
            .firstOrNull()

        // With no length filter attached the count text and color are left unchanged.
        lengthFilter?.let { inputFilter ->
            var color = characterCountTextColorRegular
            val value: String = inputFilter.let {
                // Remaining is computed from the current text length; for example a max of 100
                // with 30 characters gives 70.
                val remaining = inputFilter.max - (contentEditText.text.length)
                when {
                    // An empty field shows the maximum-characters message instead of the
                    // characters-left message, since remaining then equals the max.
                    remaining == inputFilter.max -> {
                        context.getString(R.string.text_entry_max_characters)
                            .replaceAll(context.getString(R.string.key_maxCharacterCount) to remaining.toString())
                    }
                    remaining >= 0 -> {
                        context.getString(R.string.entry_comments_notes_characters_count_left)
                            .replaceAll(context.getString(R.string.key_numberOfCharacters) to remaining.toString())
                    }
                    // A negative remaining, possible when text was set before the filter or
                    // bypassed it, keeps the same message but switches to the invalid red color.
                    remaining < 0 -> {
                        color = characterCountTextColorInvalid
                        context.getString(R.string.entry_comments_notes_characters_count_left)
                            .replaceAll(context.getString(R.string.key_numberOfCharacters) to remaining.toString())
                    }
                    else -> ""
                }
            }

            characterCountTextView.text = value
            characterCountTextView.setTextColor(color)
        }
    }

    /**
     * Sets the max amount of characters that this view can hold.<br/>
     * If it is set to 0 or less, the length limit is removed and the character count is hidden.
     * Otherwise a [InputFilter.LengthFilter] is applied, longer text is truncated and the character count is updated.
     */
    fun setMaxLength(maxLength: Int) {
        val editTextFilters = contentEditText.filters.toMutableList().apply {
            // Any existing length filter is dropped first so the new limit replaces the old one
            // instead of being combined with it.
            removeAll(PcExpressInputBoxSetMaxLengthIsLengthFilterClosure)
        }

        // A limit of 0 or less only removes the filter and hides the count; existing text is left
        // untouched.
        if (maxLength <= 0) {
            contentEditText.filters = editTextFilters.toTypedArray()
            hideCharacterCount()
        } else {
            editTextFilters.add(InputFilter.LengthFilter(maxLength))
            contentEditText.filters = editTextFilters.toTypedArray()

            // A LengthFilter only affects new input, so text already longer than the limit is cut
            // here; for example "abcdef" with a limit of 4 becomes "abcd".
            if (contentEditText.text.length > maxLength) {
                contentEditText.setText(contentEditText.text.toString().take(maxLength))
            }

            // This only updates the count text; it does not make the count visible.
            updateCharacterCount()
        }
    }

    /**
     * Hides the character count.
     */
    fun hideCharacterCount() {
        characterCountTextView.visibility = View.GONE
    }

    /**
     * Sets character count visible with the provided `maxLength`.
     * Calling this method with 0 will hide the character count.
     */
    fun showCharacterCount(maxLength: Int) {
        // Hiding here leaves any existing length filter in place; only setMaxLength with 0 or less
        // removes it.
        if (maxLength <= 0) {
            hideCharacterCount()
        } else {
            setMaxLength(maxLength)
            showCharacterCount()
        }
    }

    /**
     * Shows the character count from the current [InputFilter.LengthFilter] attached.
     */
    fun showCharacterCount() {
        // Without a length filter there is nothing to count against, so the count stays hidden.
        val hasLengthFilter = contentEditText.filters.any { it is InputFilter.LengthFilter }
        if (!hasLengthFilter) {
            hideCharacterCount()
        } else {
            updateCharacterCount()
            characterCountTextView.visibility = View.VISIBLE
        }
    }

    override fun isEnabled(): Boolean {
        return super.isEnabled()
    }

    override fun invalidate(styleSheet: StyleSheet) {
        // One transformation method instance is shared by all three text views.
        val linkComposedTransformationMethod = ComposedTransformationMethod()

        contentEditText.setTextStyle(Attribute.Text(styleSheet.textStyleSheet.link2), linkComposedTransformationMethod)
        contentEditText.setTextColor(ContextCompat.getColor(context, styleSheet.colorStyleSheet.lightBlack))
        contentEditText.setHintTextColor(ContextCompat.getColor(context, styleSheet.colorStyleSheet.mutedGrey))
        // A new rounded, stroked background replaces any background the field had from the layout
        // each time a style sheet is applied.
        contentEditText.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, styleSheet.colorStyleSheet.white))
            setStroke(
                context.resources.getDimensionPixelSize(R.dimen.pcx_input_box_stroke_width),
                ContextCompat.getColor(context, styleSheet.colorStyleSheet.lightGrey)
            )
            cornerRadius = context.resources.getDimensionPixelSize(R.dimen.pcx_input_box_border_radius).toFloat()
        }

        statusTextView.setTextStyle(Attribute.Text(styleSheet.textStyleSheet.body3), linkComposedTransformationMethod)
        statusTextView.setTextColor(ContextCompat.getColor(context, styleSheet.colorStyleSheet.mutedGrey))

        characterCountTextView.setTextStyle(Attribute.Text(styleSheet.textStyleSheet.link3), linkComposedTransformationMethod)
        characterCountTextView.setTextColor(ContextCompat.getColor(context, styleSheet.colorStyleSheet.mutedGrey))
    }

    /**
     * A fresh default configuration keeps the input disabled, ignores typing, and never
     * auto-dismisses.
     */
    data class StateConfiguration(
        /**
         * Defines whether this [PcExpressInputBox]'s input is disabled while those states are shown.
         * If this is true, [EditText.setEnabled] is set to false and its [KeyListener] is removed until the state is hidden.
         */
        val disabledWhileStateVisible: Boolean = true,
        /**
         * Sets the behavior where the current state will be hidden when the text of the input changes.
         */
        val hideStatusWhenStartTyping: Boolean = false,
        /**
         * If greater than 0, sets the delay to hide the status after state has been set automatically. Please refer to [autoDismissDelayUnit] for details about the time unit to be used.
         */
        val autoDismissDelay: Long = 0L,
        /**
         * Define a Time Unit for [autoDismissDelay] (Seconds, Minutes, etc.)
         */
        val autoDismissDelayUnit: TimeUnit = TimeUnit.SECONDS
    )
}
