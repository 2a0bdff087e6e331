/*
 * Supplies a FlexibleAdapter section item that shows a product's ingredients text under a
 * nutrition header. The adapter creates a ViewHolder per inflated layout, then calls
 * bindViewHolder each time the row is shown, which passes the item's view model to
 * ViewHolder.bind. bind sets the text, and the view model's multi-pack flag alone then decides the
 * divider's visibility and colour, the background's corner radius, the top margin and the vertical
 * padding. The holder keeps one GradientDrawable as its background and changes it on each bind
 * rather than replacing it.
 */
package com.allelin.common.view.product.nutrition.item;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.product.nutrition.decoration.ItemDecorationResource;
import com.allelin.common.view.product.nutrition.viewmodel.IngredientsViewModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * Lombok builds equals and hashCode from this class's own field, viewModel, and leaves out
 * superclass state by default. So two items with equal view models compare equal even under
 * different headers.
 */
@EqualsAndHashCode
public class ProductNutritionIngredientsItem extends AbstractSectionableItem<ProductNutritionIngredientsItem.ViewHolder, ProductNutritionHeaderItem> {

    private final IngredientsViewModel viewModel;

    public ProductNutritionIngredientsItem(ProductNutritionHeaderItem header, IngredientsViewModel viewModel) {
        super(header);
        this.viewModel = viewModel;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final ViewHolder holder, final int position, List<Object> payloads) {
       // Position and payloads are ignored, so every bind, partial or full, reapplies all of the
       // view model's state.
       holder.bind(viewModel);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.adapter_item_nutrition_ingredients;
    }

    public static class ViewHolder extends ExpandableViewHolder {

        @BindView(R.id.ingredients_description)
        LDTextView textView;

        @BindView(R.id.divider)
        View dividerView;

        /**
         * The holder's single background. The bind helpers change its radius in place, so a
         * recycled holder keeps the last radius until it is bound again.
         */
        private final GradientDrawable mGradientDrawable;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);

            Context context = view.getContext();
            Resources resources = context.getResources();

            // create the drawable for the background of the view
            mGradientDrawable = new GradientDrawable();
            mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
            int mBackgroundColor = ContextCompat.getColor(context, R.color.global_white);
            mGradientDrawable.setColor(mBackgroundColor);
            // This starting radius lasts only until the first bind, which resets it to 0 when
            // multi-pack is off.
            mGradientDrawable.setCornerRadius(resources.getDimensionPixelSize(R.dimen.pdp_nutrition_card_corner_radius));
            view.setBackground(mGradientDrawable);
        }

        public void bind(IngredientsViewModel viewModel) {
            textView.setText(viewModel.getIngredients());

            // Every layout and colour choice below depends on this one flag, read once per bind.
            final boolean isMultiPackEnabled = viewModel.isMultiPackEnabled();

            // Set specific views
            dividerView.setVisibility(isMultiPackEnabled ? View.GONE : View.VISIBLE);

            // Set dimension resources
            setBorderCornerRadius(isMultiPackEnabled);
            setContentTopMargin(isMultiPackEnabled);
            setContentPadding(isMultiPackEnabled);

            // set colors
            setDividerColor(isMultiPackEnabled);
        }

        private void setBorderCornerRadius(boolean isMultiPackEnabled) {
            Resources resources = itemView.getContext().getResources();
            // Multi-pack gives all four corners the card radius. Otherwise the background is
            // square, with a radius of 0.
            int cornerRadius = isMultiPackEnabled ? resources.getDimensionPixelSize(R.dimen.pdp_nutrition_card_corner_radius) : 0;
            mGradientDrawable.setCornerRadius(cornerRadius);
        }

        private void setContentTopMargin(boolean isMultiPackEnabled) {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // If the item view's params are null or of another type, the top margin is left as it
            // was.
            if (layoutParams instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams recyclerViewLayoutParams = ((RecyclerView.LayoutParams) layoutParams);
                // This holds a resource id, not pixels; the next line converts it. Multi-pack
                // takes the large margin, otherwise the small one.
                int topMargin = isMultiPackEnabled ? R.dimen.pdp_nutrition_ingredients_top_margin_large : R.dimen.pdp_nutrition_ingredients_top_margin_small;
                recyclerViewLayoutParams.topMargin = itemView.getResources().getDimensionPixelSize(topMargin);
            }
        }

        private void setContentPadding(boolean isMultiPackEnabled) {

            int left = itemView.getPaddingLeft();
            int right = itemView.getPaddingRight();

            // The mapping is the reverse of the margin: multi-pack takes the small bottom and top
            // padding, otherwise the large ones. Left and right padding are kept from the view's
            // current values.
            int bottomMargin = isMultiPackEnabled ? R.dimen.pdp_nutrition_ingredients_bottom_padding_small : R.dimen.pdp_nutrition_ingredients_bottom_padding_large;
            int bottom = itemView.getResources().getDimensionPixelSize(bottomMargin);

            int topMargin = isMultiPackEnabled ? R.dimen.pdp_nutrition_ingredients_top_padding_small : R.dimen.pdp_nutrition_ingredients_top_padding_large;
            int top = itemView.getResources().getDimensionPixelSize(topMargin);

            // left, top, right, bottom
            itemView.setPadding(left, top, right, bottom);
        }

        /**
         * A new divider drawable is built on every bind: dark grey under multi-pack, light grey
         * otherwise. Under multi-pack the divider is also set to GONE, so that colour only shows
         * if the view becomes visible again.
         */
        private void setDividerColor(boolean isMultiPackEnabled) {
            int color = isMultiPackEnabled ? R.color.global_grey_dark : R.color.global_light_grey;
            Drawable drawable = new ItemDecorationResource.Builder().setColor(color).build(dividerView.getContext());
            dividerView.setBackground(drawable);
        }
    }
}
