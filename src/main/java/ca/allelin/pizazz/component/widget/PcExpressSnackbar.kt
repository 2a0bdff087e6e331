package ca.allelin.pizazz.component.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import ca.allelin.pizazz.component.R
import ca.allelin.pizazz.component.databinding.PcExpressSnackbarViewBinding

import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * The inflated layout root must be a PcExpressSnackbarView, or the cast throws; it serves as both
 * the bar's content and its animation callback.
 */
class PcExpressSnackbar(
    parent: ViewGroup,
    content: PcExpressSnackbarView = LayoutInflater.from(parent.context)
        .inflate(R.layout.pc_express_snackbar_layout, parent, false) as PcExpressSnackbarView
) : BaseTransientBottomBar<PcExpressSnackbar>(parent, content, content) {

    companion object {
        /**
         * Make a Snackbar to display a message.
         *
         * @param view         The view to find an appropriate parent
         * @param message      The message of the snackbar
         * @param messageBold  The bolded part of the message of the snackbar
         * @return The snackbar.
         */
        @JvmStatic
        fun make(view: View, message: String, messageBold: String): PcExpressSnackbar {
            // Walks up from the given view, preferring a CoordinatorLayout, then the window
            // content frame, then the nearest other FrameLayout seen; with none of these it
            // throws.
            val parent: ViewGroup = findSuitableParent(view)
                ?: throw IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view."
                )

            val customSnackbar = PcExpressSnackbar(parent)
            // Binds to the inflated content so the text and dismiss views come from the snackbar's
            // own layout, not from the caller's hierarchy.
            val myCustomView = PcExpressSnackbarViewBinding.bind(customSnackbar.content)

            // Keeps the bar from being lifted by the system gesture inset at the bottom.
            customSnackbar.setGestureInsetBottomIgnored(true)
            myCustomView.snackbarText.text = message
            myCustomView.snackbarTextBold.text = messageBold
            myCustomView.snackbarDismiss.setOnClickListener {
                customSnackbar.dismiss()
            }

            return customSnackbar
        }


        private fun findSuitableParent(view: View?): ViewGroup? {
            var currentView: View? = view
            var fallback: ViewGroup? = null
            do {
                // A CoordinatorLayout is returned on sight, even above a FrameLayout fallback, so
                // swipe behaviour works when one exists.
                if (currentView is CoordinatorLayout) {
                    // We've found a CoordinatorLayout, use it
                    return currentView
                } else if (currentView is FrameLayout) {
                    if (currentView.getId() == android.R.id.content) {
                        // If we've hit the decor content view, then we didn't find a CoL in the
                        // hierarchy, so use it.
                        return currentView
                    } else {
                        // It's not the content view but we'll use it as our fallback
                        fallback = currentView
                    }
                }
                // A non-View parent, such as the view root, ends the walk with whatever fallback
                // was kept.
                if (currentView != null) {
                    // Else, we will loop and crawl up the view hierarchy and try to find a parent
                    val parent = currentView.parent
                    currentView = if (parent is View) parent else null
                }
            } while (currentView != null)

            // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
            return fallback
        }
    }

    var content : PcExpressSnackbarView = content

    /**
     * Runs on the base class's wrapper view, replacing its default background and padding so only
     * the custom content shows.
     */
    init {
        // Use a dark background and remove the default padding
        view.setBackgroundColor(
            ContextCompat.getColor(
                view.getContext(),
                android.R.color.background_dark
            )
        )
        view.setPadding(0, 0, 0, 0)
    }
}
