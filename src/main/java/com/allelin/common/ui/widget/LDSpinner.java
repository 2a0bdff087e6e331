/*
 * Turns the input view into a dropdown. Typing is disabled, and a transparent button laid over the
 * text field hides the keyboard and opens a PopupWindow filled with views from the current
 * adapter. DefaultSpinnerAdapter pushes each selection into a BehaviorSubject, writes the item's
 * display text into the spinner and closes the popup. While attached, the spinner reapplies
 * styling for every UI config the banner manager emits.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.pcxcore.LDAccessibilityUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import pco.offers.utils.AccessibilityUtils;

public class LDSpinner extends LDInputView {

    private PopupWindow popupWindow;
    /**
     * This must be set through setAdapter before the overlay is clicked, because showPopupWindow
     * iterates it without a null check.
     */
    private SpinnerAdapter<?> adapter;

    public SpinnerAdapter<?> getAdapter() {
        return adapter;
    }

    @Override
    public void invalidateStyle() {

    }

    /*
     * Applies the current UI config until the view is detached
     */
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // takeUntil ends the subscription when the view detaches, so the returned Disposable need
        // not be kept. Each attach starts a new one.
        LDApp.getAppComponent().getBannerManager().getUiConfig()
                .doOnNext(this::applyStyling)
                .takeUntil(RxView.detaches(this))
                .subscribe();
    }

    public LDSpinner(Context context) {
        super(context);
    }

    public LDSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LDSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        // buildSpinnerExclusiveViews uses editText and the existing children, so it runs only
        // after the parent setup.
        super.init(attrs);
        // Typing is blocked, so the text changes only through setText calls made by setAdapter and
        // the adapter.
        super.disableInput(true);
        buildSpinnerExclusiveViews();

        // The spinner itself becomes the accessible node. It is announced as opening a popup, and
        // its click action carries a spinner-specific label.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        setFocusable(true);
        LDAccessibilityUtil.configureAccessibility(this, nodeInfo -> {
            nodeInfo.setCanOpenPopup(true);
            nodeInfo.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                getContext().getString(R.string.and_ld_spinner_acc_label)));
        });
    }

    private void dismissPopupWindow() {
        // The method can be called before the first show or after the popup has closed, and does
        // nothing in those cases.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    // Hides the child views from accessibility and overlays a transparent button on the text field that opens the dropdown
    private void buildSpinnerExclusiveViews() {
        // This loop only covers children that exist at this point. The arrow image and the overlay
        // button added later are hidden one by one.
        for (int i = 0; i < getChildCount(); i++) {
            // not important for accessibility because the overlay button takes the click
            getChildAt(i).setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        // add drop down arrow
        LDImageView image = addDrawableStart(R.drawable.ic_dropdown);
        image.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        // The minimum sizes come from the button dimension resources, so the arrow gets a
        // button-sized area.
        image.setMinimumWidth((int) getResources().getDimension(R.dimen.button_min_width));
        image.setMinimumHeight((int) getResources().getDimension(R.dimen.button_min_height));
        Button button = new Button(getContext());
        // MATCH_CONSTRAINT combined with all four edges connected to editText makes the button
        // cover exactly the text field.
        button.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintSet.MATCH_CONSTRAINT, ConstraintSet.MATCH_CONSTRAINT));
        button.setId(View.generateViewId());
        button.setBackground(ContextCompat.getDrawable(getContext(), pco.offers.R.color.transparent));
        button.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Setting the button default focusable to false
        button.setFocusable(false);
        addView(button);
        ConstraintSet set = new ConstraintSet();
        // clone copies the current constraints of every child, so applyTo keeps the existing
        // layout and only adds the button's edges.
        set.clone(this);
        set.connect(button.getId() ,ConstraintSet.TOP, editText.getId(), ConstraintSet.TOP, 0);
        set.connect(button.getId() ,ConstraintSet.LEFT, editText.getId(), ConstraintSet.LEFT, 0);
        set.connect(button.getId() ,ConstraintSet.BOTTOM, editText.getId(), ConstraintSet.BOTTOM, 0);
        set.connect(button.getId() ,ConstraintSet.RIGHT, editText.getId(), ConstraintSet.RIGHT, 0);
        set.applyTo(this);
        // The keyboard is hidden before the popup opens, since another field may still have it up.
        button.setOnClickListener(v -> {
            ((InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            showPopupWindow();
        });
    }

    private void showPopupWindow() {
        // The window is created once and reused, so these settings are applied only on the first
        // show. Being focusable lets the popup take key input.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupWindow.setElevation(4f);
            popupWindow.setOverlapAnchor(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
        }
        // New content is inflated on each show, so the rows match the adapter's current items and
        // the previous content is discarded.
        ViewGroup popupContent = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.widget_spinner_dropdown, null, true);
        ViewGroup root = popupContent.findViewById(R.id.root);
        for (View item : adapter.createViews(root)) {
            root.addView(item);
        }
        popupWindow.setContentView(popupContent);
        // Converting 0 dp always gives 0 px at any density, so both offsets are 0. Together with
        // setOverlapAnchor, the popup sits over the spinner, aligned to its end and top.
        float elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, getContext().getResources().getDisplayMetrics());
        popupWindow.showAsDropDown(this, (int) elevation, (int) elevation, Gravity.END | Gravity.TOP);
    }

    public <T> SpinnerAdapter<T> setAdapter(SpinnerAdapter<T> adapter) {
        // Changing the adapter clears the shown text and closes any open popup, so a selection
        // from the old adapter is not left on screen.
        this.adapter = adapter;
        setText("");
        dismissPopupWindow();
        return adapter;
    }

    @Override
    public void setWidgetState(ILDWidget.State state) {

    }

    public abstract static class SpinnerAdapter<T> {

        /**
         * setItems stores the caller's list reference as is, so later changes to that list show up
         * on the next popup.
         */
        protected List<T> items;

        public SpinnerAdapter() {
            items = new ArrayList<>();
        }

        public void setItems(List<T> items) {
            this.items = items;
        }

        public int getItemCount() {
            return items.size();
        }

        public abstract View createView(T item, ViewGroup parent);

        /**
         * Builds one view per item, in list order. parent is only passed on to createView, and
         * showPopupWindow attaches the views afterwards.
         */
        public List<View> createViews(ViewGroup parent) {
            List<View> views = new ArrayList<>();
            for (int i = 0; i < this.getItemCount(); i++) {
                views.add(this.createView(items.get(i), parent));
            }
            return views;
        }
    }

    public static class DefaultSpinnerAdapter<T, U extends DefaultSpinnerAdapter.IMenuItem<T>> extends SpinnerAdapter<U> {

        private final LDSpinner spinner;

        /**
         * Starts with an empty Optional, so a new subscriber immediately receives "nothing
         * selected", and after that the latest selection.
         */
        private BehaviorSubject<Optional<U>> itemClickedSubject = BehaviorSubject.createDefault(Optional.nill());
        public Observable<Optional<U>> selectedItem = itemClickedSubject.hide();

        public DefaultSpinnerAdapter(LDSpinner spinner) {
            super();
            this.spinner = spinner;
        }

        public Observable<Optional<U>> getSelectedItem() {
            return selectedItem;
        }

        /**
         * This overload leaves the current selection unchanged. Use the autoSet overload to select
         * the first item.
         */
        public void setItems(List<U> items) {
            super.setItems(items);
        }

        public void setItems(List<U> items, boolean autoSet) {
            super.setItems(items);
            // An empty list never auto-selects. For example, with items [A, B] and autoSet true, A
            // is selected and the spinner shows A's display value.
            if (!items.isEmpty() && autoSet) {
                setSelectedItemPosition(0);
            }
        }

        public void setSelectedItemPosition(int position) {
            // A position outside the list throws IndexOutOfBoundsException from List.get.
            setSelectedMenuItem(items.get(position));
        }

        public void setSelectedMenuItem(U menuItem) {
            // The selection is emitted before the text is updated and the popup is closed. Passing
            // null clears the text.
            itemClickedSubject.onNext(Optional.create(menuItem));
            spinner.setText(menuItem == null ? "" : menuItem.displayValue());
            spinner.dismissPopupWindow();
        }

        /**
         * Searches the items in order and compares each value with equals, so the first match
         * wins. For example, with values 1, 2 and 3, setSelectedItem(2) selects the second item,
         * while setSelectedItem(5) finds nothing and clears the selection.
         */
        public void setSelectedItem(T value) {
            for (IMenuItem<T> item : items) {
                if (item.getValue().equals(value)) {
                    // items is a List<U>, so every element that is found is a U, and the cast
                    // holds.
                    setSelectedMenuItem((U) item);
                    return;
                }
            }
            setSelectedMenuItem(null);
        }

        @Override
        public View createView(U item, ViewGroup parent) {
            // attachToRoot is false, so the row gets the parent's layout params but is added by
            // showPopupWindow.
            ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_spinner_item, parent, false);
            TextView title = root.findViewById(pco.offers.R.id.text);
            ImageView rightImage = root.findViewById(pco.offers.R.id.image);

            title.setText(item.displayValue());
            // Tapping a row selects it, which also updates the text and closes the popup.
            root.setOnClickListener(view -> {
                setSelectedMenuItem(item);
            });
            AccessibilityUtils.setClickAccessibility(root, parent.getContext()
                .getString(pco.offers.R.string.accessibility_action_select));

            // A drawable resource of -1 means the item has no image, and the image view is then
            // hidden.
            if (item.getDrawableRes() != -1) {
                rightImage.setImageDrawable(ContextCompat.getDrawable(parent.getContext(), item.getDrawableRes()));
            }
            rightImage.setVisibility(
                item.getDrawableRes() == -1 ? View.GONE : View.VISIBLE);
            return root;
        }

        public interface IMenuItem<T> {

            T getValue();

            int getDrawableRes();

            /**
             * By default the value's toString is used as the display text.
             */
            default String displayValue() {
                return getValue().toString();
            }

        }

        @Data
        public static class MenuItem<T> implements IMenuItem<T> {

            protected T value;
            protected int drawableRes;

            public MenuItem(T value, int drawableRes) {
                this.value = value;
                this.drawableRes = drawableRes;
            }
        }

    }
}
