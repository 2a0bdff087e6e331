/*
 * Shows one cart entry as a swipeable row. A shell layout is inflated at once, and the row's
 * content and action layouts are inflated asynchronously into it. Once both async layouts are
 * attached, viewsBound() binds the views, wires the buttons to the listeners supplied through the
 * setters plus analytics tracking, and calls bind(). bind() fills the row from the CartEntryModel
 * and needs both a model and a finished inflation. setCartEntryModel can therefore arrive before
 * or after inflation completes, and whichever comes last does the work. Quantity changes from the
 * stepper are exposed through getQuantityChanged().
 */
package com.allelin.common.view.product.cartentry;

import android.content.Context;
import android.graphics.Color;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cart.ICartEntry;
import com.allelin.cart.InstructionsAction;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.ICartViewController;
import com.allelin.common.AppModeManager;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.api.models.product.IEntityProduct;
import com.allelin.common.di.modules.GlideApp;
import com.allelin.common.ui.widget.ClickableSwipeLayout;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDCheckBox;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.view.product.IQuantityChangeListener;
import com.allelin.common.view.product.ProductTileStepper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.Objects;

import kotlin.Unit;

public class CartEntryTile
        extends ClickableSwipeLayout
        implements ICartEntryTile {

    /**
     * Both managers come from the application component when the tile is created.
     */
    AnalyticsManager analyticsManager = LDApp.getAppComponent().getAnalyticsManager();
    AppModeManager appModeManager = LDApp.getAppComponent().getAppModeManager();

    /**
     * Set only by the three-argument constructor. The remove handler reads its component and page
     * template.
     */
    private ProductTileAnalyticsContextData data;

    @BindView(R.id.cart_container)
    ConstraintLayout cartContainer;
    @BindView(R.id.cart_checkbox)
    LDCheckBox checkbox;
    @BindView(R.id.promo)
    LDTextView promo;
    @BindView(pco.offers.R.id.image)
    LDImageView image;
    @BindView(pco.offers.R.id.title)
    LDTextView title;
    @BindView(R.id.price_per_unit)
    LDTextView pricePerUnit;
    @BindView(R.id.total_price)
    LDTextView totalPrice;
    @BindView(R.id.product_tile_cart_btn)
    LDButton cart;
    @BindView(R.id.product_tile_stepper)
    public ProductTileStepper stepper;
    @BindView(R.id.remove_entry)
    LDButton remove;
    @BindView(R.id.add_favourite_entry)
    LDButton addToList;
    @BindView(R.id.remove_favourite_entry)
    LDButton removeFromList;
    @BindView(R.id.add_instructions)
    LDButton addInstructions;
    @BindView(R.id.edit_instructions)
    LDButton editInstructions;
    @BindView(R.id.ss_weight_layout)
    ConstraintLayout ssWeightLayout;
    @BindView(R.id.ss_weight_remove)
    LDButton ssRemoveButton;
    @BindView(R.id.cart_weight_close)
    ImageView ssWeightCloseButton;


    private View.OnClickListener cartClickedListener;
    private View.OnClickListener decrementClicked;
    private View.OnClickListener incrementClicked;
    private View.OnClickListener tileClickedListener;
    private CompoundButton.OnCheckedChangeListener checkChangedListener;
    private View.OnClickListener removeClickedListener;
    private View.OnClickListener instructionsClickedListener;
    private View.OnClickListener addToFavouritesClickedListener;
    private View.OnClickListener removeFromFavouritesClickedListener;

    private ICartViewController.CartEntryModel model;

    private Boolean showCheckbox = false;
    /**
     * Set once the async layouts are attached and bound. Until then bind() does nothing.
     */
    private boolean inflated = false;
    /**
     * Each flag is set by its own inflation callback. viewsBound() proceeds only when both are
     * true.
     */
    private boolean topViewBound = false;
    private boolean bottomViewBound = false;
    /**
     * Receives quantity changes from the stepper subscription in bind(), and is exposed read-only
     * by getQuantityChanged().
     */
    private PublishSubject<ICartEntry> quantityChanged = PublishSubject.create();
    private boolean editable;
    private Disposable stepperSubscription;
    /**
     * The product id the current stepper subscription was created for. bind() compares it with the
     * model to decide whether to resubscribe.
     */
    private String stepperProductId;

    public CartEntryTile(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CartEntryTile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public CartEntryTile(Context context,
                         Boolean editable,
                         Boolean showCheckbox,
                         ProductTileAnalyticsContextData data) {
        super(context);
        this.showCheckbox = showCheckbox;
        this.editable = editable;
        this.data = data;

        init();
    }

    @Override
    public void setAddToFavouritesClickedListener(OnClickListener addToFavouritesClickedListener) {
        this.addToFavouritesClickedListener = addToFavouritesClickedListener;
    }

    @Override
    public void setRemoveFromFavouritesClickedListener(OnClickListener removeFromFavouritesClickedListener) {
        this.removeFromFavouritesClickedListener = removeFromFavouritesClickedListener;
    }


    @Override
    public void setInstructionsClickedListener(OnClickListener instructionsClickedListener) {
        this.instructionsClickedListener = instructionsClickedListener;
    }

    @Override
    public void setRemoveClickedListener(OnClickListener removeClickedListener) {
        this.removeClickedListener = removeClickedListener;
    }

    @Override
    public void setTileClickedListener(OnClickListener tileClickedListener) {
        this.tileClickedListener = tileClickedListener;
    }

    @Override
    public void setCartClickedListener(OnClickListener cartClickedListener) {
        this.cartClickedListener = cartClickedListener;
    }

    /**
     * The listener is ignored; quantity changes are published through getQuantityChanged()
     * instead.
     */
    @Override
    public void setQuantityChangeListener(IQuantityChangeListener listener) {
    }

    @Override
    public void setIncrementClicked(OnClickListener incrementClicked) {
        this.incrementClicked = incrementClicked;
    }

    @Override
    public void setDecrementClicked(OnClickListener decrementClicked) {
        this.decrementClicked = decrementClicked;
    }

    @Override
    public void setCheckChangedListener(CompoundButton.OnCheckedChangeListener checkChangedListener) {
        this.checkChangedListener = checkChangedListener;
    }

    public final void init() {
        // The row is full width and 88dp high, rounded to whole pixels; at a density of 2.0 that
        // is 176px.
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        88, getContext().getResources().getDisplayMetrics()))
        ));
        // The shell supplies the top_view and bottom_view containers that the two async inflations
        // fill.
        inflate(getContext(), R.layout.tile_cart_entry, this);

        setBackgroundColor(Color.WHITE);

        // The two callbacks may finish in either order. Each one sets its own flag and calls
        // viewsBound(), so binding happens only after the second.
        AsyncLayoutInflater inflater = new AsyncLayoutInflater(getContext());
        inflater.inflate(
                R.layout.tile_cart_entry_content,
                (ViewGroup) findViewById(R.id.top_view),
                (view, i, viewGroup) -> {
                    // The content starts transparent and fades in over 350 ms once attached.
                    view.setAlpha(0);

                    ((FrameLayout) findViewById(R.id.top_view)).addView(view);

                    view.animate()
                            .setDuration(350)
                            .alpha(1.0f)
                            .start();

                    topViewBound = true;
                    viewsBound();
                });

        inflater.inflate(
                R.layout.tile_cart_entry_actions,
                (ViewGroup) findViewById(R.id.bottom_view),
                (view, i, viewGroup) -> {

                    ((FrameLayout) findViewById(R.id.bottom_view)).addView(view);

                    bottomViewBound = true;
                    viewsBound();
                }
        );
    }

    public void viewsBound() {
        if (topViewBound && bottomViewBound) {
            // ButterKnife needs every @BindView id present, which holds only after both async
            // layouts are attached.
            ButterKnife.bind(this);

            addToList.setOnClickListener(view -> {
                if (addToFavouritesClickedListener != null) {
                    this.addToFavouritesClickedListener.onClick(view);
                }

                // The article number is wrapped as ";<article>;;;;" in the PRODUCTS tag, and the
                // model is read when the click happens.
                analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, ";" + this.model.getArticleNumber() + ";;;;");
                analyticsManager.trackAction(Analytics.Action.ADD_FAVOURITE);
            });

            removeFromList.setOnClickListener(view -> {
                if (removeFromFavouritesClickedListener != null){
                    this.removeFromFavouritesClickedListener.onClick(view);
                }

                analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, ";" + this.model.getArticleNumber() + ";;;;");
                analyticsManager.trackAction(Analytics.Action.REMOVE_FAVOURITE);
            });

            remove.setOnClickListener(v -> {
                if (removeClickedListener != null) {
                    removeClickedListener.onClick(v);
                }

                // blockingFirst() waits on the calling thread for the app mode's first value.
                if (appModeManager.isShopAndScan().blockingFirst()) {
                    // A missing product gives a null catalog type, which becomes an empty string
                    // before the catalogue name is looked up.
                    String catalogType = model.getBackingEntry().getProduct() != null
                            ? model.getBackingEntry().getProduct().getCatalogType()
                            : null;
                    String catalogName = catalogType;
                    if (catalogName == null) catalogName = "";
                    analyticsManager.setTempTag(
                            Analytics.TempKey.SNS_PRODUCT_CATALOGUE,
                            AnalyticsHelper.getSnsCatalogueName(catalogName)
                    );
                }
                analyticsManager.setTempTag(Analytics.TempKey.CART_REMOVE, true);
                analyticsManager.setTempTag(Analytics.TempKey.PROD_POSITION, model.getId());
                analyticsManager.setTempTag(Analytics.TempKey.COMPONENT, data.getComponent().toString());
                analyticsManager.setTempTag(Analytics.TempKey.PAGE_TEMPLATE, data.getPageTemplate().toString());
                analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, ";" + this.model.getArticleNumber() + ";;;;");
                analyticsManager.trackAction(Analytics.Action.CART_REMOVE);
            });

            ssRemoveButton.setOnClickListener(view -> {
                // Routes through the main remove button, so the weight panel's remove fires the
                // same listener and analytics.
                remove.callOnClick();
            });

            // A tap anywhere on the row goes to the tile listener.
            setOnClickListener(v -> {
                if (tileClickedListener != null) {
                    tileClickedListener.onClick(v);
                }
            });

            stepper.setIncreaseClicked(v -> {
                if (incrementClicked != null) incrementClicked.onClick(v);
            });

            stepper.setDecreaseClicked(v -> {
                if (decrementClicked != null) decrementClicked.onClick(v);
            });
            checkbox.setVisibility(showCheckbox ? VISIBLE : GONE);
            cart.setSelected(true);
            totalPrice.setText("");
            // The flag is set before calling bind(), so a model set while the layouts were still
            // loading is applied now.
            inflated = true;
            bind();
        }
    }

    @Override
    public void setCartEntryModel(ICartViewController.CartEntryModel model) {
        this.model = model;
        bind();
    }

    private void bind() {
        // Returns until both a model and the bound views exist.
        if (model == null || !inflated) return;

        pricePerUnit.setText(model.getPricePerUnit());

        // An offline entry shows the local offline icon instead of loading the image URL.
        if (model.isOffline() && getContext() != null) {
            GlideApp.with(getContext())
                    .load(R.drawable.ic_offline)
                    .into(image);
        } else {
            GlideApp.with(getContext())
                    .load(model.getImageUrl())
                    .error(getContext().getDrawable(R.drawable.image_placeholder_coming_soon_circle))
                    .into(image);
        }

        // The stepper is shown again only when it is hidden, its subscription has ended, or the
        // model is for another product. The previous subscription is disposed first, and each
        // subscription ends when the view detaches.
        if (this.model.isShowStepper() && (stepper.getVisibility() != VISIBLE
                || stepperSubscription == null || stepperSubscription.isDisposed()
                || !Objects.equals(stepperProductId, model.getProductId()))) {
            if (stepperSubscription != null) stepperSubscription.dispose();
            // The product id is recorded before subscribing, so the next bind() can tell whether
            // the model now refers to a different product.
            stepperProductId = model.getProductId();
            stepperSubscription = stepper.showAndPerformLocalCalculation(
                    model.getBackingEntry(),
                    InstructionsAction.None
            )
                    .compose(LDTranformers.bind(quantityChanged))
                    .takeUntil(RxView.detaches(this))
                    .subscribe();
        } else if (!this.model.isShowStepper() && stepper.getVisibility() == VISIBLE) {
            // Hides the stepper only when it is showing and the model no longer wants it.
            stepper.hide();
        }

        title.setText(model.getTitle());
        totalPrice.setText(model.getTotalPrice());
        promo.setText(model.getProductDeal());
        cart.setVisibility(VISIBLE);
        checkbox.setChecked(model.isSelected());
        // Weighted items open the weight panel instead of the cart action
        cart.setOnClickListener(view -> {
            // A weighted entry always opens the weight panel. A non-weighted entry also does so
            // when no cart listener is set.
            if (cartClickedListener != null && !this.model.isWeighted()) {
                cartClickedListener.onClick(view);
            } else {
                TransitionManager.beginDelayedTransition(this);
                ssWeightLayout.setVisibility(VISIBLE);
            }
        });
        // Re-set on every bind() so the callback always uses the current listener. It forwards the
        // checkbox itself as the source.
        checkbox.setOnCheckedChangeListener((buttonView, b) -> {
            if (checkChangedListener != null) {
                checkChangedListener.onCheckedChanged(checkbox, b);
            }
        });
        for (LDButton button : Arrays.asList(addToList, removeFromList, addInstructions, editInstructions)) {
            // All four buttons are hidden in shop-and-scan mode or when the row is not editable.
            button.setVisibility(model.isShopAndScan() || !editable ? GONE : VISIBLE);
        }
        // Outside shop-and-scan mode, the favourites pair is reshown below even when the row is
        // not editable. With editable false, the loop above hides all four buttons, and then
        // exactly one of add-to-list or remove-from-list becomes visible.
        if (!this.model.isShopAndScan()) {
            if (!editable) {
                for (View view : Arrays.asList(cart, remove)) {
                    view.setVisibility(GONE);
                }
            } else {
                // Only one of the two instruction buttons is visible: edit when instructions
                // exist, add otherwise.
                editInstructions.setVisibility(model.isHasInstructions() ? VISIBLE : GONE);
                addInstructions.setVisibility(model.isHasInstructions() ? GONE : VISIBLE);
            }
            removeFromList.setVisibility(model.isShowSubAction() ? VISIBLE : GONE);
            addToList.setVisibility(model.isShowSubAction() ? GONE : VISIBLE);
        }

        // The cart button's quantity text is shown only for editable rows.
        if (editable) cart.setText(model.getDisplayQuantity());

        // Tapping the opened weight panel closes it with a transition.
        ssWeightLayout.setOnClickListener(view -> {
            TransitionManager.beginDelayedTransition(this);
            ssWeightLayout.setVisibility(GONE);
        });

        // Shared by both instruction buttons. The substitution click is tracked before the
        // instructions listener runs.
        OnClickListener analyticsAndInstructionCall = v -> {
            analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, ";" + this.model.getArticleNumber() + ";;;;");
            analyticsManager.trackAction(Analytics.Action.CLICK_SUBSTITUTION);
            if (instructionsClickedListener != null)
                instructionsClickedListener.onClick(v);
        };

        addInstructions.setOnClickListener(analyticsAndInstructionCall);
        editInstructions.setOnClickListener(analyticsAndInstructionCall);
    }

    @Override
    public Observable<ICartEntry> getQuantityChanged() {
        // hide() gives callers an Observable that cannot push values into the subject.
        return quantityChanged.hide();
    }

    @Override
    public Observable<Object> getClickedAsObservable() {
        // Returns null, as do the other observable getters below. Clicks reach callers only
        // through the listener setters.
        return null;
    }

    @Override
    public Observable<Object> getRemoveClickedAsObservable() {
        return null;
    }


    @Override
    public ILDTextWidget.TextClass getBaseTextClassForProductPrice() {
        return null;
    }

    @Override
    public Observable<Boolean> getCheckChangedAsObservable() {
        return null;
    }

    @Override
    public Observable<Object> getFavouriteClickedAsObservable() {
        return null;
    }

    @Override
    public Observable<Object> getDealClickedAsObservable() {
        return null;
    }

    @Override
    public Observable<Unit> getTileClickedAsObservable() {
        return null;
    }

    @Override
    public void updateWithProduct(IEntityProduct product) { }
}
