package com.allelin.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.allelin.cnc.R;
import com.allelin.cnc.databinding.FavouriteListUnavailableProductsHeaderBinding;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The favourites list: products that can be bought come first, then, under a header with an info
 * button, the ones that are unavailable.
 */
public class FavouriteProductsRecyclerView extends LDProductRecyclerView {

    private final PublishSubject<Unit> infoButtonClicks = PublishSubject.create();

    public FavouriteProductsRecyclerView(Context context) {
        super(context);
    }

    public FavouriteProductsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavouriteProductsRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Observable<Unit> getInfoButtonClicks() {
        return infoButtonClicks.hide();
    }

    @Override
    protected ProductAdapter buildAdapter() {
        // Called from the superclass constructor: the adapter must not touch this class's fields
        // until it creates its views.
        return new FavouriteProductsAdapter();
    }

    public class FavouriteProductsAdapter extends ProductAdapter {

        @Override
        public void updateItems(List<ProductModel> values) {
            List<ProductModel> unavailable = new ArrayList<>();
            for (int i = values.size() - 1; i >= 0; i--) {
                ProductModel model = values.get(i);
                if (model.getType() == ProductModel.ProductModelType.PRODUCT && !model.isShoppable()) {
                    unavailable.add(0, values.remove(i));
                }
            }
            if (!unavailable.isEmpty()) {
                values.add(ProductModel.getHeaderProduct());
                values.addAll(unavailable);
            }
            super.updateItems(values);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != ProductModel.ProductModelType.HEADER.getIntValue()) {
                return super.onCreateViewHolder(parent, viewType);
            }
            LinearLayout header = new LinearLayout(getContext());
            header.setOrientation(LinearLayout.VERTICAL);
            header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            FavouriteListUnavailableProductsHeaderBinding binding =
                    FavouriteListUnavailableProductsHeaderBinding.inflate(LayoutInflater.from(getContext()), header);
            binding.unavailableProductsHeader.setText(R.string.favourites_unavailable_products_header);
            binding.unavailableProductsInfo.setOnClickListener(v -> infoButtonClicks.onNext(Unit.INSTANCE));
            return new HeaderViewHolder(header);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            // The header shows fixed content: there is nothing to bind.
            if (!(holder instanceof HeaderViewHolder)) {
                super.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!(holder instanceof HeaderViewHolder)) {
                super.onBindViewHolder(holder, position);
            }
        }
    }

    static class HeaderViewHolder extends ViewHolder {
        HeaderViewHolder(LinearLayout view) {
            super(view);
        }
    }
}
