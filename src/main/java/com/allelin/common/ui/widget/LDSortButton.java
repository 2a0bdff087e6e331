/*
 * Makes a button that shows a popup list of sort options at each click and closes it when an
 * option is picked. setPresenter has to run first: it creates the popup and ties both the click
 * and selection subscriptions to the controller's lifecycle. setSource and getSortChanges act on
 * that popup. The offset setters are read when a click happens, so they can change after
 * setPresenter.
 */
package com.allelin.common.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.allelin.cnc.ItemOptionsPopupWindow;
import com.allelin.cnc.adapters.SelectionItemAdapter;
import com.allelin.common.ui.widget.interfaces.ILDSortButton;
import com.allelin.pcx.models.api.SortOption;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import teldara.rx_and_view_controller.IRxViewController;

public class LDSortButton extends LDButton implements ILDSortButton {

    private ItemOptionsPopupWindow<SortOption> popupWindow;
    private int presentationOffsetX = 0;
    private int presentationOffsetY = 0;

    CompositeDisposable disposables = new CompositeDisposable();

    public LDSortButton(Context context) {
        super(context);
    }

    public LDSortButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LDSortButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPresenter(Activity activity, IRxViewController controller) {
        // Old subscriptions are cleared, so calling setPresenter again replaces the handlers
        // instead of adding to them. A new popup also replaces the old one.
        disposables.clear();

        popupWindow = new SortItemOptionsPopupWindows(getContext(), activity);
        // The offsets are read inside the lambda on each click, so the latest setter values apply.
        // The popup opens below this button, aligned by Gravity.START | Gravity.TOP.
        disposables.add(getClickedAsObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(unit -> popupWindow.showAsDropDown(this, presentationOffsetX, presentationOffsetY, Gravity.START | Gravity.TOP)).compose(controller.bindToLifecycle()).subscribe());
        // Picking an option only closes the popup here. Consumers receive that option through
        // getSortChanges, which returns the same stream.
        disposables.add(popupWindow.getSelectedOption().observeOn(AndroidSchedulers.mainThread()).doOnNext(option -> {
            popupWindow.dismiss();
        }).compose(controller.bindToLifecycle()).subscribe());

    }

    public void setSource(List<SortOption> options) {
        // Options passed before setPresenter are dropped, because there is no popup to hold them
        // yet.
        if (popupWindow == null) return;

        popupWindow.setOptions(options);
    }

    /**
     * @param x Apply to Xoff of showDropdown
     */
    public void setPresentationOffsetX(int x) {
        presentationOffsetX = x;
    }

    /**
     * @param y Apply to Yoff of showDropdown
     */
    public void setPresentationOffsetY(int y) {
        presentationOffsetY = y;
    }

    @Override
    public Observable<SortOption> getSortChanges() {
        // Must be called after setPresenter, because popupWindow is null until then.
        return popupWindow.getSelectedOption();
    }

    /**
     * Each row shows the option's name and a check mark only when the option is selected. The
     * "new" label is always hidden.
     */
    private class SortItemOptionsPopupWindows extends ItemOptionsPopupWindow<SortOption> {

        public SortItemOptionsPopupWindows(Context context, Activity activity) {
            super(context, activity);
        }

        @Override
        public void onBind(SelectionItemAdapter.ViewHolder viewHolder, SortOption sortOption) {
            viewHolder.setTitle(sortOption.getName());
            viewHolder.checkImageView.setVisibility(sortOption.getSelected() ? View.VISIBLE : View.GONE);
            viewHolder.newTextView.setVisibility(View.GONE);

        }
    }

}
