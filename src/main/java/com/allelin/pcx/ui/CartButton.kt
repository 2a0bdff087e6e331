/*
 * Toolbar cart control that opens the cart through a deeplink when tapped and keeps a quantity
 * label in step with the default cart. Dependencies are injected when the view is constructed. The
 * click handler and cart subscription are set up on attach, and the subscription is released on
 * detach, so no updates reach a detached view.
 */
package com.allelin.pcx.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import ca.allelin.pizazz.component.widget.PcExpressTextView
import com.allelin.cart.requireQuantity
import com.allelin.common.LDApp
import com.allelin.common.deeplink.CartDeeplink
import com.allelin.common.deeplink.DeeplinkManager
import com.allelin.pcx.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CartButton @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  @Inject
  lateinit var deeplinkManager: DeeplinkManager

  private var cartDisposable: Disposable? = null

  init {
    // Injection must run before onAttachedToWindow reads deeplinkManager, since reading a lateinit
    // property before it is assigned throws.
    LDApp.getAppComponent().inject(this)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    findViewById<ImageButton>(R.id.cart_toolbar_btn).setOnClickListener {
      deeplinkManager.pushDeeplink(CartDeeplink)
    }

    // Shows the total quantity of all entries in the default cart
    val repository = LDApp.getDb()
    // Each cart emission sums the entry quantities, seeded with 0 so an empty cart still shows
    // "0"; entries of 2 and 3 give "5". Results move to the main thread before the label is
    // touched.
    cartDisposable = repository.cartManager
        .defaultValueAsObservable
        .map { it.entries }
        .flatMapMaybe { entries ->
          return@flatMapMaybe Observable.fromIterable(entries)
              .map { it.requireQuantity() }
              .startWith(0)
              .reduce { y, z -> y + z }
        }
        .map { it.toString() }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
          findViewById<PcExpressTextView>(R.id.cart_quantity).text = it
        }.subscribe()
  }

  override fun onDetachedFromWindow() {
    cartDisposable?.dispose()
    cartDisposable = null
    super.onDetachedFromWindow()
  }
}
