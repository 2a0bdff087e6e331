/*
 * Provides a FlexibleAdapter section item for one nutrient row, showing a name, an amount in grams
 * and a percentage, indented by depth. bindViewHolder passes the item's NutrientViewModel to
 * ViewHolder.bind, which stores it, sets the left padding and title style from the depth, and
 * fills the three text views through LDString.orEmpty. The holder also implements
 * NutritionContentItemDecoration.ItemDecorationProvider, so a decoration can ask whether to draw a
 * divider for the row, how thick it is and where it starts on the left. Those answers read the
 * stored view model, so they depend on bind having run first.
 */
package com.allelin.common.view.product.nutrition.item;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.util.LDString;
import com.allelin.common.view.product.nutrition.decoration.NutritionContentItemDecoration;
import com.allelin.common.view.product.nutrition.viewmodel.NutrientViewModel;
import com.allelin.pdp.viewmodels.PDPNutrient;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@EqualsAndHashCode
public class ProductNutritionNutrientItem extends AbstractSectionableItem<ProductNutritionNutrientItem.ViewHolder, ProductNutritionHeaderItem> {

    private final NutrientViewModel viewModel;

    public ProductNutritionNutrientItem(ProductNutritionHeaderItem header, NutrientViewModel viewModel) {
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
        return R.layout.adapter_item_nutrition_nutrient;
    }

    public static class ViewHolder extends ExpandableViewHolder implements NutritionContentItemDecoration.ItemDecorationProvider {

        @BindView(R.id.nutrient_title)
        LDTextView titleTextView;

        @BindView(R.id.nutrient_in_gram)
        LDTextView amountInGramTextView;

        @BindView(R.id.nutrient_percentage)
        LDTextView percentageTextView;

        /**
         * Lombok adds getViewModel(). The field is null until the first bind, and
         * getDecorationSize and hasDecoration dereference it.
         */
        @Getter
        private NutrientViewModel viewModel;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }

        public void bind(NutrientViewModel viewModel) {

            // It is stored first so that decoration queries on a recycled holder see this row's
            // model and not the previous one.
            this.viewModel = viewModel;

            // Depth 0 gives a bold title and depth-0 padding. Any other value, such as 1 or 2,
            // gives a regular title and depth-1 padding.
            final int depth = viewModel.getDepth();

            // set padding based on the depth
            setDepthPadding(depth);

            // set the appropriate text styles
            titleTextView.setTextStyle(depth == 0 ? ILDTextWidget.TextStyle.Bold : ILDTextWidget.TextStyle.Regular);

            // now let's bind the nutrient to the views

            final PDPNutrient nutrient = viewModel.getNutrient();

            // set the title
            titleTextView.setText(LDString.orEmpty(nutrient.getName()));

            // set the amount in grams
            amountInGramTextView.setText(LDString.orEmpty(nutrient.getInGram()));

            // set the percentage

            percentageTextView.setText(LDString.orEmpty(nutrient.getPercent()));
        }

        /**
         * Only the left padding changes; top, right and bottom are kept from the view's current
         * values.
         */
        private void setDepthPadding(int depth) {
            // left, top, right, bottom
            int right = itemView.getPaddingRight();
            int top = itemView.getPaddingTop();
            int bottom = itemView.getPaddingBottom();
            int left = getPaddingForDepth(itemView.getContext(), depth);
            itemView.setPadding(left, top, right, bottom);
        }

        private static int getPaddingForDepth(Context context, int depth) {
            Resources resources = context.getResources();
            // getDimension returns float pixels and the cast truncates, so 16.8 becomes 16.
            return (int) (depth == 0 ? resources.getDimension(R.dimen.pdp_nutrient_depth_0_padding) : resources.getDimension(R.dimen.pdp_nutrient_depth_1_padding));
        }

        @Override
        public int getDecorationSize(Context context) {
            Resources resources = context.getResources();
            // Both sizes are pixel offsets, truncated from the dimension values.
            int dividerSize = resources.getDimensionPixelOffset(R.dimen.pdp_nutrition_divider_size);
            int dividerSizeThick = resources.getDimensionPixelOffset(R.dimen.pdp_nutrition_divider_size_thick);

            final boolean isLastNutrientInGroup = viewModel.isSectionLast();
            final boolean isLastNutrientInVariant = viewModel.isVariantLast();

            // the last nutrient of a section gets the thick divider, unless it is also
            // the last nutrient of the variant while multi-pack is disabled
            if (isLastNutrientInGroup && (viewModel.isMultiPackEnabled() || !isLastNutrientInVariant)) {
                // Worked cases: section-last and not variant-last gives the thick divider.
                // Section-last and variant-last with multi-pack on gives thick. Section-last and
                // variant-last with multi-pack off gives thin. Any row that is not section-last
                // gives thin.
                dividerSize = dividerSizeThick;
            }

            return dividerSize;
        }

        /**
         * Depth-1 rows are indented, but their divider starts at the top-level inset, so all
         * dividers line up.
         */
        @Override
        public int getDecorationPaddingLeft(Context context) {
            // this will ensure the decoration is showing only level-0 padding
            return getPaddingForDepth(context, 0);
        }

        @Override
        public boolean hasDecoration() {
            // This reduces to sectionLast || !variantLast. The only row without a divider is the
            // last nutrient of a variant that is not also last in its section.
            return (!viewModel.isSectionLast() && !viewModel.isVariantLast()) || viewModel.isSectionLast();
        }
    }
}
