/*
 * Shows banner links as titled rows and reports row taps on two streams: the link whose identifier
 * is provide-feedback goes to the feedback stream, and every other link goes to itemClicked.
 * updateItems swaps in a new list and redraws all rows. onBindViewHolder sets each row's title,
 * click listener and accessibility label from its link.
 */
package com.allelin.cnc.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.common.db.models.BannerLink;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.pcxcore.LDAccessibilityUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public class CorporatePagesAdapter extends RecyclerView.Adapter<CorporatePagesAdapter.ViewHolder> {

  private ArrayList<BannerLink> bannerLinks = new ArrayList<>();
  private PublishSubject<BannerLink> itemClickedSubject = PublishSubject.create();
  private PublishSubject<Object> feedbackClickedSubject = PublishSubject.create();

  public Observable<BannerLink> itemClicked = itemClickedSubject.hide();
  private Observable<Object> feedbackClicked = feedbackClickedSubject.hide();

  public Observable<Object> getFeedbackClicked() {
    return this.feedbackClicked;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_support, parent, false);
    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    BannerLink link = bannerLinks.get(position);
    holder.textView.setText(link.getName());
    // The listener captures this position's link, so a recycled row reports the link it now shows.
    holder.itemView.setOnClickListener(item -> {
      // Matched by a fixed identifier string, this link emits the shared Object.NULL constant
      // instead of the link itself.
      if (link.getIdentifier().equals("provide-feedback")) {
        feedbackClickedSubject.onNext(com.allelin.common.util.Object.NULL);
      } else {
        itemClickedSubject.onNext(link);
      }
    });
    // The accessibility text is the and_help_and_support_page_acc string with the link name
    // formatted into it.
    LDAccessibilityUtil.setClickAccessibility(holder.itemView.getContext(), holder.itemView, String.format(holder.itemView.getContext().getString(R.string.and_help_and_support_page_acc), link.getName()));
  }

  /**
   * Replaces the list and redraws every row, with no diffing.
   */
  public void updateItems(ArrayList<BannerLink> bannerLinks) {
    this.bannerLinks = bannerLinks;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return bannerLinks.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(pco.offers.R.id.title)
    LDTextView textView;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
