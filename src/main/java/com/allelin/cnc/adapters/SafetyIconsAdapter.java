/*
 * Shows an array of SafetyIcon values as RecyclerView rows, one row per element, each with an
 * optional image, a title and a description. setIcons swaps the array that getItemCount and
 * onBindViewHolder read, and each ViewHolder binds its views by id and fills them from one icon.
 */
package com.allelin.cnc.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.common.api.models.product.SafetyIcon;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.util.DrawableMapper;

public class SafetyIconsAdapter extends RecyclerView.Adapter<SafetyIconsAdapter.ViewHolder> {
  /**
   * Starts as an empty array so getItemCount is 0 before setIcons is called.
   */
  private SafetyIcon[] icons = new SafetyIcon[]{};

  /**
   * Only replaces the array and does not notify the RecyclerView, so callers must refresh the
   * adapter themselves after calling it.
   */
  public void setIcons(SafetyIcon[] icons) {
    this.icons = icons;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_safety_icon, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bind(this.icons[position]);
  }

  @Override
  public int getItemCount() {
    return this.icons.length;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.safety_icon_title)
    LDTextView titleTextView;

    @BindView(R.id.safety_icon_description)
    LDTextView descriptionTextView;

    @BindView(R.id.safety_icon_image)
    ImageView imageView;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    public void bind(SafetyIcon icon) {
      // A result of 0 is treated as no drawable, and the image is hidden with GONE so it takes no
      // space. Any other value is set and the view is made visible again, which matters because a
      // recycled holder may have been hidden for an earlier icon.
      int resource = DrawableMapper.getDrawableResourceReference(icon.getIcon());
      if (resource != 0) {
        imageView.setImageResource(resource);
        imageView.setVisibility(View.VISIBLE);
      } else {
        imageView.setVisibility(View.GONE);
      }
      titleTextView.setText(icon.getTitle());
      descriptionTextView.setText(icon.getDescription());
    }
  }
}
