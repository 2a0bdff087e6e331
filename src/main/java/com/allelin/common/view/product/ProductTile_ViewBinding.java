/*
 * Looks up the product tile's child views and assigns them to the tile's fields, following
 * ButterKnife's Unbinder contract. The constructor fills every field in a single pass, and
 * unbind() clears the same fields later. Fields fetched with the required lookup must exist in the
 * layout. The optional lookups and the plain findViewById call may leave a field null.
 */
package com.allelin.common.view.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.allelin.pizazz.component.widget.PcoBadgeView;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDTextView;

public class ProductTile_ViewBinding implements Unbinder {

    /**
     * Holds the bound tile until unbind() runs. After that it is null, which is how a second
     * unbind() call is detected.
     */
    private ProductTile target;

    public ProductTile_ViewBinding(ProductTile target) {
        // Uses the tile itself as the root view to search, so the tile must already hold its
        // inflated children.
        this(target, target);
    }

    public ProductTile_ViewBinding(ProductTile target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws an IllegalStateException naming the field if the id
        // is absent or the view has the wrong type. A layout missing any of these ids therefore
        // fails at bind time.
        target.image = Utils.findRequiredViewAsType(source, R.id.product_tile_image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.product_tile_title, "field 'title'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.product_tile_price, "field 'price'", LDTextView.class);
        target.cart = Utils.findRequiredViewAsType(source, R.id.product_tile_cart_btn, "field 'cart'", LDButton.class);
        target.deal = Utils.findRequiredViewAsType(source, R.id.product_tile_deals_btn, "field 'deal'", LDImageButton.class);
        target.myList = Utils.findRequiredViewAsType(source, R.id.product_tile_my_list_btn, "field 'myList'", LDImageButton.class);
        // An optional lookup yields null when the id is absent, so code using removeMyListButton,
        // pcoBadgeView and the two favourites buttons must allow for null.
        target.removeMyListButton = Utils.findOptionalViewAsType(source, R.id.product_tile_remove_my_list_btn, "field 'removeMyListButton'", LDImageButton.class);
        target.stepper = Utils.findRequiredViewAsType(source, R.id.product_tile_stepper, "field 'stepper'", ProductTileStepper.class);
        target.deals = Utils.findRequiredViewAsType(source, R.id.product_tile_deals_pager, "field 'deals'", ProductDealsViewPager.class);
        target.alreadyPurchased = Utils.findRequiredViewAsType(source, R.id.product_already_purchased, "field 'alreadyPurchased'", TextView.class);
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actions_container, "field 'actionBar'", LinearLayout.class);
        // Plain findViewById with no type check, so actionBarDivider is null when the layout has
        // no divider.
        target.actionBarDivider = source.findViewById(R.id.product_tile_divider);
        target.pcoBadgeView = Utils.findOptionalViewAsType(source, R.id.pco_badge, "field 'pcoBadgeView'", PcoBadgeView.class);
        target.removeFromFavourites = Utils.findOptionalViewAsType(source, R.id.remove_favourite_entry, "field 'removeFromFavourites'", LDButton.class);
        target.addToFavourites = Utils.findOptionalViewAsType(source, R.id.add_favourite_entry, "field 'addToFavourites'", LDButton.class);
    }

    @Override
    public void unbind() {
        ProductTile target = this.target;
        // Unbinding twice is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.title = null;
        target.price = null;
        target.cart = null;
        target.deal = null;
        target.myList = null;
        target.removeMyListButton = null;
        target.stepper = null;
        target.deals = null;
        target.alreadyPurchased = null;
        target.actionBar = null;
        target.actionBarDivider = null;
        target.pcoBadgeView = null;
        target.removeFromFavourites = null;
        target.addToFavourites = null;
    }
}
