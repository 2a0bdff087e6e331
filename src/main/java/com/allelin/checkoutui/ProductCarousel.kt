package com.allelin.checkoutui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide

/**
 * A row of product images. The images take no clicks, so a tap anywhere reaches the carousel's
 * own click listener.
 */
class ProductCarousel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Rows are rebuilt on each update, one image per product, in list order.
     */
    fun update(products: List<Product>) {
        removeAllViews()
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()
        val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        products.forEachIndexed { index, product ->
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            val params = LayoutParams(size, size)
            if (index > 0) {
                params.marginStart = spacing
            }
            image.layoutParams = params
            addView(image)
            if (product.imageUrl.isNotEmpty()) {
                Glide.with(context).load(product.imageUrl).into(image)
            }
        }
    }
}
