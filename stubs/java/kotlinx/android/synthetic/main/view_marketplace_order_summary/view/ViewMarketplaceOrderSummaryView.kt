/*
 * Stand-in for the kotlinx.android.synthetic view properties that the Kotlin Android Extensions
 * compiler plugin made for view_marketplace_order_summary (the plugin is gone from Kotlin 2): each
 * looks its view up by id under the receiver.
 */
package kotlinx.android.synthetic.main.view_marketplace_order_summary.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.allelin.marketplacecartui.R

val View.estimated_total_value: TextView get() = findViewById<TextView>(R.id.estimated_total_value)!!
val View.grocery_items_header: TextView get() = findViewById<TextView>(R.id.grocery_items_header)!!
val View.gorcery_subtotal_items: TextView get() = findViewById<TextView>(R.id.gorcery_subtotal_items)!!
val View.gorcery_subtotal_value: TextView get() = findViewById<TextView>(R.id.gorcery_subtotal_value)!!
val View.gorcery_fee_name: TextView get() = findViewById<TextView>(R.id.gorcery_fee_name)!!
val View.gorcery_fee_value: TextView get() = findViewById<TextView>(R.id.gorcery_fee_value)!!
val View.todays_saving_value: TextView get() = findViewById<TextView>(R.id.todays_saving_value)!!
val View.delivery_items_header: TextView get() = findViewById<TextView>(R.id.delivery_items_header)!!
val View.delivery_subtotal_items: TextView get() = findViewById<TextView>(R.id.delivery_subtotal_items)!!
val View.delivery_subtotal_value: TextView get() = findViewById<TextView>(R.id.delivery_subtotal_value)!!
val View.delivery_fee_value: TextView get() = findViewById<TextView>(R.id.delivery_fee_value)!!
val View.tax_value: TextView get() = findViewById<TextView>(R.id.tax_value)!!
val View.promotion_discount_value: TextView get() = findViewById<TextView>(R.id.promotion_discount_value)!!
val View.pc_points_value: TextView get() = findViewById<TextView>(R.id.pc_points_value)!!
val View.todays_saving_line: View get() = findViewById<View>(R.id.todays_saving_line)!!
val View.delivery_summary: View get() = findViewById<View>(R.id.delivery_summary)!!
val View.gorcery_summary: View get() = findViewById<View>(R.id.gorcery_summary)!!
val View.promo_summary: View get() = findViewById<View>(R.id.promo_summary)!!
val View.progress_bar: ProgressBar get() = findViewById<ProgressBar>(R.id.progress_bar)!!
