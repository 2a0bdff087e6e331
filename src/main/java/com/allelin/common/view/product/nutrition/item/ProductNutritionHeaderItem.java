/*
 * Represents a collapsible nutrition section header with a title in a flexible adapter list.
 * Binding sets the title and a chevron that points up when the section is expanded and down when
 * it is collapsed. On a click the library toggles expansion, and the chevron is then redrawn from
 * the adapter's state. Equality, hash and toString depend only on the title.
 */
package com.allelin.common.view.product.nutrition.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

public class ProductNutritionHeaderItem extends AbstractExpandableHeaderItem<ProductNutritionHeaderItem.ViewHolder, AbstractSectionableItem> {

  private final String title;

  public ProductNutritionHeaderItem(String title) {
    this.title = title;
  }

  @Override
  public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
    return new ViewHolder(view, adapter);
  }

  @Override
  public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
    // Takes the expansion state from the item itself; when handling a click, the holder reads the
    // adapter's state instead.
    holder.bind(title, isExpanded());
  }

  @Override
  public int getLayoutRes() {
    return R.layout.adapter_item_nutrition_header;
  }

  @Override
  public String toString() {
    return "ProductNutritionHeaderItem(title=" + this.getTitle() + ")";
  }

  public static class ViewHolder extends ExpandableViewHolder {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.collapse_image_view)
    ImageView collapseImageView;

    ViewHolder(View view, FlexibleAdapter adapter) {
      super(view, adapter, true);
      ButterKnife.bind(this, view);
    }

    public boolean isExpanded() {
      // Asks the adapter by the holder's current position, so the answer follows adapter state
      // rather than the value passed to bind.
      return mAdapter.isExpanded(getAdapterPosition());
    }

    @Override
    public void onClick(View view) {
      super.onClick(view);
      if (isViewExpandableOnClick()) {
        setExpanded(isExpanded());
      }
    }

    public void bind(final String title, final boolean expanded) {
      titleTextView.setText(title);
      setExpanded(expanded);
    }

    /**
     * Changes only the icon; expansion itself is left to the adapter.
     */
    private void setExpanded(boolean expanded) {
      collapseImageView.setImageResource(expanded ? R.drawable.ic_chevron_up : R.drawable.ic_chevron_down);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProductNutritionHeaderItem)) return false;
    final ProductNutritionHeaderItem other = (ProductNutritionHeaderItem) o;
    if (!other.canEqual(this)) return false;
    final Object this$title = this.getTitle();
    final Object other$title = other.getTitle();
    if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
    return true;
  }

  protected boolean canEqual(Object other) {
    return other instanceof ProductNutritionHeaderItem;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $title = this.getTitle();
    // Example: a null title gives 59 + 43 = 102.
    result = result * PRIME + ($title == null ? 43 : $title.hashCode());
    return result;
  }

  public String getTitle() {
    return this.title;
  }
}
