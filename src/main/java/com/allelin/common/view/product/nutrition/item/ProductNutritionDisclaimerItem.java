/*
 * Shows one disclaimer text as an entry under a nutrition header in a flexible adapter list. Each
 * bind pushes the view model's text and multi-pack flag into the view holder, which styles a
 * background it created itself. When the flag is set, the bottom corners are rounded and the
 * vertical padding changes. Equality and hash use only the view model, so the header reference
 * plays no part.
 */
package com.allelin.common.view.product.nutrition.item;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.product.nutrition.viewmodel.DisclaimerViewModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

public class ProductNutritionDisclaimerItem extends AbstractSectionableItem<ProductNutritionDisclaimerItem.ViewHolder, ProductNutritionHeaderItem> {

  private final DisclaimerViewModel viewModel;

  public ProductNutritionDisclaimerItem(final ProductNutritionHeaderItem headerItem,
      final DisclaimerViewModel viewModel) {
    super(headerItem);
    this.viewModel = viewModel;
  }

  @Override
  public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
    return new ViewHolder(view, adapter);
  }

  /**
   * Position and payloads are ignored; every bind reapplies the text, corners and padding in full.
   */
  @Override
  public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
    holder.bind(viewModel);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.adapter_item_nutrition_disclaimer;
  }

  public static class ViewHolder extends ExpandableViewHolder {

    @BindView(R.id.disclaimer)
    LDTextView textView;
    /**
     * Kept so later binds can change the corner radii of the background set in the constructor
     * without replacing it.
     */
    private final GradientDrawable mGradientDrawable;

    /**
     * Each holder gets its own solid rectangle in the global_white colour, so a corner change on
     * one row does not affect another.
     */
    public ViewHolder(View view, FlexibleAdapter adapter) {
      super(view, adapter);
      ButterKnife.bind(this, view);
      GradientDrawable gd = new GradientDrawable();
      gd.setShape(GradientDrawable.RECTANGLE);
      gd.setColor(ContextCompat.getColor(view.getContext(), R.color.global_white));
      view.setBackground(gd);
      mGradientDrawable = gd;
    }

    public void bind(DisclaimerViewModel viewModel) {
      if (viewModel == null) {
        throw new NullPointerException("viewModel is marked non-null but is null");
      }
      textView.setText(viewModel.getDisclaimer());
      boolean isMultiPackEnabled = viewModel.isMultiPackEnabled();
      setBorderCornerRadii(isMultiPackEnabled);
      setContentPadding(isMultiPackEnabled);
    }

    /**
     * The eight values are x/y radius pairs for top-left, top-right, bottom-right and bottom-left,
     * so only the bottom corners round. Example: with a 16px card radius the array is
     * 0,0,0,0,16,16,16,16; without multi-pack every corner is square.
     */
    private void setBorderCornerRadii(boolean isMultiPack) {
      Resources res = itemView.getContext().getResources();
      int radius = 0;
      if (isMultiPack) {
        radius = res.getDimensionPixelSize(R.dimen.pdp_nutrition_card_corner_radius);
      }
      mGradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
    }

    /**
     * Only top and bottom change, and the side padding keeps its current values. Multi-pack pairs
     * the large top with the small bottom padding; otherwise the small top pairs with the large
     * bottom.
     */
    private void setContentPadding(final boolean isMultiPack) {
      int paddingLeft = itemView.getPaddingLeft();
      int paddingRight = itemView.getPaddingRight();
      int paddingTop = itemView.getResources().getDimensionPixelSize(isMultiPack ? R.dimen.pdp_nutrition_disclaimer_top_padding_large : R.dimen.pdp_nutrition_disclaimer_top_padding_small);
      int paddingBottom = itemView.getResources().getDimensionPixelSize(isMultiPack ? R.dimen.pdp_nutrition_disclaimer_bottom_padding_small : R.dimen.pdp_nutrition_disclaimer_bottom_padding_large);
      itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProductNutritionDisclaimerItem)) return false;
    final ProductNutritionDisclaimerItem other = (ProductNutritionDisclaimerItem) o;
    // canEqual lets a subclass refuse equality with this class, which keeps equals symmetric.
    if (!other.canEqual(this)) return false;
    final Object this$viewModel = this.viewModel;
    final Object other$viewModel = other.viewModel;
    if (this$viewModel == null ? other$viewModel != null : !this$viewModel.equals(other$viewModel))
      return false;
    return true;
  }

  protected boolean canEqual(Object other) {
    return other instanceof ProductNutritionDisclaimerItem;
  }

  @Override
  public int hashCode() {
    // Example: a null view model gives 59 + 43 = 102; otherwise the result is 59 plus the view
    // model's hash.
    final int PRIME = 59;
    int result = 1;
    final Object $viewModel = this.viewModel;
    result = result * PRIME + ($viewModel == null ? 43 : $viewModel.hashCode());
    return result;
  }
}
