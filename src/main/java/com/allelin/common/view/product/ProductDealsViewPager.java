/*
 * Frame layout that pages through a product's deals and hides itself when closed. Every
 * constructor calls init, which inflates the layout, binds views with ButterKnife and attaches the
 * adapter. show hands the deals to the adapter and makes the view visible, and close sets it to
 * GONE. DealPagerAdapter inflates one page per deal on demand, filling in the title and an expiry
 * text built from the deal's end time.
 */
package com.allelin.common.view.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelin.cnc.R;
import com.allelin.common.api.models.product.ProductDeal;
import com.allelin.common.util.stringreplacement.RxStringReplacement;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProductDealsViewPager extends FrameLayout {

    @BindView(R.id.deals)
    ViewPager deals;

    @BindView(R.id.close)
    ImageButton close;

    /**
     * Created during field initialisation, before the constructor body calls init, so it already
     * exists when setAdapter runs.
     */
    private DealPagerAdapter adapter = new DealPagerAdapter();

    public ProductDealsViewPager(Context context) {
        super(context);
        this.init();
    }

    public ProductDealsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public ProductDealsViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    private void init() {
        // Passing this as the root attaches the inflated layout as children, so ButterKnife.bind
        // can find the pager and the close button next.
        inflate(this.getContext(), R.layout.widget_product_tile_deals_viewpager, this);
        ButterKnife.bind(this);
        this.deals.setAdapter(this.adapter);
    }

    @OnClick(R.id.close)
    public void closeClicked() {
        this.close();
    }

    public void close() {
        this.setVisibility(GONE);
    }

    public void show(ProductDeal[] deals) {
        // Replaces all pages. The view becomes visible even for an empty array, which gives zero
        // pages.
        this.adapter.updateItems(deals);
        this.setVisibility(VISIBLE);
    }

    private class DealPagerAdapter extends PagerAdapter {
        private ProductDeal[] items = new ProductDeal[0];

        public DealPagerAdapter() {
        }

        @Override
        public int getCount() {
            return this.items.length;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the ViewPager treat every existing page as removed after
            // notifyDataSetChanged, so updateItems rebuilds all pages instead of keeping pages
            // that show old deals.
            return POSITION_NONE;
        }

        public void updateItems(ProductDeal[] deals) {
            // Keeps the caller's array reference rather than a copy.
            this.items = deals;
            this.notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final ProductDeal deal = this.items[position];
            // Inflated without a parent, so the layout_ attributes on the XML root are not
            // applied; the view is attached to the container further down.
            final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.adapter_product_deal, null, false);

            // new Date reads the end time as epoch milliseconds, and "M/yy" formats it as an
            // unpadded month and a two-digit year. That text then replaces the expiry key in the
            // expiry string resource.
            Observable.just(deal.getDealEndTime())
                    .map(time -> new SimpleDateFormat("M/yy").format(new Date(deal.getDealEndTime())))
                    .compose(RxStringReplacement.replaceText(getContext(), R.string.key_expiry_date, R.string.and_deal_expiry_date))
                    .doOnNext(((TextView) view.findViewById(R.id.expiry_date))::setText)
                    .subscribe();

            ((TextView)view.findViewById(R.id.deal_title)).setText(deal.getDealTitle());

            // The ViewPager expects instantiateItem to add the page itself, and the view is
            // returned as its own key so that isViewFromObject can match it by identity.
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast holds because instantiateItem returns the page view itself as the key
            // object.
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
