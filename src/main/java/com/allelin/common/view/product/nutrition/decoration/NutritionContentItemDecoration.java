/*
 * Draws a divider over the bottom edge of each visible row whose view holder implements
 * ItemDecorationProvider and reports one. The holder supplies the divider height and start inset,
 * and the row's right padding gives the end inset. One shared drawable is repositioned for each
 * such row, and other rows get nothing.
 */
package com.allelin.common.view.product.nutrition.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.allelin.cnc.R;

/**
 * Item Decoration drawing a divider below view holders that provide one via {@link ItemDecorationProvider}.
 */
public class NutritionContentItemDecoration extends RecyclerView.ItemDecoration {

  private final Rect mBounds = new Rect();
  /**
   * Built with no size or colour set; draw gives it explicit bounds each time, so its intrinsic
   * size does not matter.
   */
  private Drawable mDivider;

  public NutritionContentItemDecoration(final Context context) {
    mDivider = new ItemDecorationResource.Builder().build(context);
  }

  public void setTintColor(@ColorInt int tintColor) {
    DrawableCompat.setTint(mDivider, tintColor);
  }

  /**
   * Runs after the rows are drawn, so dividers paint over row content; no space is reserved for
   * them.
   */
  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    final int defaultDividerSize = parent.getResources().getDimensionPixelOffset(R.dimen.pdp_nutrition_divider_size);
    c.save();

    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; ++i) {
      final View child = parent.getChildAt(i);
      final RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);

      int paddingStart = child.getPaddingLeft();
      int paddingEnd = child.getPaddingRight();
      int dividerSize = defaultDividerSize;
      boolean hasDecoration = false;
      if (holder instanceof ItemDecorationProvider) {
        ItemDecorationProvider itemDecorationProvider = (ItemDecorationProvider) holder;
        Context viewContext = child.getContext();
        dividerSize = itemDecorationProvider.getDecorationSize(viewContext);
        paddingStart = itemDecorationProvider.getDecorationPaddingLeft(viewContext);
        hasDecoration = itemDecorationProvider.hasDecoration();
      }

      if (hasDecoration) {
        draw(c, parent, child, dividerSize, paddingStart, paddingEnd);
      }
    }

    c.restore();
  }

  private void draw(Canvas c, RecyclerView parent, View child, int dividerSize, int paddingStart, int paddingEnd) {
    final int left = parent.getPaddingLeft();
    final int right = parent.getWidth() - parent.getPaddingRight();

    parent.getDecoratedBoundsWithMargins(child, mBounds);
    // Adding the translation keeps the divider with a row that is being animated. Example: bounds
    // bottom 300, translationY 10.4 and size 2 give bottom 310 and top 308. With parent width
    // 1080, no parent padding, start 48 and end 16, the divider spans 48 to 1064.
    final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
    final int top = bottom - dividerSize;
    mDivider.setBounds(left + paddingStart, top, right - paddingEnd, bottom);
    mDivider.draw(c);
  }

  /**
   * Allows implementer providing decoration sizes and padding.
   */
  public interface ItemDecorationProvider {

    /**
     * Divider height in pixels, drawn upward from the row's bottom edge.
     */
    int getDecorationSize(Context context);

    int getDecorationPaddingLeft(Context context);

    boolean hasDecoration();
  }

}
