/*
 * Shows a fixed-size alert dialog whose content is the dialog_loading layout, with a loading text
 * that can be changed. onCreate inflates the layout and keeps the text view, onStart sizes the
 * window, and setTitleText updates the kept text view.
 */
package ca.allelin.pizazz.component.widget

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import ca.allelin.pizazz.component.R

class PcExpressLoadingDialog(context: Context) : AlertDialog(context) {

    var mDialogView: View? = null

    var loadingTextView: PcExpressTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        mDialogView = inflater.inflate(R.layout.dialog_loading, null)

        mDialogView?.let {
            loadingTextView = it.findViewById(R.id.loading_text)
            setContentView(it)
        }
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            val displayMetrics = context.resources.displayMetrics
            // The 180 by 140 dp size is converted to pixels using the screen density; at density
            // 2.0 the window is 360 by 280 px.
            val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 180f, displayMetrics
            ).toInt()
            val height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 140f, displayMetrics
            ).toInt()

            it.setLayout(width, height)
        }
    }

    /**
     * Before onCreate runs, the text view is null, so this call changes nothing.
     */
    fun setTitleText(resId: Int) {
        loadingTextView?.text = context.getText(resId)

        mDialogView?.refreshDrawableState()
    }

    fun setTitleText(text: String) {
        loadingTextView?.text = text

        mDialogView?.refreshDrawableState()
    }
}
