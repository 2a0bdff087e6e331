/*
 * Provides a FlexibleAdapter section item that shows a serving-size label with a divider under a
 * nutrition header. bindViewHolder passes the ServingSizeViewModel to ViewHolder.bind, which sets
 * the text. From the multi-pack flag it then rounds or squares the top corners of the holder's
 * white background and picks the divider colour. As an ItemDecorationProvider, the holder requests
 * a divider of the standard size for every row, inset to match its own left padding; these answers
 * never read the view model.
 */
package com.allelin.common.view.product.nutrition.item;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.product.nutrition.decoration.ItemDecorationResource;
import com.allelin.common.view.product.nutrition.decoration.NutritionContentItemDecoration;
import com.allelin.common.view.product.nutrition.viewmodel.ServingSizeViewModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * Lombok derives equality from the viewModel field alone, leaving out the header held by the
 * superclass.
 */
@EqualsAndHashCode
public class ProductNutritionServingSizeItem extends AbstractSectionableItem<ProductNutritionServingSizeItem.ViewHolder, ProductNutritionHeaderItem> {

    private final ServingSizeViewModel viewModel;

    public ProductNutritionServingSizeItem(ProductNutritionHeaderItem header, ServingSizeViewModel viewModel) {
        super(header);
        this.viewModel = viewModel;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final ViewHolder holder, final int position, List<Object> payloads) {
        holder.bind(viewModel);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.adapter_item_nutrition_serving_size;
    }

    public static class ViewHolder extends ExpandableViewHolder  implements NutritionContentItemDecoration.ItemDecorationProvider {

        @BindView(R.id.top_nutrient_title)
        LDTextView textView;

        @BindView(R.id.divider)
        View dividerView;

        /**
         * This background is changed on every bind. No radius is set at construction, so the
         * corners stay square until the first bind.
         */
        private final GradientDrawable mGradientDrawable;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);

            // create the drawable for the background of the view
            mGradientDrawable = new GradientDrawable();
            mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
            int mBackgroundColor = ContextCompat.getColor(view.getContext(), R.color.global_white);
            mGradientDrawable.setColor(mBackgroundColor);
            view.setBackground(mGradientDrawable);
        }

        public void bind(ServingSizeViewModel viewModel) {
            textView.setText(viewModel.getSize());


            boolean isMultiPackEnabled = viewModel.isMultiPackEnabled();

            // Unlike the ingredients row, the divider's visibility is never changed here, so it
            // stays as the layout declares it.
            setBorderCornerRadii(isMultiPackEnabled);
            setDividerColor(isMultiPackEnabled);

        }

        private void setBorderCornerRadii(boolean isMultiPackEnabled) {
            Resources resources = itemView.getContext().getResources();

            // Multi-pack rounds only the two top corners with the card radius. Without multi-pack
            // all four corners are square.
            float topLeft = isMultiPackEnabled ? resources.getDimensionPixelSize(R.dimen.pdp_nutrition_card_corner_radius) : 0;
            float topRight = isMultiPackEnabled ? resources.getDimensionPixelSize(R.dimen.pdp_nutrition_card_corner_radius) : 0;
            float bottomLeft = 0; // always 0 for ServingSize
            float bottomRight = 0; // always 0 for ServingSize

            // setCornerRadii takes eight values, an x and a y radius for each corner. Both bottom
            // pairs are zero, so only the top radii vary.
            mGradientDrawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomLeft, bottomLeft, bottomRight, bottomRight});
        }

        /**
         * This uses the same colour choice as the ingredients row: dark grey under multi-pack,
         * light grey otherwise. A new drawable is built on each bind.
         */
        private void setDividerColor(boolean isMultiPackEnabled) {
            int color = isMultiPackEnabled ? R.color.global_grey_dark : R.color.global_light_grey;
            Drawable drawable = new ItemDecorationResource.Builder().setColor(color).build(dividerView.getContext());
            dividerView.setBackground(drawable);
        }

        @Override
        public int getDecorationSize(Context context) {
            // This is always the thin divider size, whatever the view model holds.
            return context.getResources().getDimensionPixelOffset(R.dimen.pdp_nutrition_divider_size);
        }

        /**
         * The holder never changes its own padding, so this inset comes from the inflated layout.
         */
        @Override
        public int getDecorationPaddingLeft(Context context) {
            // this will ensure the decoration has the same padding as the contents of this view holder
            return itemView.getPaddingLeft();
        }

        @Override
        public boolean hasDecoration() {
            // Every serving-size row requests a divider.
            return true;
        }
    }
}
