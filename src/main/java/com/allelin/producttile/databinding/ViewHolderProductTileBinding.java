/*
 * Binds the product tile card layout. inflate builds the tree from its layout resource and passes
 * the root to bind. bind finds fifteen child views by id and stores them, with the root CardView,
 * in final public fields. These cover the deals panel controls, the favourite button, the image,
 * the badge, the text views and the quantity stepper, so a holder can update a tile without
 * repeated lookups. If any one of them is absent, binding ends with an exception that names its
 * id.
 */
package com.allelin.producttile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ca.allelin.pizazz.component.widget.PcExpressTextView;
import ca.allelin.pizazz.component.widget.PcoBadgeView;

import com.google.android.material.tabs.TabLayout;
import com.allelin.producttile.ProductTileStepper;
import com.allelin.producttile.R;

public final class ViewHolderProductTileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton dealsClose;

  @NonNull
  public final FrameLayout dealsLayout;

  @NonNull
  public final ImageButton dealsOpen;

  @NonNull
  public final TabLayout dealsTabLayout;

  @NonNull
  public final ViewPager2 dealsViewPager;

  @NonNull
  public final ImageButton favourite;

  @NonNull
  public final ImageView image;

  /**
   * This is looked up by id beneath the root and is not the root itself. The root card is held in
   * rootView and in productTileRoot.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final PcoBadgeView pcoBadge;

  @NonNull
  public final PcExpressTextView previouslyPurchased;

  @NonNull
  public final PcExpressTextView price;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not through an id
   * lookup.
   */
  @NonNull
  public final CardView productTileRoot;

  @NonNull
  public final ProductTileStepper stepper;

  @NonNull
  public final PcExpressTextView title;

  @NonNull
  public final PcExpressTextView unavailable;

  @NonNull
  public final PcExpressTextView wasPrice;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every argument.
   */
  private ViewHolderProductTileBinding(@NonNull CardView rootView, @NonNull ImageButton dealsClose,
      @NonNull FrameLayout dealsLayout, @NonNull ImageButton dealsOpen,
      @NonNull TabLayout dealsTabLayout, @NonNull ViewPager2 dealsViewPager,
      @NonNull ImageButton favourite, @NonNull ImageView image, @NonNull ConstraintLayout parent,
      @NonNull PcoBadgeView pcoBadge, @NonNull PcExpressTextView previouslyPurchased,
      @NonNull PcExpressTextView price, @NonNull CardView productTileRoot,
      @NonNull ProductTileStepper stepper, @NonNull PcExpressTextView title,
      @NonNull PcExpressTextView unavailable, @NonNull PcExpressTextView wasPrice) {
    this.rootView = rootView;
    this.dealsClose = dealsClose;
    this.dealsLayout = dealsLayout;
    this.dealsOpen = dealsOpen;
    this.dealsTabLayout = dealsTabLayout;
    this.dealsViewPager = dealsViewPager;
    this.favourite = favourite;
    this.image = image;
    this.parent = parent;
    this.pcoBadge = pcoBadge;
    this.previouslyPurchased = previouslyPurchased;
    this.price = price;
    this.productTileRoot = productTileRoot;
    this.stepper = stepper;
    this.title = title;
    this.unavailable = unavailable;
    this.wasPrice = wasPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching the view, and the
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.view_holder_product_tile, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductTileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.deals_close;
      // findViewById returns a generic type, so a view of another class under this id throws
      // ClassCastException at the assignment rather than taking the break.
      ImageButton dealsClose = rootView.findViewById(id);
      if (dealsClose == null) {
        break missingId;
      }

      id = R.id.deals_layout;
      FrameLayout dealsLayout = rootView.findViewById(id);
      if (dealsLayout == null) {
        break missingId;
      }

      id = R.id.deals_open;
      ImageButton dealsOpen = rootView.findViewById(id);
      if (dealsOpen == null) {
        break missingId;
      }

      id = R.id.deals_tab_layout;
      TabLayout dealsTabLayout = rootView.findViewById(id);
      if (dealsTabLayout == null) {
        break missingId;
      }

      id = R.id.deals_view_pager;
      ViewPager2 dealsViewPager = rootView.findViewById(id);
      if (dealsViewPager == null) {
        break missingId;
      }

      id = R.id.favourite;
      ImageButton favourite = rootView.findViewById(id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.pco_badge;
      PcoBadgeView pcoBadge = rootView.findViewById(id);
      if (pcoBadge == null) {
        break missingId;
      }

      id = R.id.previously_purchased;
      PcExpressTextView previouslyPurchased = rootView.findViewById(id);
      if (previouslyPurchased == null) {
        break missingId;
      }

      id = R.id.price;
      PcExpressTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // This step has no lookup and no null check, so it leaves id unchanged and cannot reach the
      // error path. The cast throws ClassCastException if the layout's top element is not a
      // CardView.
      CardView productTileRoot = (CardView) rootView;

      id = R.id.stepper;
      ProductTileStepper stepper = rootView.findViewById(id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.title;
      PcExpressTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unavailable;
      PcExpressTextView unavailable = rootView.findViewById(id);
      if (unavailable == null) {
        break missingId;
      }

      id = R.id.was_price;
      PcExpressTextView wasPrice = rootView.findViewById(id);
      if (wasPrice == null) {
        break missingId;
      }

      return new ViewHolderProductTileBinding((CardView) rootView, dealsClose, dealsLayout,
          dealsOpen, dealsTabLayout, dealsViewPager, favourite, image, parent, pcoBadge,
          previouslyPurchased, price, productTileRoot, stepper, title, unavailable, wasPrice);
    }
    // id is the first of the fifteen lookups, in the order above, that came back null. For
    // example, with both favourite and title missing, the message names favourite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
