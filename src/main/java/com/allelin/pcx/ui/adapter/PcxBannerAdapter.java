package com.allelin.pcx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.common.Banner;
import com.allelin.pcx.ui.widget.PcxSelectableItem;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PcxBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * List of all banners.
   */
  @SuppressWarnings("PMD.ImmutableField")
  private List<Banner> bannerList = new ArrayList<>();

  /**
   * The selected banner.
   *
   * Defaults to none.
   */
  private Banner selectedBanner = Banner.NONE;

  /**
   * Subject triggered whenever an item is clicked.
   */
  private PublishSubject<Banner> itemClicked = PublishSubject.create();

  /**
   * Unselects any selected banner and updates the selected banner.
   *
   * @param newSelectedBanner new banner to select.
   */
  public void updateSelectedBanner(Banner newSelectedBanner) {
    // Index is read before the selection changes, so the old row can still be found and redrawn.
    int oldSelectedBannerIndex = getSelectedIndex();
    // Null is stored as Banner.NONE, keeping getSelectedIndex at -1 for no selection.
    selectedBanner = newSelectedBanner == null ? Banner.NONE : newSelectedBanner;

    // Skipped when nothing was selected or the old banner is no longer in the list.
    if (oldSelectedBannerIndex >= 0) {
      notifyItemChanged(oldSelectedBannerIndex);
    }

    // With no match this passes -1.
    notifyItemChanged(getSelectedIndex());
  }

  /**
   * Updates items in the adapter.
   *
   * If selected item is not available, then no items are explicitly set as selected.
   *
   * @param itemMap map containing available and not-available items and their associations.
   */
  public void updateItems(Map<Boolean, List<Banner>> itemMap) {
    updateItems(itemMap, Banner.NONE);
  }

  /**
   * Updates items in the adapter.
   *
   * If selected item is not available, then no items are explicitly set as selected.
   *
   * @param itemMap        map containing available and not-available items and their associations.
   * @param selectedBanner the item explicitly set as selected. Null means no item explicitly
   *                       selected.
   */
  public void updateItems(Map<Boolean, List<Banner>> itemMap, Banner selectedBanner) {
    // Only the banners under key true are shown; a map without that key leaves bannerList null and
    // later size calls throw.
    bannerList = itemMap.get(true);

    // The full refresh runs first so the selection update below indexes into the new list.
    notifyDataSetChanged();
    updateSelectedBanner(selectedBanner);
  }

  /**
   * Get {@link Observable} that emits whenever clicked.
   *
   * @return {@link Observable<Banner>} that emits when clicked.
   */
  public Observable<Banner> getItemClicked() {
    // hide() exposes only the Observable side, so callers cannot push clicks themselves.
    return itemClicked.hide();
  }

  /**
   * Get the index of the currently selected banner.
   *
   * @return index or -1 if no banner selected.
   */
  public int getSelectedIndex() {
    // Uses equals through indexOf, while onBindViewHolder compares by identity.
    return selectedBanner == null || selectedBanner == Banner.NONE ? -1
        : bannerList.indexOf(selectedBanner);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.adapter_item_pcx_banner, parent, false);
    return new BannerViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The listener captures the bind-time position, so it refers to that slot until the row is
    // bound again.
    holder.itemView.setOnClickListener(view -> {
      if (isEnabled(position)) {
        updateSelectedBanner(getBanner(position));
        // The selection is updated before emitting, so subscribers already see the new selection.
        itemClicked.onNext(getBanner(position));
      }
    });

    ((BannerViewHolder) holder).setAvailability(isEnabled(position));
    ((BannerViewHolder) holder).setBanner(getBanner(position));
    ((BannerViewHolder) holder).setSelected(getBanner(position) == selectedBanner);
  }

  @Override
  public int getItemCount() {
    return bannerList.size();
  }

  /**
   * Gets the banner at the provided position.
   *
   * @param position position of banner to get
   * @return banner in list
   */
  private Banner getBanner(int position) {
    return bannerList.get(position);
  }

  /**
   * Check if the banner at the given index is enabled.
   *
   * @param position index of item.
   */
  private boolean isEnabled(int position) {
    // Every valid position is below size, so this holds for every bound row.
    return position <= bannerList.size();
  }

  /**
   * PcxBanner view holder.
   */
  public class BannerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Whether the banner is available.
     */
    private boolean isAvailable = false;

    /**
     * PcxBanner item.
     */
    @BindView(R.id.item_pcx_banner)
    PcxSelectableItem bannerItem;

    /**
     * Constructor.
     */
    public BannerViewHolder(View itemView) {
      super(itemView);
      // ButterKnife fills bannerItem here; it stays null until this runs.
      ButterKnife.bind(this, itemView);
    }

    /**
     * Check whether the banner is available or not.
     */
    public boolean isAvailable() {
      return isAvailable;
    }

    /**
     * Set the banner.
     *
     * @param banner banner to set
     */
    public void setBanner(Banner banner) {
      bannerItem.setContentDescription(itemView.getContext()
          .getString(banner.getDisplayNameResId()));
      // Reads isAvailable, so setAvailability must run before setBanner to pick the right logo.
      bannerItem.setItemDrawable(isAvailable ? banner.getLogoResId()
          : banner.getDisabledLogoResId(), banner.getDisplayNameResId());
    }

    /**
     * Sets whether the banner is selected.
     *
     * @param isSelected whether the banner is selected.
     */
    public void setSelected(boolean isSelected) {
      bannerItem.setSelected(isSelected);
    }

    /**
     * Sets whether the view is disabled or not.
     *
     * @param isDisabled whether view is disabled.
     */
    public void setDisabled(boolean isDisabled) {
      bannerItem.setEnabled(isDisabled);
    }

    /**
     * Sets whether the banner is available.
     *
     * @param isAvailable whether the banner is available.
     */
    public void setAvailability(boolean isAvailable) {
      this.isAvailable = isAvailable;
      // The widget receives the inverted flag.
      bannerItem.setAvailability(!isAvailable);
    }
  }
}
