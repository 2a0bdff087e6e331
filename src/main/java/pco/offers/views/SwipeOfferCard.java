/*
 * Offer card that puts an offer tile inside a SwipeLayout so the card's surface can be swiped
 * open. The card keeps its own click and long-click listeners and reattaches them to whichever
 * tile is current: updateOfferTile attaches them when a tile is placed, the swipe listener removes
 * them when a swipe starts and restores them once the layout has closed. By default a long click
 * opens a bottom sheet offering dismiss or save for next week. setOffer greys out deferred offers
 * and turns swiping off for them, and the two factory methods pick hero or regular tile classes.
 */
package pco.offers.views;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.daimajia.swipe.SwipeLayout;

import java.util.Arrays;
import java.util.List;

import pco.offers.R;
import pco.offers.models.IPcoOffer;

/**
 * SwipeOfferCard
 * <p>
 * Requires a valid {@link IPcoOffer offerViewModel} value set before display
 */
public class SwipeOfferCard extends BaseOfferCard {

    /**
     * Surface that is greyed out for deferred offers; set in bindViews from the inflated layout.
     */
    RelativeLayout swipeSurfaceView;
    /**
     * Container whose only child is the current offer tile; updateOfferTile empties it before
     * adding, and setGreyScale and setNormalScale read its child count to tell whether a tile
     * exists yet.
     */
    LinearLayout offerLayoutHolder;
    LinearLayout swipeBottomView;
    public SwipeLayout swipeLayout;
    Drawable cornerCheckGrey;
    Drawable cornerCheckRed;
    /**
     * Kept on the card so they can be put back on the tile after a swipe removed them, and carried
     * over whenever the tile is replaced.
     */
    private View.OnClickListener onTileClickListener;
    private View.OnLongClickListener onTileLongClickListener;

    /**
     * Built from code, the card fills its parent's width and wraps its height; the XML
     * constructors leave layout params to the inflater.
     */
    public SwipeOfferCard(Context context) {
        super(context);
        init(context, null);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public SwipeOfferCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SwipeOfferCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void bindViews()  {
        swipeLayout = findViewById(R.id.swipelayout_card);
        swipeBottomView = findViewById(R.id.layout_offer_bottom_view);
        swipeSurfaceView = findViewById(R.id.layout_offer_swipe_view);
        offerLayoutHolder = findViewById(R.id.layout_offer_main_holder);
        cornerCheckGrey = getResources().getDrawable(R.drawable.ic_corner_check_grey);
        cornerCheckRed = getResources().getDrawable(R.drawable.ic_corner_check_red);
    }

    /**
     * Order matters: the layout must be inflated into this view before bindViews can find its
     * children, and swipeLayout must be bound before a listener is added to it.
     */
    private void init(final Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_offer_card, this, true);
        bindViews();
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {

            // True from the moment a swipe starts opening until the finger is released; onClose
            // uses it to skip restoring listeners while the user is still dragging.
            boolean isDragging;

            // Removes the tile's listeners as soon as the surface begins to open, so the swipe
            // gesture does not also fire a click or long click on the tile.
            @Override
            public void onStartOpen(SwipeLayout layout) {
                if (getOfferTile() != null) {
                    getOfferTile().setOnClickListener(null);
                    getOfferTile().setOnLongClickListener(null);
                }
                isDragging = true;
            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
            }

            @Override
            public void onClose(SwipeLayout layout) {
                if (!isDragging) {
                    if (getOfferTile() != null) {
                        getOfferTile().setOnClickListener(onTileClickListener);
                        getOfferTile().setOnLongClickListener(onTileLongClickListener);
                    }
                }
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int verticalOffset) {

            }

            // On release the drag ends; if the layout ended up closed, the listeners come back
            // after 200 ms through a new Handler, which runs on the looper of the calling thread.
            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                isDragging = false;
                if ( layout.getOpenStatus().equals(SwipeLayout.Status.Close) ) {
                    // Restore the tile listeners only after the close event has settled
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getOfferTile() != null) {
                                getOfferTile().setOnClickListener(onTileClickListener);
                                getOfferTile().setOnLongClickListener(onTileLongClickListener);
                            }
                        }
                    }, 200);
                }
            }
        });

        // Default long-click action, stored like any other listener; no tile exists yet at this
        // point, so updateOfferTile attaches it later.
        setOnTileLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                List<BottomSheetItem> items = Arrays.asList(new BottomSheetItem(getResources().getString(R.string.offers_offerfeed_footer_dismiss),getResources().getString(R.string.offers_offerfeed_footer_dismiss_acc),R.drawable.ic_offer_details_hide_selector),
                        new BottomSheetItem(getResources().getString(R.string.offers_offerfeed_footer_savefornextweek),getResources().getString(R.string.offers_offerfeed_footer_savefornextweek_acc), R.drawable.ic_offer_details_defer_selector));
                PcoBottomSheet sheet = new PcoBottomSheet.PcoBottomSheetBuilder(getContext()).setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into items: 0 is the dismiss entry and 1 is save for
                        // next week; any other value does nothing.
                        switch (which) {
                            case 0:
                                dontShowAgainClicked();
                                break;
                            case 1:
                                saveForNextWeekClicked();
                                break;
                        }
                    }
                }).setTitle(context.getString(R.string.offers_bottom_sheet_title)).create();
                sheet.show();

                return true;
            }
        });
    }

    /**
     * Places the new tile as the holder's only child and gives it the card's current listeners, so
     * listeners set before the tile existed still take effect. The accessibility delegate labels
     * the click and long-click actions with strings from resources.
     */
    @Override
    protected void updateOfferTile(BaseOfferTile offerTile) {

        offerLayoutHolder.removeAllViews();
        offerLayoutHolder.addView(offerTile);
        offerTile.setOnClickListener(onTileClickListener);
        offerTile.setOnLongClickListener(onTileLongClickListener);
        offerTile.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ViewCompat.setAccessibilityDelegate(offerTile, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, getContext().getString(R.string.offer_feed_card_click_acc)));
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_LONG_CLICK, getContext().getString(R.string.offers_offerfeed_long_click_acc)));
            }
        });

    }

    /**
     * offer must not be null, since its status is read right after the base call. A DEFERRED offer
     * is greyed and cannot be swiped; any other status restores colour and swiping, so reusing the
     * card for another offer undoes the grey state.
     */
    @Override
    public void setOffer(IPcoOffer offer) {
        super.setOffer(offer);

        if (offer.getStatus() == IPcoOffer.Status.DEFERRED) {
            setGreyScale(swipeSurfaceView, offerLayoutHolder);
            swipeLayout.setSwipeEnabled(false);

        } else {
            setNormalScale(swipeSurfaceView, offerLayoutHolder);
            swipeLayout.setSwipeEnabled(true);
        }
    }

    /**
     * isHeroSize picks StandardHeroOfferTile, otherwise StandardOfferTile;
     * createRedemptionOfferTile makes the same choice between the two redemption tiles.
     */
    @Override
    protected BaseOfferTile createStandardOfferTile(boolean isHeroSize, IPcoOffer offerViewModel) {
        if (isHeroSize) {
            return new StandardHeroOfferTile(getContext(), offerViewModel);
        } else {
            return  new StandardOfferTile(getContext(), offerViewModel);
        }
    }

    @Override
    protected BaseOfferTile createRedemptionOfferTile(boolean isHeroSize, IPcoOffer offerViewModel) {
        if (isHeroSize) {
            return new RedemptionOfferHeroTile(getContext(), offerViewModel);
        } else {
            return  new RedemptionOfferTile(getContext(), offerViewModel);
        }
    }

    private void toggleGreyScale(View view, ViewGroup holder) {
        if (view.getLayerType() != View.LAYER_TYPE_HARDWARE) {
            setGreyScale(view, holder);
        } else {
            setNormalScale(view, holder);
        }
    }

    /**
     * Saturation 0 makes the colour matrix turn each pixel grey; set as the paint of a hardware
     * layer it greys everything the view draws, children included. The tile background only
     * changes when the holder already has a child, meaning a tile has been added.
     */
    private void setGreyScale(View view, ViewGroup holder) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);

        if (holder.getChildCount() > 0) {
            getOfferTile().setLayoutBackgroundColor(getContext().getResources().getColor(R.color.grey_extra_light));
        }
    }

    /**
     * Undoes setGreyScale: removing the layer drops its colour filter, and the tile background
     * goes back to white when a tile is present.
     */
    private void setNormalScale(View view, ViewGroup holder) {
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        if (holder.getChildCount() > 0) {
            getOfferTile().setLayoutBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * Stores the listener for later tiles and for restoring after swipes, and attaches it at once
     * if a tile exists; passing null leaves the tile with no click listener.
     */
    public void setOnTileClickedListener(View.OnClickListener onTileClickListener) {
        this.onTileClickListener = onTileClickListener;
        if (getOfferTile() != null) {
            getOfferTile().setOnClickListener(this.onTileClickListener);
        }
    }

    /**
     * Works like setOnTileClickedListener for long clicks; calling it replaces the bottom-sheet
     * default installed in init.
     */
    public void setOnTileLongClickListener(View.OnLongClickListener onTileLongClickListener) {
        this.onTileLongClickListener = onTileLongClickListener;
        if (getOfferTile() != null) {
            getOfferTile().setOnLongClickListener(this.onTileLongClickListener);
        }
    }

    //region Helper methods

    private void toggleOpacity(View aView) {

        float originalAlpha = aView.getAlpha();

        if (originalAlpha == 1f) {
            aView.setAlpha(0.25f);
        } else {
            aView.setAlpha(1f);
        }
    }
    //endregion

    class ActionSwipe extends AccessibilityNodeInfoCompat.AccessibilityActionCompat {

        public ActionSwipe(int actionId, CharSequence label) {
            super(actionId, label);
        }

        @Override
        public CharSequence getLabel() {
            return "Swipe";
        }
    }
}
