package com.allelin.common.view.product.cartentry;

import android.view.View;
import android.widget.CompoundButton;

import com.allelin.cnc.viewinterfaces.ICartViewController;
import com.allelin.common.view.product.IProductTile;

import io.reactivex.Observable;

/**
 * Custom View Interface for the cart entry tile.
 */
public interface ICartEntryTile extends IProductTile {

  /**
   * Add the listener to receive the click events.
   */
  Observable<Object> getClickedAsObservable();

  /**
   * Emits when the user asks to remove this entry, as distinct from the general tile click stream
   * above.
   */
  Observable<Object> getRemoveClickedAsObservable();

  /**
   * Add the listener to receive the check checked events. These would be any checkbox selection
   * changes from the user.
   *
   * @return A RX Observable to subscribe to.
   */
  Observable<Boolean> getCheckChangedAsObservable();

  /**
   * Add the listener for removing the item from cart.
   *
   * @param listener The click listener for removing entry from cart.
   */
  void setRemoveClickedListener(View.OnClickListener listener);

  /**
   * Set the CartEntryModel for the tile
   *
   * @param cartEntry The cart entry
   */
  void setCartEntryModel(ICartViewController.CartEntryModel cartEntry);

  /**
   * Set the listener for when the checkbox checked value changes.
   *
   * @param checkedListener A class implementing the OnCheckedChangeListener, that will receive the callback when the checkbox checked value changes.
   */
  void setCheckChangedListener(CompoundButton.OnCheckedChangeListener checkedListener);

}
