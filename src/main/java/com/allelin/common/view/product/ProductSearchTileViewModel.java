/*
 * Wraps each display value of one product model in a Maybe so that a tile can read the values as
 * streams. The constructor only stores the model, so all eight Maybe fields, and the getters that
 * return them, stay null until init runs. init reads the model once, so each Maybe holds the value
 * returned at that call.
 */
package com.allelin.common.view.product;

import com.allelin.common.ui.widget.product.ILDProductListView;

import io.reactivex.Maybe;

import javax.inject.Inject;

/**
 * Collects together all the source observables from the ProductModel
 * and passes it to the ViewHolder to use to bind.
 */

public class ProductSearchTileViewModel {
  private final ILDProductListView.ProductModel model;

  Maybe<Boolean> isProductInCart;
  Maybe<String> cartQuantity;
  Maybe<Boolean> isInFavourites;
  Maybe<Boolean> hideCartButton;
  Maybe<Boolean> hasDeals;
  Maybe<Boolean> alreadyPurchased;
  Maybe<String> title;
  Maybe<String> price;

  @Inject
  public ProductSearchTileViewModel(ILDProductListView.ProductModel model) {
    this.model = model;
  }

  public Maybe<Boolean> getIsProductInCart() {
    return isProductInCart;
  }

  public Maybe<String> getCartQuantity() {
    return cartQuantity;
  }

  public Maybe<Boolean> getIsInFavourites() {
    return isInFavourites;
  }

  public Maybe<Boolean> getHideCartButton() {
    return hideCartButton;
  }

  public Maybe<Boolean> getHasDeals() {
    return hasDeals;
  }

  public Maybe<Boolean> getAlreadyPurchased() {
    return alreadyPurchased;
  }

  public Maybe<String> getTitle() {
    return title;
  }

  public Maybe<String> getPrice() {
    return price;
  }

  /**
   * The tile argument is not read.
   */
  public void init(IProductTile tile) {
    // Maybe.just rejects null, so init throws a NullPointerException if the model returns null for
    // any of these values, such as the title or the price.
    isProductInCart = Maybe.just(model.isProductInCart());
    cartQuantity = Maybe.just(model.getDisplayQuantity());
    isInFavourites = Maybe.just(model.isProductInFavourites());
    hideCartButton = Maybe.just(model.isHideCartButton());
    hasDeals = Maybe.just(model.isHasDeals());
    alreadyPurchased = Maybe.just(model.isPreviouslyPurchased());
    title = Maybe.just(model.getTitle());
    price = Maybe.just(model.getDisplayPrice());
  }
}
