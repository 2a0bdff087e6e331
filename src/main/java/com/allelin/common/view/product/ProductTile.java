/*
 * Shows one product as a tile with an image, title, price, deal and favourites controls, a points
 * badge and an inline quantity stepper. The constructors pick one of two layouts, bind the child
 * views, and wire the favourites buttons to listeners that can be set later. bind fills the views
 * from a product model and ends by opening or hiding the stepper. While the stepper is open, its
 * quantity changes go out through getQuantityChanged and the quantity change listener until the
 * tile is detached. The click-stream getters build a new stream from a child view on each call.
 */
package com.allelin.common.view.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.allelin.pizazz.component.widget.PcoBadgeView;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.analytics.product.AddToCartAnalyticsContextData;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cart.ICartEntry;
import com.allelin.cart.InstructionsAction;
import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.analytics.adobe.context.IAddToCartAnalyticsContext;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.product.ISearchProduct;
import com.allelin.common.di.modules.GlideApp;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.product.ILDProductListView;
import com.allelin.common.util.Consumer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

import kotlin.Unit;

public class ProductTile extends ConstraintLayout implements ISearchProductTile, ISimpleCartEntryTile, IAddToCartAnalyticsContext {
  @BindView(R.id.product_tile_image)
  ImageView image;

  @BindView(R.id.product_tile_title)
  TextView title;

  @BindView(R.id.product_tile_price)
  LDTextView price;

  @BindView(R.id.product_tile_my_list_btn)
  LDImageButton myList;

  @BindView(R.id.remove_favourite_entry)
  LDButton removeFromFavourites;

  @BindView(R.id.product_tile_remove_my_list_btn)
  LDImageButton removeMyListButton;

  @BindView(R.id.add_favourite_entry)
  LDButton addToFavourites;

  @Nullable
  @BindView(R.id.product_tile_divider)
  View actionBarDivider;

  @BindView(R.id.product_tile_deals_btn)
  LDImageButton deal;

  @Nullable
  @BindView(R.id.product_tile_cart_btn)
  LDButton cart;

  @BindView(R.id.product_tile_stepper)
  ProductTileStepper stepper;

  /**
   * setPcoPoints skips the badge entirely when the layout has none.
   */
  @Nullable
  @BindView(R.id.pco_badge)
  PcoBadgeView pcoBadgeView;

  @BindView(R.id.product_tile_deals_pager)
  ProductDealsViewPager deals;

  @BindView(R.id.product_already_purchased)
  TextView alreadyPurchased;

  @Nullable
  @BindView(R.id.actions_container)
  LinearLayout actionBar;

  /**
   * Called from the stepper subscription in showStepper for each quantity change the stepper
   * emits.
   */
  private IQuantityChangeListener listener;

  /**
   * The click handlers read these fields when a click happens, not when they are wired. A listener
   * set after construction still takes effect, and a null listener makes the click do nothing.
   */
  OnClickListener addToFavouritesClickedListener;
  OnClickListener removeFromFavouritesClickedListener;
  private OnClickListener instructionsClickedListener;
  /**
   * Both flags must hold their final values before init inflates the layout. Only the
   * three-argument context constructor sets them, and it does so before calling init. Every other
   * constructor keeps these defaults.
   */
  private boolean isHorizontal = false;
  private boolean shouldBindCartModel = true;
  /**
   * Read from the app component when the tile is created, so the component must already exist
   * before any tile is built.
   */
  AnalyticsManager analyticsManager = LDApp.getAppComponent().getAnalyticsManager();
  private ProductTileAnalyticsContextData tileAnalyticsContextData;
  private AddToCartAnalyticsContextData addToCartAnalyticsContextData;
  /**
   * These two fields record the live stepper subscription and the product id it was opened for, so
   * that showStepper can tell a rebind of the same product from a new product.
   */
  private Disposable stepperDisposable;
  private String stepperProductId;

  public ProductTile(Context context) {
    super(context);
    // init does not read attrs, so passing null here changes nothing.
    init(null);
  }

  /**
   * The only constructor that can choose the horizontal layout or turn off cart binding in bind.
   */
  public ProductTile(Context context, boolean isHorizontal, boolean shouldBindCartModel) {
    super(context);
    this.isHorizontal = isHorizontal;
    this.shouldBindCartModel = shouldBindCartModel;
    init(null);
  }

  public ProductTile(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public ProductTile(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs);
  }

  public void setAddToFavouritesClickedListener(OnClickListener addToFavouritesClickedListener) {
    this.addToFavouritesClickedListener = addToFavouritesClickedListener;
  }

  public void setRemoveFromFavouritesClickedListener(OnClickListener removeFromFavouritesClickedListener) {
    this.removeFromFavouritesClickedListener = removeFromFavouritesClickedListener;
  }

  public void setInstructionsClickedListener(OnClickListener instructionsClickedListener) {
    this.instructionsClickedListener = instructionsClickedListener;
  }

  protected void init(AttributeSet attrs) {
    // The chosen layout decides which of the @Nullable views exist in the tile.
    if (!isHorizontal) {
      inflate(getContext(), R.layout.tile_product, this);
    } else {
      inflate(getContext(), R.layout.tile_horizontal_product, this);
    }
    // Binding has to follow inflation because it looks up the views that inflate has just added to
    // this tile.
    ButterKnife.bind(this);
    // Buttons missing from the inflated layout get no handler.
    if (addToFavourites != null) {
      addToFavourites.setOnClickListener(view -> {
        if (addToFavouritesClickedListener != null) {
          addToFavouritesClickedListener.onClick(view);
        }
      });
    }
    if (removeFromFavourites != null) {
      removeFromFavourites.setOnClickListener(view -> {
        if (removeFromFavouritesClickedListener != null) {
          removeFromFavouritesClickedListener.onClick(view);
        }
      });
    }
  }

  @Override
  public Observable<Unit> getCartClickedAsObservable() {
    // Looks up the cart button by id on every call, so each call returns a separate click stream.
    return RxView.clicks(findViewById(R.id.product_tile_cart_btn));
  }

  @Override
  public Observable<Pair<Integer, EntriesItem>> showStepper(EntriesItem entry, InstructionsAction instructionsAction) {
    // The horizontal tile always opens the stepper with InstructionsAction.None, whatever action
    // the caller passes.
    if (isHorizontal) {
      return stepper.open(entry, InstructionsAction.None);
    }
    return stepper.open(entry, instructionsAction);
  }

  @Override
  public Observable<Object> showDeleteToChangeWeightView() {
    // The stream completes at once without emitting.
    return Observable.empty();
  }

  @Override
  public Observable<Object> getInstructionsClickedAsObservable() {
    return stepper.instructionsClicked();
  }

  @Override
  public Observable<Unit> getFavouriteClickedAsObservable() {
    return null;
  }

  /**
  * No-op on base product tile
  * */
  @Override
  public void updateWithProduct(ISearchProduct product) {}

  @Override
  public Observable<Unit> getDealClickedAsObservable() {
    return null;
  }

  @Override
  public ILDTextWidget.TextClass getBaseTextClassForProductPrice() {
    return null;
  }

  @Override
  public void setAnalyticsContextData(ProductTileAnalyticsContextData analyticsContextData) {
    tileAnalyticsContextData = analyticsContextData;
  }

  @Override
  public ProductTileAnalyticsContextData getAnalyticsContextData() {
    return tileAnalyticsContextData;
  }

  @Override
  public Observable<Unit> getTileClickedAsObservable() {
    // Emits clicks on the card_root child. setTileClickedListener, by contrast, puts its listener
    // on the tile itself.
    return RxView.clicks(findViewById(R.id.card_root));
  }

  @Override
  public void setCartClickedListener(OnClickListener cartClickedListener) {
    cart.setOnClickListener(cartClickedListener);
  }

  @Override
  public void setTileClickedListener(OnClickListener tileOnClickListener) {
    this.setOnClickListener(tileOnClickListener);
  }

  @Override
  public void setIncrementClicked(OnClickListener incrementClickListener) {
    stepper.setIncreaseClicked(incrementClickListener);
  }

  @Override
  public void setDecrementClicked(OnClickListener decreaseClicked) {
    stepper.setDecreaseClicked(decreaseClicked);
  }

  @Override
  public void setQuantityChangeListener(IQuantityChangeListener listener) {
    this.listener = listener;
  }

  /**
   * Subscribers receive only entries emitted after they subscribe. The hide() call in
   * getQuantityChanged hands out a view of this subject that cannot be cast back to push values
   * into it.
   */
  private PublishSubject<ICartEntry> quantitySubject = PublishSubject.create();

  public Observable<ICartEntry> getQuantityChanged() {
    return quantitySubject.hide();
  }

  /**
   * Copies the current constraints, sets card_root's height to follow its width at 4:5 for both
   * mode 0 and mode 1, then reapplies them. Any other mode reapplies the copy unchanged.
   */
  public void setParentLayoutMode(int layoutMode) {
    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(this);
    switch (layoutMode) {
      case 0:
        constraintSet.setDimensionRatio(R.id.card_root, "H,4:5");
        break;
      case 1:
        constraintSet.setDimensionRatio(R.id.card_root, "H,4:5");
        break;
    }
    constraintSet.applyTo(this);
  }

  public void setActionBarVisibility(boolean visible) {
    // Hidden views use INVISIBLE rather than GONE, so they keep their space and the rest of the
    // tile does not shift.
    int visibility = View.VISIBLE;
    if (!visible) {
      visibility = View.INVISIBLE;
    }
    actionBar.setVisibility(visibility);
    cart.setVisibility(visibility);
    if (actionBarDivider != null) {
      actionBarDivider.setVisibility(visibility);
    }
  }

  @Override
  public void bind(ILDProductListView.ProductModel productModel) {
    // With cart binding off, the cart button keeps its earlier selected state and text, but its
    // visibility is still set further down.
    if (shouldBindCartModel) {
      cart.setSelected(productModel.isProductInCart());
      cart.setText(productModel.getDisplayQuantity());
    }
    if (myList != null) {
      // The listener is replaced on every bind, so the favourite state checked is the one from the
      // latest model. If the product is a favourite but no remove listener is set, the click falls
      // through to the add listener.
      myList.setOnClickListener(view -> {
        if (productModel.isProductInFavourites()) {
          if (removeFromFavouritesClickedListener != null) {
            removeFromFavouritesClickedListener.onClick(view);
            return;
          }
        }
        if (addToFavouritesClickedListener != null) {
          addToFavouritesClickedListener.onClick(view);
        }
      });
    }
    // Cart and deal use GONE and give up their space, while the already-purchased label uses
    // INVISIBLE and keeps its space.
    cart.setVisibility(productModel.isHideCartButton() ? GONE : VISIBLE);
    deal.setVisibility(productModel.isHasDeals() ? VISIBLE : GONE);
    alreadyPurchased.setVisibility(productModel.isPreviouslyPurchased() ? VISIBLE : INVISIBLE);
    title.setText(productModel.getTitle());
    price.setStringReplacements(productModel.getPriceReplacements());
    price.setText(productModel.getDisplayPrice());
    // Every bind closes the deals pager, so a reused tile never shows an earlier product's deals
    // open. The deal button reopens the pager with the current model's deals.
    deal.setOnClickListener(view -> deals.show(productModel.getDeals()));
    deals.close();
    // Scales the image with fitCenter and shows the placeholder drawable if the load fails.
    GlideApp.with(getContext()).load(productModel.getImageUrl()).fitCenter().error(getContext().getDrawable(R.drawable.image_placeholder_coming_soon_circle)).into(image);
    // Sets the products tag to ";" + article number + ";;;;" and then tracks a substitution click.
    // For article number 123, the tag is ";123;;;;".
    Consumer<ILDProductListView.ProductModel> substitutionTrackingFunction = productModel1 -> {
      analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, ";" + productModel1.getArticleNumber() + ";;;;");
      analyticsManager.trackAction(Analytics.Action.CLICK_SUBSTITUTION);
    };

    // Both instruction buttons track the click before passing it on, so the tracking runs even
    // when no instructions listener is set.
    stepper.addInstructions.setOnClickListener(view -> {
      substitutionTrackingFunction.accept(productModel);
      if (instructionsClickedListener != null) {
        instructionsClickedListener.onClick(view);
      }
    });

    stepper.editInstructions.setOnClickListener(view -> {
      substitutionTrackingFunction.accept(productModel);
      if (instructionsClickedListener != null) {
        instructionsClickedListener.onClick(view);
      }
    });
    setPcoPoints(productModel);
    setupFavouritesView(productModel.isProductInFavourites());
    showStepper(productModel.getBackingEntry(), productModel.isShowStepper(), productModel.getInstructionAction());
  }

  private void setupFavouritesView(boolean isInFavourites) {
    // Vertical tiles show the favourite state through the selected state of one button. Horizontal
    // tiles show exactly one button of each add/remove pair.
    if (!isHorizontal) {
      myList.setSelected(isInFavourites);
    } else {
      addToFavourites.setVisibility(isInFavourites ? GONE : VISIBLE);
      removeFromFavourites.setVisibility(isInFavourites ? VISIBLE : GONE);
      myList.setVisibility(isInFavourites ? GONE : VISIBLE);
      removeMyListButton.setVisibility(isInFavourites ? VISIBLE : GONE);
    }
  }

  private void setPcoPoints(ILDProductListView.ProductModel productModel) {
    if (pcoBadgeView != null) {
      // Zero points hides the badge, and the badge text is set only for a positive count. For
      // example, -5 points leaves the badge visible with whatever text it already had.
      pcoBadgeView.setVisibility(productModel.getPcoPoints() == 0
        ? GONE
        : VISIBLE);

      if (productModel.getPcoPoints() > 0) {
        pcoBadgeView.setPcoBadge(productModel.getPromoType(), String.valueOf(productModel.getPcoPoints()));
      }
    }
  }

  private void showStepper(EntriesItem entry, boolean shouldShow, InstructionsAction instructionsAction) {
    // If the stepper is already visible for the same product and its subscription is still live,
    // the method returns early, so a rebind does not add a second subscription. For another
    // product, or after the subscription ended on detach, the previous one is disposed first.
    String productId = entry != null && entry.getProduct() != null ? entry.getProduct().getId() : null;
    // productId is null when the entry or its product is null, and Objects.equals treats two nulls
    // as the same product.
    if (shouldShow && stepper.getVisibility() == VISIBLE && stepperDisposable != null
        && !stepperDisposable.isDisposed() && Objects.equals(productId, stepperProductId)) {
      return;
    }

    if (shouldShow) {
      if (stepperDisposable != null) {
        stepperDisposable.dispose();
      }
      stepperProductId = productId;
      // Each entry goes first to the subscribers of getQuantityChanged and then to the listener.
      // When the tile detaches, takeUntil ends the stream and the subscription becomes disposed,
      // so the next bind subscribes again.
      stepperDisposable = stepper.showAndPerformLocalCalculation(entry, instructionsAction)
        .doOnNext(cartEntry -> quantitySubject.onNext(cartEntry))
        .doOnNext(cartEntry -> listener.onQuantityChange(cartEntry))
        .takeUntil(RxView.detaches(this))
        .subscribe();
    } else {
      // The live subscription is left as it is. A later show disposes it first, because the
      // stepper is no longer visible and so the early-return check fails.
      stepper.hide();
    }
  }

  @Override
  public boolean isStepperShowing() {
    return stepper.getVisibility() == VISIBLE;
  }

  @Override
  public void setAddToCartAnalyticsContextData(AddToCartAnalyticsContextData addToCartAnalyticsContextData) {
    this.addToCartAnalyticsContextData = addToCartAnalyticsContextData;
  }

  @Override
  public AddToCartAnalyticsContextData getAddToCartAnalyticsContextData() {
    return addToCartAnalyticsContextData;
  }


}
