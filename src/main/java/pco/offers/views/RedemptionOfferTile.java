/*
 * Offer tile whose only difference from its BaseOfferTile parent is the layout named in layoutId.
 * Its constructors pass their arguments straight on; SwipeOfferCard builds it for regular-size
 * redemption offers.
 */
package pco.offers.views;

import android.content.Context;
import android.util.AttributeSet;

import pco.offers.R;
import pco.offers.models.IPcoOffer;

public class RedemptionOfferTile extends BaseOfferTile {

    public RedemptionOfferTile(Context context, IPcoOffer offer) {
        super(context, offer);
    }

    public RedemptionOfferTile(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
    }

    public RedemptionOfferTile(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_offer_redemption_standard;
    }
}
