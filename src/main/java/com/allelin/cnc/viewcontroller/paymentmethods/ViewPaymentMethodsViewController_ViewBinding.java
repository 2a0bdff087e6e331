/*
 * Assigns ViewPaymentMethodsViewController's cards list, add-card button and migration warning
 * fields from views inside a given root, and later clears them. The constructor must run after the
 * layout is inflated. unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.allelin.cnc.viewcontroller.paymentmethods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.allelin.pizazz.component.widget.PcExpressWarningView;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;

public class ViewPaymentMethodsViewController_ViewBinding implements Unbinder {

    private ViewPaymentMethodsViewController target;

    public ViewPaymentMethodsViewController_ViewBinding(ViewPaymentMethodsViewController target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class, so the layout
        // must hold all three views.
        target.cards = Utils.findRequiredViewAsType(view, R.id.cards, "field 'cards'", RecyclerView.class);
        target.addCard = Utils.findRequiredViewAsType(view, R.id.add_card, "field 'addCard'", LDButton.class);
        target.migrationView = Utils.findRequiredViewAsType(view, R.id.migration_layout, "field 'migrationView'", PcExpressWarningView.class);
    }

    @Override
    public void unbind() {
        ViewPaymentMethodsViewController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cards = null;
        target.addCard = null;
        target.migrationView = null;
    }
}
