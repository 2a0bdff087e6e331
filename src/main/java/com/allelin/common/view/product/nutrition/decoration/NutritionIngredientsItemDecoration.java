/*
 * Extends the library's divider decoration for ingredient rows, adding an extra bottom gap under
 * each ingredients view holder. The gap is read once from pdp_nutrition_section_bottom_offset when
 * the decoration is built.
 */
package com.allelin.common.view.product.nutrition.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allelin.cnc.R;
import com.allelin.common.view.product.nutrition.item.ProductNutritionIngredientsItem;

import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

public class NutritionIngredientsItemDecoration extends FlexibleItemDecoration {

  private int mBottomOffset;

  public NutritionIngredientsItemDecoration(final Context context) {
    super(context);
    mBottomOffset = context.getResources().getDimensionPixelOffset(R.dimen.pdp_nutrition_section_bottom_offset);

    withDefaultDivider(R.layout.adapter_item_nutrition_ingredients);
    withDrawDividerOnLastItem(true);
    withDrawOver(true);

    mDivider = new ItemDecorationResource.Builder()
        .setSize(R.dimen.pdp_nutrition_divider_size)
        .build(context);
  }

  /**
   * The gap is added to whatever the superclass already set, so it extends the divider's space
   * rather than replacing it. Example: a bottom offset of 2 from super plus 24 here gives 26.
   * Other holders keep the superclass offsets unchanged.
   */
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
    if (viewHolder instanceof ProductNutritionIngredientsItem.ViewHolder) {
      outRect.set(outRect.left, outRect.top, outRect.right, outRect.bottom + mBottomOffset);
    }
  }
}
