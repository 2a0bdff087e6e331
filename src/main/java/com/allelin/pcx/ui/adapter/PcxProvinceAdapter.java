package com.allelin.pcx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.pcxcore.LocaleUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Province / Region selector adapter.
 */
public class PcxProvinceAdapter extends RecyclerView.Adapter<PcxProvinceAdapter.ProvinceViewHolder> {

  /**
   * List of all provinces.
   */
  List<LocaleUtils.Regions> items;

  /**
   * The selected province.
   */
  LocaleUtils.Regions selectedRegion;

  /**
   * Subject triggered whenever an item is clicked.
   */
  private PublishSubject<LocaleUtils.Regions> itemClicked = PublishSubject.create();

  /**
   * Constructor.
   */
  public PcxProvinceAdapter(Context context) {
  }

  /**
   * Unselects any selected region and updates the selected region.
   */
  public void updateSelectedRegion(LocaleUtils.Regions newSelectedRegion) {
    // items must be set before a region is selected, or indexOf on null throws; -1 means no prior
    // selection.
    int oldSelectedRegion = selectedRegion != null ? items.indexOf(selectedRegion) : -1;

    selectedRegion = newSelectedRegion;

    // Skipped when no region was selected or it is no longer in the list.
    if (oldSelectedRegion >= 0) {
      notifyItemChanged(oldSelectedRegion);
    }

    // A region absent from items gives -1 here.
    notifyItemChanged(items.indexOf(newSelectedRegion));
  }

  /**
   * Update the items in the adapter.
   *
   * @param items items to set in adapter
   */
  public void updateItems(List<LocaleUtils.Regions> items) {
    this.items = items;
    // Selection is kept as is; a region missing from the new list simply shows as unselected.
    notifyDataSetChanged();
  }

  /**
   * Get {@link Observable} that emits when clicked.
   *
   * @return {@link Observable<LocaleUtils.Regions>} that emits when clicked.
   */
  public Observable<LocaleUtils.Regions> getItemClicked() {
    return itemClicked.hide();
  }

  @Override
  public ProvinceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.adapter_item_pcx_province, parent, false);
    return new ProvinceViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ProvinceViewHolder holder, int position) {
    // The click handler captures the bind-time position, so it refers to that slot until rebound.
    holder.itemView.setOnClickListener(view -> {
      updateSelectedRegion(items.get(position));
      itemClicked.onNext(items.get(position));
    });

    holder.setName(items.get(position).getPrettyPrint());
    // Matched by identity, so the row shows selected only for the same region object.
    holder.setSelected(items.get(position) == selectedRegion);
  }

  @Override
  public int getItemCount() {
    // Zero until updateItems is first called, since items starts null.
    return items == null ? 0 : items.size();
  }

  /**
   * PcxProvince view holder.
   */
  public class ProvinceViewHolder extends RecyclerView.ViewHolder {
    /**
     * Province name.
     */
    @BindView(R.id.tv_item_pcx_province)
    TextView name;

    /**
     * Constructor.
     */
    public ProvinceViewHolder(View itemView) {
      super(itemView);
      // ButterKnife fills name here; setName and setSelected need it.
      ButterKnife.bind(this, itemView);
    }

    /**
     * Set the name of the province.
     *
     * @param name name of province to set
     */
    public void setName(String name) {
      this.name.setText(name);
    }

    /**
     * Sets whether the province is selected.
     *
     * @param isSelected whether the province is selected.
     */
    public void setSelected(boolean isSelected) {
      name.setSelected(isSelected);
    }
  }
}
