package com.allelin.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import androidx.core.graphics.ColorUtils
import com.allelin.shimmer.enums.PlaceholderShape
import com.allelin.shimmer.enums.RegistrationType
import com.allelin.shimmer.registration.ShimmerLayoutRegistrationData
import com.allelin.shimmer.registration.ShimmerViewRegistrationData
import com.allelin.shimmer.registration.calculateViewDrawingRect
import com.allelin.shimmer.registration.changeStatusToStarted
import com.allelin.shimmer.registration.changeStatusToStopped
import com.allelin.shimmer.registration.filterByTags
import com.allelin.shimmer.registration.hasAnyStartedView
import kotlin.math.roundToInt

/**
 * Any view to be animated should be under a [ShimmerLayout].
 * Views are registered under a shimmer layout, optionally with a tag;
 * starting and stopping act on the views of a given shimmer layout and/or on the views with the given tags.
 */
open class Shimmer(context: Context) {

    /**
     * Returns the width of the shimmer bitmap
     */
    var defaultShimmerWidth: Int = 0
        private set

    /**
     * Returns the rounded corner radius of the shimmer bitmap
     */
    var defaultShimmerRoundedCornerRadius: Float = 0.0f
        private set

    /**
     * Returns value of the fraction of the animation completed
     */
    var animatedFraction = 0.0f
        private set

    /**
     * Animator for the shimmer
     */
    private var animator = ValueAnimator.ofFloat(0.0f, 1.0f)

    /**
     * Boolean indicating if the shimmer is running
     */
    var isStarted = false
        private set

    /**
     * Boolean indicating if all views are being stopped, this is used to avoid
     * looping through the dictionary collection while modifying it
     */
    private var isStopping: Boolean = false

    /**
     * Registered shimmer layouts and their registration data
     */
    internal val shimmerLayouts: MutableMap<IShimmerLayout, ShimmerLayoutRegistrationData> =
        mutableMapOf()

    /**
     * Map of all registered items and their root data for no duplication
     */
    internal val allViews: MutableMap<View, ShimmerViewRegistrationData> = mutableMapOf()

    /**
     * Boolean indicating if the application should use hardware acceleration
     * When true, setLayerType will be set to prioritize hardware when drawing the shimmer
     */
    var useHardwareAcceleration: Boolean = true

    /**
     * Duration of the animation
     */
    var animationDuration: Long = 1750L

    /**
     * Default color of placeholder paint
     */
    var defaultPlaceholderColor: Int = Color.LTGRAY

    /**
     * Main color of the shimmer highlight
     */
    var highlightColor: Int = Color.RED
        set(value) {
            if (field != value) {
                field = value
                refreshColors()
            }
        }

    /**
     * Main color of the shimmer base
     */
    var baseColor: Int = Color.CYAN
        set(value) {
            if (field != value) {
                field = value
                refreshColors()
            }
        }

    /**
     * Value between 0 and 1 to indicate the highlight alpha
     * (0: no highlight, 1: completely visible highlight)
     */
    var highlightColorAlpha: Float = 0.5f
        set(value) {
            if (field != value) {
                field = value
                refreshColors()
            }
        }

    /**
     * Value between 0 and 1 to indicate the base alpha
     * (0: no base, 1: completely visible base)
     */
    var baseColorAlpha: Float = 0.0f
        set(value) {
            if (field != value) {
                field = value
                refreshColors()
            }
        }

    /**
     * Shimmer position for linear gradient
     */
    internal val shimmerPositions: List<Float> = listOf(0.00f, .38f, .62f, 1.0f)

    /**
     * Available colors for linear gradient
     */
    internal val colors: MutableList<Int> = mutableListOf()

    /**
     * Total registration time
     */
    internal var totalRegistrationTime: Long = 0L

    // Resets the alpha values of the base and highlight colors
    private fun refreshColors() {
        // Alpha values
        val baseAlpha: Int = (baseColorAlpha * 255.0f).roundToInt()
        // The alpha fraction is scaled to 0..255 and rounded, e.g. 0.5f * 255 = 127.5, which
        // becomes 128. Values outside 0..1 are not clamped here.
        val highlightAlpha: Int = (highlightColorAlpha * 255.0f).roundToInt()

        // Setup the colors
        colors.clear()
        // The four colors pair one-to-one with shimmerPositions: base at 0 and 1, highlight from
        // 0.38 to 0.62. This gives a flat highlight band in the middle that fades to base at both
        // edges. Both lists must keep the same length.
        colors.add(ColorUtils.setAlphaComponent(baseColor, baseAlpha))
        colors.add(ColorUtils.setAlphaComponent(highlightColor, highlightAlpha))
        colors.add(ColorUtils.setAlphaComponent(highlightColor, highlightAlpha))
        colors.add(ColorUtils.setAlphaComponent(baseColor, baseAlpha))
        // Every registered layout rebuilds its shader from the new colors and redraws, so color
        // changes show up even while the animation is paused.
        shimmerLayouts.forEach {
            it.value.updateShader()
            it.key.forceInvalidate()
        }
    }

    // Init params from the context
    private fun initWithContext(context: Context) {
        val resources = context.resources
        // 24 points are converted to pixels for this display and truncated toward zero.
        defaultShimmerWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PT,
            24.0f,
            resources.displayMetrics
        )
            .toInt()
        // 5 dp is converted to pixels for this display, kept as a Float.
        defaultShimmerRoundedCornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5.0f,
            resources.displayMetrics
        )
    }

    /**
     * Register the shimmerLayout to be monitor of layout changes (scroll and layout)
     */
    internal fun registerShimmerLayout(shimmerLayout: ViewGroup) {
        require(shimmerLayout is IShimmerLayout) { "The specified view is not a valid Shimmer Layout" }

        // Exit if you are already observing the shimmerLayout
        if (shimmerLayouts.containsKey(shimmerLayout)) {
            return
        }

        val viewTreeObserver = shimmerLayout.viewTreeObserver

        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Exit if the shimmer is not running to avoid useless computation
                if (!isStarted) {
                    return
                }

                // Get the shimmer layout
                val shimmerLayoutRegistrationData = shimmerLayouts[shimmerLayout]!!

                // Loop through the registered views
                for (shimmerViewRegistration in shimmerLayoutRegistrationData.shimmerViews) {
                    // Update shimmer
                    shimmerViewRegistration.calculateViewDrawingRect()
                }
            }
        }

        // Track change layout events
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        val scrollChangedListener = object : ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                // Exit if the shimmer is not running to avoid useless computation
                if (!isStarted) {
                    return
                }

                // Get the shimmer layout
                val shimmerLayoutRegistrationData = shimmerLayouts[shimmerLayout]!!

                // Loop through the registered views
                for (shimmerViewRegistration in shimmerLayoutRegistrationData.shimmerViews) {
                    // Update shimmer
                    shimmerViewRegistration.calculateViewDrawingRect()
                }
            }
        }

        // Track scroll events
        viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)

        // Set the main shimmer
        shimmerLayout.shimmer = this

        // Add shimmer layout
        val shimmerLayoutRegistration =
            ShimmerLayoutRegistrationData(shimmerLayout, this, layoutListener, scrollChangedListener)
        // Bounds start at the layout's current size, so a layout not yet measured may start at
        // zero until it is laid out.
        val viewSize = shimmerLayout.viewSize
        shimmerLayoutRegistration.setBounds(
            0,
            0,
            viewSize.width,
            viewSize.height
        )
        shimmerLayouts[shimmerLayout] = shimmerLayoutRegistration
    }

    /**
     * Turn on the shimmer for the views with the given tags (all views if no tag is given).
     */
    fun start(vararg tags: String) =
        start(null, *tags)

    /**
     * Turn on the shimmer.
     * If a shimmerLayout is given, all its views are started; otherwise the views with the given tags
     * (all views if no tag is given).
     */
    fun start(shimmerLayout: ViewGroup? = null, vararg tags: String) {
        require(shimmerLayout == null || shimmerLayout is IShimmerLayout) { "View must not be a ShimmerLayout" }

        // Filter views based on tags
        val shimmerViewList = if (shimmerLayout != null) {
            // An unregistered layout yields no views, but the animation is still started below.
            if (shimmerLayouts.containsKey(shimmerLayout as IShimmerLayout)) shimmerLayouts[shimmerLayout]!!.shimmerViews else emptyList()
        } else {
            // Views with a null tag match only when no tags are given.
            allViews.values.filter { shimmer ->
                tags.isEmpty() || (shimmer.tag != null && tags.any { it == shimmer.tag })
            }
        }

        for (shimmerViewRegistration in shimmerViewList) {
            shimmerViewRegistration.changeStatusToStarted()
        }

        // Animation
        startAnimationIfNecessary()
    }

    // Starts the animation if there is some view to show
    private fun startAnimationIfNecessary() {
        // A running animator with isStarted set means nothing needs to change. In every other case
        // the animator is rebuilt, so a new animationDuration takes effect on the next start.
        if (animator.isRunning && isStarted) {
            return
        }

        // Invalidate the animator
        animator.cancel()
        // Listeners are removed so the update listener of the old animator no longer writes
        // animatedFraction or invalidates layouts.
        animator.removeAllListeners()

        // Setup the new animator
        animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.interpolator = AccelerateInterpolator(0.75f)
        animator.duration = animationDuration
        // The animator restarts from 0 forever. Only stopAnimationIfNecessary or a rebuild ends
        // it.
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener { valueAnimation ->
            animatedFraction = valueAnimation.animatedFraction
            shimmerLayouts.forEach { shimmerLayout ->
                shimmerLayout.key.forceInvalidate()
            }
        }

        // Hardware layers are enabled only for the layouts registered at this moment.
        // stopAnimationIfNecessary reverts them to LAYER_TYPE_NONE.
        if (useHardwareAcceleration) {
            shimmerLayouts.forEach { shimmerLayout ->
                (shimmerLayout.key as ViewGroup).setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
        }

        // Start
        isStarted = true
        animator.start()
    }

    // Checks if the view and stops it if the are no views left
    private fun stopAnimationIfNecessary() {
        if (!animator.isRunning) {
            return
        }

        // The animator keeps running while any view in any layout is still started. This lets
        // stopping one layout or tag leave the others shimmering.
        if (shimmerLayouts.hasAnyStartedView()) {
            return
        }

        // Invalidate the animator
        animator.cancel()
        animator.removeAllListeners()

        // Stop
        isStarted = false
        shimmerLayouts.forEach {
            it.key.forceInvalidate()

            if (useHardwareAcceleration) {
                (it.key as ViewGroup).setLayerType(View.LAYER_TYPE_NONE, null)
            }
        }
    }

    /**
     * Turn off the shimmer for the views of the given shimmerLayout with the given tags
     * (all its views if no tag is given).
     */
    @Synchronized
    fun stop(
        shimmerLayout: ViewGroup,
        vararg tags: String
    ) {

        require(shimmerLayout is IShimmerLayout) { "The specified view is not a valid Shimmer Layout" }

        // Exit if the shimmer is not running to avoid useless computation
        if (!isStarted || isStopping) {
            return
        }

        // Get the shimmer layout
        val shimmerLayoutRegistrationData =
            shimmerLayouts[shimmerLayout]

        // If the layout is not registered, nothing is stopped, but the animation is still checked
        // for stopping.
        val shimmerViewRegistrations = shimmerLayoutRegistrationData?.shimmerViews
            ?.filterByTags(*tags)

        if (shimmerViewRegistrations != null) {
            for (shimmerViewRegistration in shimmerViewRegistrations) {
                // Stop the shimmer
                shimmerViewRegistration.changeStatusToStopped()
            }
        }

        // Stop the animation if necessary
        stopAnimationIfNecessary()
    }

    /**
     * Turn off the shimmer for the views with the given tags (all views if no tag is given).
     */
    @Synchronized
    fun stop(
        vararg tags: String
    ) {

        // Exit if the shimmer is not running to avoid useless computation
        if (!isStarted || isStopping) {
            return
        }

        // Set flag
        isStopping = true

        try {
            shimmerLayouts.forEach { shimmerLayoutRegistration ->
                // Get the shimmer layout
                shimmerLayoutRegistration.value.shimmerViews.filterByTags(*tags)
                    .forEach { shimmerViewRegistrationData ->
                        // Stop the shimmer
                        shimmerViewRegistrationData.changeStatusToStopped()
                    }
                shimmerLayoutRegistration.key.forceInvalidate()
            }

            // Stop it if there is no registered views left
            stopAnimationIfNecessary()
        } finally {
            // Change flag
            isStopping = false
        }
    }

    /**
     * Register a view for changing its status according to the shimmerLayout status.
     */
    internal fun registerViewForStatus(
        shimmerLayout: ViewGroup,
        view: View,
        tag: String?,
        updateIfRegistered: Boolean = false
    ) {
        registerViewBasic(
            shimmerLayout,
            view,
            registrationType = RegistrationType.STATUS_ONLY,
            tag,
            updateIfRegistered
        )
    }

    /**
     * Register a view for showing placeholder when the shimmerLayout status is STOP.
     */
    internal fun registerViewForPlaceHolder(
        shimmerLayout: ViewGroup,
        view: View, placeHolderColor: Int,
        shape: PlaceholderShape = PlaceholderShape.RECTANGLE,
        cornerRadius: Float? = null,
        tag: String? = null,
        updateIfRegistered: Boolean = false
    ) {
        registerViewWithLayoutChanges(
            shimmerLayout,
            view,
            registrationType = RegistrationType.PLACEHOLDER,
            placeHolderColor,
            shape,
            cornerRadius,
            tag,
            updateIfRegistered
        )
    }

    /**
     * Register a view for applying shimmer and for changing its status according to the containing shimmerLayout.
     */
    fun registerViewForShimmer(
        shimmerLayout: ViewGroup,
        view: View, placeHolderColor: Int,
        shape: PlaceholderShape = PlaceholderShape.RECTANGLE,
        cornerRadius: Float? = null,
        tag: String? = null,
        updateIfRegistered: Boolean = false
    ) {
        registerViewWithLayoutChanges(
            shimmerLayout,
            view,
            registrationType = RegistrationType.PLACEHOLDER_SHIMMER,
            placeHolderColor,
            shape,
            cornerRadius,
            tag,
            updateIfRegistered
        )
    }

    private fun registerViewWithLayoutChanges(
        shimmerLayout: ViewGroup,
        view: View,
        registrationType: RegistrationType,
        placeHolderColor: Int,
        placeholderShape: PlaceholderShape,
        cornerRadius: Float?,
        tag: String?,
        updateIfRegistered: Boolean = false
    ) {
        val registrationData = registerViewBasic(
            shimmerLayout,
            view,
            registrationType,
            tag,
            updateIfRegistered = updateIfRegistered
        )

        // A fresh Paint is created on every registration, so an update replaces the previous
        // placeholder color.
        registrationData.placeholderPaint = Paint()
        registrationData.placeholderPaint!!.color = placeHolderColor

        registrationData.cornerRadius = cornerRadius
        registrationData.placeholderShape = placeholderShape

        // A view added while the shimmer is running joins it at once instead of staying idle until
        // the next start().
        if (isStarted) {
            registrationData.changeStatusToStarted()
        }
    }

    private fun registerViewBasic(
        shimmerLayout: ViewGroup,
        view: View,
        registrationType: RegistrationType,
        tag: String?,
        updateIfRegistered: Boolean = false
    ): ShimmerViewRegistrationData {
        // Ensure that the view is not a shimmer
        require(view !is IShimmerLayout) { "View must not be a ShimmerLayout" }

        // Specified view should be contained inside
        require(shimmerLayout is IShimmerLayout) { "The view is not contained inside a Shimmer Layout" }

        // If the item is already registered, throw or update it
        if (allViews.containsKey(view)) {
            if (!updateIfRegistered)
                throw IllegalArgumentException("The view is already registered")

            return allViews[view]!!.apply {
                this.tag = tag
                this.registrationType = registrationType
            }
        }

        // Register to shimmer layout events
        if (!shimmerLayouts.containsKey(shimmerLayout)) {
            registerShimmerLayout(shimmerLayout = shimmerLayout)
        }

        // Get the shimmer layout
        val shimmerLayoutRegistrationData = shimmerLayouts[shimmerLayout]!!

        // Add registration
        val registrationData =
            ShimmerViewRegistrationData(view, shimmerLayout, shimmerLayoutRegistrationData)
        registrationData.registrationType = registrationType
        registrationData.tag = tag
        shimmerLayoutRegistrationData.shimmerViews.add(registrationData)

        // Add to all views collection
        allViews[view] = registrationData
        return registrationData
    }

    /**
     * Unregister all views with the specified tags (all views if no tag is given).
     */
    @Synchronized
    fun unregister(vararg tags: String) =
        unregister(null, *tags)

    /**
     * Unregister all views that are under the specified shimmerLayout.
     * You can unregister some views using specific tags.
     * @param shimmerLayout the ShimmerLayout to unregister. If null, all shimmerlayout are unregistered.
     */
    @Synchronized
    fun unregister(shimmerLayout: ViewGroup? = null, vararg tags: String) {

        if (shimmerLayout != null) {
            // Exit if shimmer layout not registered
            if (!shimmerLayouts.containsKey(shimmerLayout as? IShimmerLayout)) {
                return
            }

            // Get registration data
            val shimmerLayoutRegistrationData = shimmerLayouts[shimmerLayout as IShimmerLayout]!!

            // Remove
            unregisterViewRegistrationData(shimmerLayoutRegistrationData.shimmerViews.filterByTags(*tags))
        } else if (tags.isNotEmpty()) {
            // Walks the layouts from the last index down because unregistering a layout's final
            // view removes that layout from shimmerLayouts. Lower indices stay valid while higher
            // ones disappear.
            for (i in shimmerLayouts.size - 1 downTo 0) {
                val shimmerLayoutRegistration = shimmerLayouts.entries.elementAt(i)
                // Remove
                unregisterViewRegistrationData(shimmerLayoutRegistration.value.shimmerViews.filterByTags(*tags))
            }
        } else {
            // Remove
            unregisterViewRegistrationData(allViews.map { it.value })
        }
    }

    /**
     * Unregister a specific view.
     */
    @Synchronized
    fun unregisterSpecific(view: View) {
        // An unknown view is ignored instead of throwing.
        if (!allViews.containsKey(view)) {
            return
        }
        // Remove
        unregisterViewRegistrationData(allViews[view]!!)
    }

    /**
     * Unregister all registered views
     */
    @Synchronized
    fun unregisterAll() =
        unregister(null)

    @Synchronized
    private fun unregisterViewRegistrationData(shimmerViewRegistrationData: List<ShimmerViewRegistrationData>) {
        // Iterates from the end because each removal takes the registration out of its parent's
        // shimmerViews, and may drop the parent layout entirely.
        for (i in shimmerViewRegistrationData.size - 1 downTo 0) {
            unregisterViewRegistrationData(shimmerViewRegistrationData[i])
        }
    }

    @Synchronized
    private fun unregisterViewRegistrationData(shimmerViewRegistrationData: ShimmerViewRegistrationData) {
        // Remove from all view collection
        allViews.remove(shimmerViewRegistrationData.view)

        // Unregister listener
        shimmerViewRegistrationData.removeListeners()

        // Remove
        shimmerViewRegistrationData.parentRegistrationData.shimmerViews.remove(
            shimmerViewRegistrationData
        )

        // If empty, unregister shimmer
        if (shimmerViewRegistrationData.parentRegistrationData.shimmerViews.isEmpty()) {
            // When a layout's last view is removed, its tree observer listeners are detached and
            // the layout is forgotten. A later registration on it starts from scratch.
            unregisterShimmerLayoutRegistration(shimmerViewRegistrationData.parentRegistrationData)
        } else {
            shimmerViewRegistrationData.parentShimmerLayout.forceInvalidate()
        }

        // Stop animation
        shimmerViewRegistrationData.changeStatusToStopped()

        // Is empty, stop it completely
        if (shimmerLayouts.isEmpty() && isStarted) {
            stop()
        }
    }

    private fun unregisterShimmerLayoutRegistration(shimmerLayoutRegistrationData: ShimmerLayoutRegistrationData) {

        // Raw remove
        (shimmerLayoutRegistrationData.shimmerLayout as ViewGroup).viewTreeObserver
            .removeOnGlobalLayoutListener(shimmerLayoutRegistrationData.layoutListener)
        (shimmerLayoutRegistrationData.shimmerLayout as ViewGroup).viewTreeObserver
            .removeOnScrollChangedListener(shimmerLayoutRegistrationData.scrollListener)

        // Remove
        shimmerLayouts.remove(shimmerLayoutRegistrationData.shimmerLayout)
    }

    fun startRegistration(shimmerLayout: ViewGroup) = Registration(this, shimmerLayout)

    /**
     * An helper class for registering views.
     * The use of this class is not mandatory, but it is recommended since it has more readability.
     */
    @Suppress("UNCHECKED_CAST")
    open class BaseRegistrationRegistration<T>(
        val shimmer: Shimmer,
        var shimmerLayout: ViewGroup
    ) {
        protected var placeholderColor: Int? = null
        protected var tag: String? = null
        protected var cornerRadius: Float? = null
        protected var placeholderShape: PlaceholderShape? = null
        protected var totalRegistrationTime: Long = 0
        protected var updateIfRegistered: Boolean = false

        // The unchecked cast to T holds only if a subclass passes itself as T, as Registration
        // does.
        fun withShimmerLayout(shimmerLayout: ViewGroup) = apply {
            this.shimmerLayout = shimmerLayout
        } as T

        fun withTag(tag: String?) = apply {
            this.tag = tag
        } as T

        fun withCornerRadius(cornerRadius: Float?) = apply {
            this.cornerRadius = cornerRadius
        } as T

        fun withPlaceholderColor(color: Int?) = apply {
            this.placeholderColor = color
        } as T

        fun withPlaceholderShape(placeholderShape: PlaceholderShape?) = apply {
            this.placeholderShape = placeholderShape
        } as T

        fun allowUpdateIfRegistered(allowUpdate: Boolean) = apply {
            this.updateIfRegistered = allowUpdate
        } as T

        /**
         * Register a view for applying shimmer and for changing its status according to the containing shimmerLayout.
         */
        protected fun addViewForShimmerInternal(
            view: View,
            placeHolderColor: Int = shimmer.defaultPlaceholderColor,
            shape: PlaceholderShape = PlaceholderShape.RECTANGLE,
            cornerRadius: Float? = null,
            tag: String? = null
        ): T {
            // Only the wall-clock time of the registration call is counted. It accumulates locally
            // until done().
            val time = System.currentTimeMillis()
            shimmer.registerViewForShimmer(
                shimmerLayout,
                view,
                placeholderColor ?: placeHolderColor,
                shape = this.placeholderShape ?: shape,
                cornerRadius = this.cornerRadius ?: cornerRadius,
                tag = this.tag ?: tag,
                updateIfRegistered = updateIfRegistered
            )
            val now = System.currentTimeMillis()
            totalRegistrationTime += now - time
            return this as T
        }

        /**
         * Register a view for showing placeholder when the shimmerLayout status is STOP.
         */
        protected fun addViewForPlaceholderInternal(
            view: View,
            placeHolderColor: Int = shimmer.defaultPlaceholderColor,
            shape: PlaceholderShape = PlaceholderShape.RECTANGLE,
            cornerRadius: Float? = null,
            tag: String? = null
        ): T {
            val time = System.currentTimeMillis()
            shimmer.registerViewForPlaceHolder(
                shimmerLayout,
                view,
                placeholderColor ?: placeHolderColor,
                shape = this.placeholderShape ?: shape,
                cornerRadius = this.cornerRadius ?: cornerRadius,
                tag = this.tag ?: tag,
                updateIfRegistered = updateIfRegistered
            )
            val now = System.currentTimeMillis()
            totalRegistrationTime += now - time
            return this as T
        }

        /**
         * Register a view for changing its status according to the shimmerLayout status.
         */
        protected fun addViewForStatusInternal(view: View, tag: String? = null): T {
            val time = System.currentTimeMillis()
            shimmer.registerViewForStatus(shimmerLayout, view, tag = this.tag ?: tag, updateIfRegistered = updateIfRegistered)
            val now = System.currentTimeMillis()
            totalRegistrationTime += now - time
            return this as T
        }

        /**
         * Sends registration time to shimmer to sum it to the total registration time
         */
        open fun done() {
            // The counter is reset after being added, so calling done() twice does not count the
            // same time twice.
            shimmer.totalRegistrationTime += totalRegistrationTime
            totalRegistrationTime = 0
        }
    }

    /**
     * An helper class for registering views.
     * The use of this class is not mandatory, but it is recommended since it has more readability.
     */
    class Registration internal constructor(shimmer: Shimmer, shimmerLayout: ViewGroup) :
        BaseRegistrationRegistration<Registration>(shimmer, shimmerLayout) {

        /**
         * Register a view for applying shimmer and for changing its status according to the containing shimmerLayout.
         */
        fun addViewForShimmer(
            view: View,
            placeHolderColor: Int = shimmer.defaultPlaceholderColor,
            shape: PlaceholderShape = PlaceholderShape.RECTANGLE,
            cornerRadius: Float? = null,
            tag: String? = null
        ) = addViewForShimmerInternal(view, placeHolderColor, shape, cornerRadius, tag)

        /**
         * Register a view for showing placeholder when the shimmerLayout status is STOP.
         */
        fun addViewForPlaceholder(
            view: View,
            placeHolderColor: Int = shimmer.defaultPlaceholderColor,
            shape: PlaceholderShape = PlaceholderShape.RECTANGLE,
            cornerRadius: Float? = null,
            tag: String? = null
        ) = addViewForPlaceholderInternal(view, placeHolderColor, shape, cornerRadius, tag)

        /**
         * Register a view for changing its status according to the shimmerLayout status.
         */
        fun addViewForStatus(view: View, tag: String? = null) =
            addViewForStatusInternal(view, tag)
    }

    /**
     * Runs after every property initializer above, so `colors` and `shimmerLayouts` already exist
     * when the setters below call refreshColors. Setting baseColor away from its CYAN initial
     * value fires refreshColors. Assigning highlightColor = baseColor fires it again, and the
     * explicit call ensures the list is filled even if a setter saw no change.
     */
    init {
        // Init from context
        initWithContext(context)

        // Refresh colors
        baseColor = Color.parseColor("#DBDBDB")
        highlightColor = baseColor
        refreshColors()
    }
}
