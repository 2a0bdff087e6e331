/*
 * Generic RecyclerView adapter for a selectable list of items of any type T. The row layout and
 * click handling are shared, while what each row shows is left to the OnItemBindListener passed to
 * the constructor, which receives the holder and its item on every bind. A click on a row pushes
 * that row's item through the PublishSubject returned by getItemClicked.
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
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import pco.offers.utils.AccessibilityUtils;

public class SelectionItemAdapter<T> extends RecyclerView.Adapter<SelectionItemAdapter.ViewHolder> {

  /**
   * Called on every bind to fill the row, for example to set its title and to show or hide
   * checkImageView and newTextView.
   */
  private final OnItemBindListener<T> onBind;

  public interface OnItemBindListener<T> {
    void onBind(ViewHolder viewHolder, T item);
  }

  private List<T> options = new ArrayList<>();

  /**
   * Emits only to subscribers present at the moment of the click; earlier clicks are not replayed.
   */
  private PublishSubject<T> itemClicked = PublishSubject.create();

  public SelectionItemAdapter(OnItemBindListener<T> onBind) {
    this.onBind = onBind;
  }

  /**
   * Keeps the given list reference and does not notify the RecyclerView, so callers refresh it
   * after setting options.
   */
  public void setOptions(List<T> options) {
    this.options = options;
  }

  public PublishSubject<T> getItemClicked() {
    return itemClicked;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

    return new ViewHolder(inflater.inflate(R.layout.adapter_item_select_generic, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

    T item = this.options.get(i);
    onBind.onBind(viewHolder, item);

    // The listener is set again on every bind so a reused row reports the item it now shows, not
    // the one it showed when it was created.
    viewHolder.itemView.setOnClickListener(v -> this.itemClicked.onNext(item));
  }

  @Override
  public int getItemCount() {
    return this.options.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title_tv)
    protected LDTextView title;

    @BindView(R.id.check_iv)
    public LDImageView checkImageView;

    @BindView(R.id.item_new_deal_iv)
    public LDTextView newTextView;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      // The callback sets the row's selected state from whether checkImageView is visible, so the
      // state that accessibility services report follows what the bind listener last showed.
      AccessibilityUtils.configureAccessibility(itemView.getContext(), itemView, null, (info) -> {
        info.setSelected(checkImageView.getVisibility() == View.VISIBLE);
      });
    }

    public void setTitle(@NonNull CharSequence title) {


      this.title.setText(title);

      // The content description wraps the title; for example, a title of Weekly gives "Flyer for:
      // Weekly".
      this.title.setContentDescription(String.format("Flyer for: %s", title));

    }
  }

}
