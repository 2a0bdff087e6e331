package ca.allelin.pizazz.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.R;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

public final class WarningCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final PcExpressTextView message;

  private WarningCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull ImageView infoImage, @NonNull PcExpressTextView message) {
    this.rootView = rootView;
    this.border = border;
    this.infoImage = infoImage;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.warning_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningCarouselBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int i;
    missingId: {
      // find and bind ID:border
      i = R.id.border;
      View border = rootView.findViewById(i);
      if (border == null) {
        break missingId;
      }

      // find and bind ID:info_image
      i = R.id.info_image;
      ImageView infoImage = rootView.findViewById(i);
      if (infoImage == null) {
        break missingId;
      }

      // find and bind ID:message
      i = R.id.message;
      PcExpressTextView message = rootView.findViewById(i);
      if (message == null) {
        break missingId;
      }

      return new WarningCarouselBinding((ConstraintLayout) rootView, border, infoImage, message);
    }

    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(i));
  }
}
