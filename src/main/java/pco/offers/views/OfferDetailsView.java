/*
 * Hosts an offer card whose body scrolls. init inflates layout_offer_details into this view, binds
 * the tile holder, scroll view, bottom gradient and OfferDetailsLayout, and attaches a scroll
 * listener. setOffer hands the offer first to the base card and then to the details layout. The
 * tile overrides supply hero-style tiles to the base class and place a tile in the holder.
 */
package pco.offers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import pco.offers.R;
import pco.offers.models.IPcoOffer;
import pco.offers.utils.stringReplacement.TextAttributeSet;
import pco.offers.utils.stringReplacement.TypefaceCache;

public class OfferDetailsView extends BaseOfferCard {

    FrameLayout offerParent;
    View bottomGradient;
    NestedScrollView scroll;

    OfferDetailsLayout offerDetailsLayout;

    private TextAttributeSet regular, semiBold;

    public OfferDetailsView(Context context) {
        super(context);
        init(context, null);
    }

    public OfferDetailsView(Context context, IPcoOffer offer){
        super(context);
        init(context, null);
        this.setOffer(offer);
    }

    /**
     * These constructors also run init, so the views are bound before setOffer uses
     * offerDetailsLayout.
     */
    public OfferDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OfferDetailsView(Context context, AttributeSet attrs, int defStypeAttr) {
        super(context, attrs, defStypeAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_offer_details, this, true);
        bindViews();

        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll view's last child is measured against the visible bottom edge. With a
                // child bottom of 1200, a height of 800 and scrollY 300, diff is 100 and the
                // gradient shows; at scrollY 400, diff is 0 and it hides.
                View view = v.getChildAt(v.getChildCount() - 1);
                int diff = (view.getBottom() - (v.getHeight() + v.getScrollY()));

                // if diff is zero, then the bottom has been reached
                bottomGradient.setVisibility(diff > 0 ? VISIBLE : GONE);
            }
        });

        regular = new TextAttributeSet.Builder(getContext())
                .font(TypefaceCache.Font.Noir,false)
                .build();

        semiBold = new TextAttributeSet.Builder(getContext())
                .font(TypefaceCache.Font.NoirSemibold, false)
                .color(R.color.charcoal)
                .build();

    }

    private void bindViews() {
        offerParent = (FrameLayout)findViewById(R.id.layout_offer_main_holder);
        bottomGradient = findViewById(R.id.bottom_gradient);
        scroll = (NestedScrollView)findViewById(R.id.scroll);
        offerDetailsLayout = (OfferDetailsLayout)findViewById(R.id.offer_details_layout);
    }

    @Override
    public void setOffer(IPcoOffer offer) {
        super.setOffer(offer);
        offerDetailsLayout.setOffer(offer);
        }

    @Override
    protected BaseOfferTile createStandardOfferTile(boolean redeemed, IPcoOffer offer) {
		// Both tile factories ignore the redeemed flag and build the hero variant of the standard
		// or redemption tile for this offer.
		return	new StandardHeroOfferTile(getContext(), offer);

    }

    @Override
    protected BaseOfferTile createRedemptionOfferTile(boolean redeemed, IPcoOffer offer) {
		return new RedemptionOfferHeroTile(getContext(), offer);
	}


	@Override
	protected void updateOfferTile(BaseOfferTile tileView) {
		// Clearing the holder first leaves exactly one tile in it each time a tile is supplied.
		offerParent.removeAllViews();
		offerParent.addView(tileView);
	}
}
