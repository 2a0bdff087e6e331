/*
 * Base popup that shows options of type T in a vertical list. Subclasses supply onBind to fill
 * each row, setOptions replaces the list, and getSelectedOption exposes row clicks from the
 * adapter. The constructor binds the RecyclerView with ButterKnife before using it, because the
 * field is null until bind. The window wraps its content, overlaps its anchor, takes focus and
 * ignores outside touches.
 */
package com.allelin.cnc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.adapters.SelectionItemAdapter;
import com.allelin.common.ui.utils.LDPopupWindow;

import io.reactivex.Observable;

import java.util.List;

public abstract class ItemOptionsPopupWindow<T> extends LDPopupWindow {

    private SelectionItemAdapter<T> mAdapter;


    @BindView(R.id.option_items_rv)
    RecyclerView items;

    public ItemOptionsPopupWindow(Context context, Activity activity) {
        super(context, activity);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_option_items, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The adapter calls back into the subclass's onBind for each row.
        mAdapter = new SelectionItemAdapter<>(this::onBind);
        items.setLayoutManager(new LinearLayoutManager(context));
        items.setAdapter(mAdapter);
        // A BitmapDrawable with no bitmap gives the popup an empty, see-through background.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        setOverlapAnchor(true);
        setOutsideTouchable(false);
        setFocusable(true);
    }


    public abstract void onBind(SelectionItemAdapter.ViewHolder holder, T item);

    public void setOptions(final List<T> items) {
        mAdapter.setOptions(items);
        // After the list is swapped, the whole RecyclerView is refreshed.
        mAdapter.notifyDataSetChanged();
    }

    public Observable<T> getSelectedOption() {
        // Clicks come straight from the adapter's stream, so every subscriber shares the adapter's
        // emissions.
        return mAdapter.getItemClicked();
    }
}
