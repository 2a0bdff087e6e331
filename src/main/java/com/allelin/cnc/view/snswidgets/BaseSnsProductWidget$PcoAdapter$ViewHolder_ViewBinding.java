/*
 * Finds the points and description views of an offer row by id, checks that each is a
 * PcOptimumTextView and stores them in the holder. unbind clears both fields and the kept holder
 * reference.
 */
package com.allelin.cnc.view.snswidgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

import pco.offers.views.PcOptimumTextView;

public class BaseSnsProductWidget$PcoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseSnsProductWidget.PcoAdapter.ViewHolder target;

  public BaseSnsProductWidget$PcoAdapter$ViewHolder_ViewBinding(BaseSnsProductWidget.PcoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.pointsView = Utils.findRequiredViewAsType(source, R.id.pco_points, "field 'pointsView'", PcOptimumTextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.pco_description, "field 'descriptionView'", PcOptimumTextView.class);
  }

  @Override
  public void unbind() {
    BaseSnsProductWidget.PcoAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointsView = null;
    target.descriptionView = null;
  }
}
