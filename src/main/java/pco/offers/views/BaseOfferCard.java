/*
 * Abstract FrameLayout card that shows one offer through a subclass-built tile and offers two
 * actions, hiding the offer and saving it for next week. setOffer tags the card with the offer id,
 * asks the subclass to create and apply a tile, then binds the two action buttons and enables them
 * from PcoOfferUtil rules. Each button first notifies an optional click hook, then opens a
 * confirmation dialog; confirming reports CANCELLED or DEFERRED for the tagged id to the
 * OfferActionListener and then notifies an optional confirm hook. Banner colours and texts are
 * loaded once in init.
 */
package pco.offers.views;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import pco.offers.R;
import pco.offers.enums.OfferUpdateStatus;
import pco.offers.models.IPcoOffer;
import pco.offers.models.PcoOfferUtil;

/**
 * Base skeleton class for offer cards
 */
public abstract class BaseOfferCard extends FrameLayout implements IOfferCard {

    /**
     * Callback for a confirmed action; offerId is the card's tag as set in setOffer, and newStatus
     * is CANCELLED for hide or DEFERRED for save.
     */
    public interface OfferActionListener {
        void statusChanged(String offerId, OfferUpdateStatus newStatus);
    }

    /**
     * Optional; when null, confirming still closes the dialog and fires the confirm hook but
     * reports no status.
     */
    OfferActionListener actionListener;
    BaseOfferTile tile;

    Button dontShowAgain;
    Button saveForNextWeek;

    ImageView exclusiveOfferImage;
    TextView actionsDisabledWarning;

    private View.OnClickListener clickListener;
    /**
     * These four hooks are each invoked with a null View argument, so implementations must not
     * rely on it.
     */
    private View.OnClickListener dontShowAgainClickListener;
    private View.OnClickListener dontShowAgainConfirmClickListener;
    private View.OnClickListener saveForNextWeekClickListener;
    private View.OnClickListener saveForNextWeekConfirmClickListener;

    /**
     * Banner colours and icon are resolved once in init and are package-private, so subclasses in
     * this package read them directly instead of reloading resources.
     */
    int allelinBackgroundColor, allelinTextColor;
    Drawable allelinIcon;
    String bannerExclusiveText;

    int shoppersBackgroundColor, shoppersTextColor;
    int noFrillsBackgroundColor, noFrillsTextColor;
    int zehrsBackgroundColor, zehrsTextColor;

    public BaseOfferCard(Context context) {
        super(context);
        init(context, null);
    }

    public BaseOfferCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseOfferCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Runs from every constructor, before any offer is set, so these values are already loaded
     * when setOffer triggers tile creation.
     */
    private void init(Context context, AttributeSet attrs) {
        bannerExclusiveText = getResources().getString(R.string.offers_banner_exclusive);

        allelinBackgroundColor = getResources().getColor(R.color.black);
        allelinTextColor = getResources().getColor(R.color.white);
        allelinIcon = getResources().getDrawable(R.drawable.logo_allelin);

        shoppersBackgroundColor = getResources().getColor(R.color.shoppers_blue);
        shoppersTextColor = getResources().getColor(R.color.white);

        noFrillsBackgroundColor = getResources().getColor(R.color.no_frills_yellow);
        noFrillsTextColor = getResources().getColor(R.color.charcoal);

        zehrsBackgroundColor = getResources().getColor(R.color.orangered);
        zehrsTextColor = getResources().getColor(R.color.white);
    }

    /**
     * Called from setOffer on every update, so listeners are reattached each time; findViewById
     * searches this card's hierarchy, and a missing save or hide button throws
     * NullPointerException at setOnClickListener, while the warning text may be absent.
     */
    private void bindViews() {
        saveForNextWeek = findViewById(R.id.layout_save_next_week);
        dontShowAgain = findViewById(R.id.layout_dont_show_again);
        actionsDisabledWarning = findViewById(R.id.tv_actions_disabled_warning);

        dontShowAgain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dontShowAgainClicked();
            }
        });

        saveForNextWeek.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveForNextWeekClicked();
            }
        });
    }

    /**
     * The pre-click hook fires as soon as the button is tapped, before the dialog is shown and
     * whether or not the user later confirms.
     */
    protected void dontShowAgainClicked() {
        if (null != dontShowAgainClickListener) {
            dontShowAgainClickListener.onClick(null);
        }

        PcoDialog.styleBuilder(
            new AlertDialog.Builder(getContext())
                .setPositiveButton(R.string.offers_offerfeed_dismiss_popup_cta, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (actionListener != null) {
                            // getTag is read at confirm time, so it reports the id of the offer
                            // currently set, even if setOffer ran again while the dialog was open.
                            actionListener.statusChanged((String) BaseOfferCard.this.getTag(), OfferUpdateStatus.CANCELLED);
                        }

                        if (null != dontShowAgainConfirmClickListener) {
                            dontShowAgainConfirmClickListener.onClick(null);
                        }
                    }
                })
                .setNegativeButton(R.string.offers_offerfeed_dismiss_popup_cancel,  new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing
                    }
                }),
            getContext().getString(R.string.offers_offerfeed_dismiss_popup_headline),
            getContext().getString(R.string.offers_offerfeed_dismiss_popup_copy),
            R.drawable.ic_offers_hide_circle_red,
            false
        ).show();
    }

    /**
     * Same flow as dontShowAgainClicked, except confirming reports DEFERRED instead of CANCELLED
     * and uses the save-offer texts and icon.
     */
    protected void saveForNextWeekClicked() {
        if (null != saveForNextWeekClickListener) {
            saveForNextWeekClickListener.onClick(null);
        }

        PcoDialog.styleBuilder(
            new AlertDialog.Builder(getContext())
                .setPositiveButton(R.string.offers_save_offer_confirmation_popup_cta, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (actionListener != null) {
                            actionListener.statusChanged((String) BaseOfferCard.this.getTag(), OfferUpdateStatus.DEFERRED);
                        }

                        if (null != saveForNextWeekConfirmClickListener) {
                            saveForNextWeekConfirmClickListener.onClick(null);
                        }
                    }
                })
                .setNegativeButton(R.string.offers_save_offer_confirmation_popup_cancel,  new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing
                    }
                }),
            getContext().getString(R.string.offers_save_offer_confirmation_popup_headline),
            getContext().getString(R.string.offers_save_offer_confirmation_popup_copy),
            R.drawable.ic_offers_defer_red_circle,
            false
        ).show();
    }

    /**
     * offer must be non-null, and the action buttons do not exist until the first call; each call
     * asks createStandardOfferTile for a tile, passing offer.isHero() as the landing flag.
     */
    public void setOffer(IPcoOffer offer) {
        // Set the offer id as the card tag
        setTag(offer.getId());

        // Setup the specific offer tile
        tile = createStandardOfferTile(offer.isHero(), offer);
        // The tile is applied before bindViews, so the view lookups run on the hierarchy as
        // updateOfferTile leaves it.
        updateOfferTile(tile);

        // Init our bindings
        bindViews();

        // Hide needs canReject and a status other than DEFERRED; for example, an offer that can be
        // rejected but is already DEFERRED gets a disabled hide button, while save depends only on
        // canDefer.
        dontShowAgain.setEnabled(PcoOfferUtil.canReject(offer) && !(offer.getStatus() == IPcoOffer.Status.DEFERRED));
        saveForNextWeek.setEnabled(PcoOfferUtil.canDefer(offer));

        // The warning shows only when neither action is allowed; if either canDefer or canReject
        // holds, it is hidden.
        if (null != actionsDisabledWarning) {
            if (!PcoOfferUtil.canDefer(offer) && !PcoOfferUtil.canReject(offer)) {
                actionsDisabledWarning.setVisibility(VISIBLE);
            } else {
                actionsDisabledWarning.setVisibility(GONE);
            }
        }
    }

    /**
     * Re-runs setOffer with the current tile's offer, rebuilding the tile and button state;
     * calling it before any setOffer throws NullPointerException because tile is still null.
     */
    public void refreshOffer() {
        this.setOffer(getOfferTile().getOffer());
    }

    public void setOfferActionListener(OfferActionListener listener) {
        this.actionListener = listener;
    }

    public void setMyListClickedListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setDontShowAgainClickListener(View.OnClickListener listener) {
        this.dontShowAgainClickListener = listener;
    }

    public void setDontShowAgainConfirmClickListener(View.OnClickListener listener) {
        this.dontShowAgainConfirmClickListener = listener;
    }

    public void setSaveForNextWeekClickListener(View.OnClickListener listener) {
        this.saveForNextWeekClickListener = listener;
    }

    public void setSaveForNextWeekConfirmClickListener(View.OnClickListener listener) {
        this.saveForNextWeekConfirmClickListener = listener;
    }

    @Override
    public BaseOfferTile getOfferTile() {
        return tile;
    }

    /**
     * setOffer passes the result of createStandardOfferTile straight to updateOfferTile, so the
     * subclass decides how a tile is built and where it is placed in the card.
     */
    protected abstract BaseOfferTile createStandardOfferTile(boolean isLandingTile, IPcoOffer offer);
    protected abstract BaseOfferTile createRedemptionOfferTile(boolean isLandingTile, IPcoOffer offer);
    protected abstract void updateOfferTile(BaseOfferTile offerTile);
}
