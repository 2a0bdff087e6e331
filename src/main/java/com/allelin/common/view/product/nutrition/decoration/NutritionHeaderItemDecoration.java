/*
 * Draws the library's dividers for nutrition header rows on top of row content, including after
 * the last row. It suppresses the divider under any header the adapter reports as expanded.
 */
package com.allelin.common.view.product.nutrition.decoration;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.allelin.cnc.R;
import com.allelin.common.view.product.nutrition.item.ProductNutritionHeaderItem;

import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

public class NutritionHeaderItemDecoration extends FlexibleItemDecoration {

  public NutritionHeaderItemDecoration(final Context context) {
    super(context);
    withDefaultDivider(R.layout.adapter_item_nutrition_header);
    withDrawOver(true);
    withDrawDividerOnLastItem(true);

    // Assigned after the configuration calls, so this drawable, sized from
    // pdp_nutrition_divider_size, is the one in effect.
    mDivider = new ItemDecorationResource.Builder()
        .setSize(R.dimen.pdp_nutrition_divider_size)
        .build(context);
  }

  @Override
  protected boolean shouldDrawDivider(RecyclerView.ViewHolder holder) {
    // Other holders keep the library's decision unchanged.
    boolean shouldDraw = super.shouldDrawDivider(holder);
    if (holder instanceof ProductNutritionHeaderItem.ViewHolder) {
      ProductNutritionHeaderItem.ViewHolder itemHolder = (ProductNutritionHeaderItem.ViewHolder) holder;
      shouldDraw = shouldDraw && !itemHolder.isExpanded();
    }
    return shouldDraw;
  }
}
