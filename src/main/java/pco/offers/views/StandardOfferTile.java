/*
 * Offer tile differing from its BaseOfferTile parent only in the layout named in layoutId. Its
 * constructors pass their arguments straight on; SwipeOfferCard builds it for regular-size
 * standard offers.
 */
package pco.offers.views;

import android.content.Context;
import android.util.AttributeSet;

import pco.offers.R;
import pco.offers.models.IPcoOffer;

public class StandardOfferTile extends BaseOfferTile {

    public StandardOfferTile(Context context, IPcoOffer offer) {
        super(context, offer);
    }

    public StandardOfferTile(Context context,
                             AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardOfferTile(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_offer_standard;
    }
}
