/*
 * Builds the divider drawable for the nutrition list decorations, optionally resized and
 * recoloured from resource ids. Only the nested Builder is usable, because the outer constructor
 * is private.
 */
package com.allelin.common.view.product.nutrition.decoration;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.allelin.cnc.R;

/**
 * Class that holds the default resource for product recycler view item decorations.
 */
public class ItemDecorationResource {

  private ItemDecorationResource() {
  }

  public static class Builder {

    /**
     * -1 marks a value as unset; anything else is used as a resource id.
     */
    private int sizeResId = -1;
    private int colorResId = -1;

    public Builder setSize(final int sizeResId) {
      this.sizeResId = sizeResId;
      return this;
    }

    public Builder setColor(final int colorResId) {
      this.colorResId = colorResId;
      return this;
    }

    /**
     * Drawables other than GradientDrawable come back as loaded, ignoring size and colour.
     * mutate() keeps these changes off other users of the same resource. Without a size the height
     * is 0 and the width stays intrinsic.
     */
    public Drawable build(Context context) {
      Drawable divider = context.getDrawable(R.drawable.divider_nutrition);
      if (divider instanceof GradientDrawable) {
        GradientDrawable gradientDrawable = (GradientDrawable) divider.mutate();
        int dividerSize = sizeResId != -1 ? context.getResources().getDimensionPixelSize(sizeResId) : 0;
        if (colorResId != -1) {
          gradientDrawable.setColor(ContextCompat.getColor(context, colorResId));
        }
        gradientDrawable.setSize(gradientDrawable.getIntrinsicWidth(), dividerSize);
        divider = gradientDrawable;
      }
      return divider;
    }
  }

}
