package ca.allelin.pizazz.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.R;
import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

public final class ViewHolderActionTitleHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionTitleHeader;

  @NonNull
  public final PcExpressButton cta;

  @NonNull
  public final PcExpressTextView header;

  private ViewHolderActionTitleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionTitleHeader, @NonNull PcExpressButton cta,
      @NonNull PcExpressTextView header) {
    this.rootView = rootView;
    this.actionTitleHeader = actionTitleHeader;
    this.cta = cta;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderActionTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderActionTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_action_title_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderActionTitleHeaderBinding bind(@NonNull View rootView) {
    ConstraintLayout actionTitleHeader = (ConstraintLayout) rootView;

    // id of the first required view that is missing
    int i;
    missingId: {
      // find and bind ID:cta
      i = R.id.cta;
      PcExpressButton cta = rootView.findViewById(i);
      if (cta == null) {
        break missingId;
      }

      // find and bind ID:header
      i = R.id.header;
      PcExpressTextView header = rootView.findViewById(i);
      if (header == null) {
        break missingId;
      }

      return new ViewHolderActionTitleHeaderBinding((ConstraintLayout) rootView,
          actionTitleHeader, cta, header);
    }

    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(i));
  }
}
