/*
 * A ConstraintLayout row that shows a label or an image, with an optional chevron, and draws a
 * border and dims its parts according to one of four states. init inflates the layout, binds the
 * three child views through ButterKnife, then reads the XML attributes and calls applyState.
 * setSelected, setEnabled and setAvailability each rewrite the state field and call applyState,
 * which sets clickability and alpha and then, through applyBorder, the background. The same state
 * field is read by getClicks, which drops clicks while the row is Disabled, and the label and
 * drawable setters each hide the other view.
 */
package com.allelin.pcx.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;

import io.reactivex.Observable;

import kotlin.Unit;

public class PcxSelectableItem extends ConstraintLayout {

    /**
     * Each state carries the background resource that applyBorder installs; the itemState
     * attribute is mapped by ordinal, so the order Enabled, Disabled, Selected, None stands for
     * XML values 0 to 3 and reordering the constants changes what a layout file selects.
     */
    private enum State {
        Enabled(R.drawable.pcx_selectable_item_border_enabled),
        Disabled(R.drawable.pcx_selectable_item_border_disabled),
        Selected(R.drawable.pcx_selectable_item_border_selected),
        /**
         * None uses a color resource instead of a border drawable; setBackgroundResource accepts
         * either, so the row is drawn with no visible border.
         */
        None(com.allelin.pcx.R.color.transparent);

        private int backgroundDrawableResId;

        State(int backgroundDrawableResId) {
            this.backgroundDrawableResId = backgroundDrawableResId;

        }

        public int getBackgroundDrawable() {
            return backgroundDrawableResId;
        }
    }

    /**
     * Also mapped from XML by ordinal: Button is 0 and Selectable is 1.
     */
    private enum Mode {
        Button,
        Selectable
    }

    private Mode mode;
    /**
     * Starts as Enabled so a row built in code has a defined state even though applyState has not
     * run.
     */
    private State state = State.Enabled;

    @BindView(R.id.tv_item_label) TextView itemLabel;
    @BindView(R.id.iv_item_drawable) ImageView itemDrawable;
    @BindView(R.id.iv_item_chevron) ImageView chevron;

    public PcxSelectableItem(Context context) {
        super(context);
        init(context, null);
    }

    public PcxSelectableItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PcxSelectableItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * This inflates the layout and binds the views first, so the attribute handling below can
     * touch the label, image and chevron. With no attributes (code construction), mode stays
     * unset, state stays Enabled and applyState is not run.
     */
    private void init (Context context, AttributeSet attrs) {
        inflate(context, R.layout.widget_pcx_selectable_item, this);
        ButterKnife.bind(this);

        // itemSelectMode and itemState are used directly as array indexes, so they must lie within
        // 0 to 1 and 0 to 3; anything else throws ArrayIndexOutOfBoundsException, while a missing
        // attribute falls back to Button and Enabled.
        if (attrs != null) {
            // read custom attributes.
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.PcxSelectableItem);

            // Set the mode.
            mode = Mode.values()[styledAttrs
                    .getInt(R.styleable.PcxSelectableItem_itemSelectMode, Mode.Button.ordinal())];

            // Set the state.
            state = State.values()[styledAttrs
                    .getInt(R.styleable.PcxSelectableItem_itemState, State.Enabled.ordinal())];

            // Enable/Disable the chevron.
            chevron.setVisibility(styledAttrs.getBoolean(R.styleable.PcxSelectableItem_itemShowChevron, false) ? VISIBLE : GONE);

            // Label text.
            if (styledAttrs.hasValue(R.styleable.PcxSelectableItem_itemLabel)) {
                itemLabel.setVisibility(VISIBLE);
                itemLabel.setText(styledAttrs.getText(R.styleable.PcxSelectableItem_itemLabel));
            } else {
                itemLabel.setVisibility(GONE);
            }

            // Drawable, optionally centered.
            if (styledAttrs.hasValue(R.styleable.PcxSelectableItem_itemDrawable)) {
                // Unlike the setters, XML can leave both label and drawable visible when both
                // attributes are given.
                itemDrawable.setVisibility(VISIBLE);
                itemDrawable.setImageDrawable(styledAttrs.getDrawable(R.styleable.PcxSelectableItem_itemDrawable));
                // This is the same FIT_CENTER or FIT_START choice that setDrawableAlignment makes
                // at runtime.
                itemDrawable.setScaleType(styledAttrs.getBoolean(R.styleable.PcxSelectableItem_itemScaleCenter, false)
                        ? ImageView.ScaleType.FIT_CENTER
                        : ImageView.ScaleType.FIT_START);
            } else {
                itemDrawable.setVisibility(GONE);
            }

            // Recycled only after every attribute is read, since the array may not be read once
            // recycled.
            styledAttrs.recycle();

            // Applies the XML state once; later only setSelected, setEnabled and setAvailability
            // reapply it.
            applyState();
        }
    }

    /**
     * Only Enabled and Selected leave the row clickable. The drawable drops to half opacity for
     * both Disabled and None, but the label and chevron only for Disabled, so after
     * setAvailability(true) the row is not clickable, its image is at 0.5, its label at 1 and its
     * background transparent.
     */
    private void applyState() {
        boolean isClickable = state != State.Disabled && state != State.None;
        setClickable(isClickable);

        itemDrawable.setAlpha(isClickable ? 1f : 0.5f);
        itemLabel.setAlpha(state == State.Disabled ? 0.5f : 1f);
        chevron.setAlpha(state == State.Disabled ? 0.5f : 1f);

        applyBorder();
    }

    private void applyBorder() {
        setBackgroundResource(state.getBackgroundDrawable());
    }

    /**
     * Only delegates; applyState calls it so clickability follows the state.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
    }

    /**
     * Showing the text hides the drawable, so after either setter the row holds a label or an
     * image but not both.
     */
    public void setItemLabel(String labelText) {
        itemLabel.setText(labelText);
        itemLabel.setVisibility(View.VISIBLE);
        itemDrawable.setVisibility(View.GONE);
    }

    /**
     * The resource and overload variants resolve through the view's Context and all end in
     * setItemDrawable(Drawable, String); those without a description pass null, which clears any
     * earlier content description.
     */
    public void setItemDrawable(@DrawableRes int drawableResId) {
        setItemDrawable(getContext().getDrawable(drawableResId), null);
    }

    public void setItemDrawable(@DrawableRes int drawableResId, @StringRes int contentDescriptionResId) {
        setItemDrawable(getContext().getDrawable(drawableResId), getContext().getString(contentDescriptionResId));
    }

    public void setItemDrawable(Drawable drawable, @StringRes int contentDescriptionResId) {
        setItemDrawable(drawable, getContext().getString(contentDescriptionResId));
    }

    public void setItemDrawable(Drawable drawable) {
        setItemDrawable(drawable, null);
    }

    /**
     * Hides the label; the scale type stays as set by XML or setDrawableAlignment.
     */
    public void setItemDrawable(Drawable drawable, String contentDescription) {
        itemDrawable.setImageDrawable(drawable);
        itemDrawable.setVisibility(View.VISIBLE);
        itemDrawable.setContentDescription(contentDescription);
        itemLabel.setVisibility(View.GONE);
    }

    /**
     * Selecting always wins, even over Disabled, and makes the row clickable; deselecting moves
     * only Selected back to Enabled, so setSelected(false) on a Disabled or None row leaves that
     * state.
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            state = State.Selected;
        } else {
            state = state == State.Selected 
                    ? State.Enabled
                    : state;
        }
        applyState();
    }

    /**
     * Either value overwrites any other state, so setEnabled(true) also clears Selected and None.
     */
    @Override
    public void setEnabled(boolean enabled) {
        state = enabled
                ? State.Enabled
                : State.Disabled;
        applyState();
    }


    /**
     * true moves the row to None, which is not clickable and has no border; false keeps the
     * current state instead of restoring one, so leaving None needs setEnabled or setSelected.
     */
    public void setAvailability(boolean available) {
        state = available
                ? State.None
                : state;
        applyState();
    }

    /**
     * The state is checked at each click, not at subscription. share lets several subscribers use
     * one underlying click listener, attached on the first subscription and removed when the last
     * one disposes.
     */
    public Observable<Unit> getClicks() {
        return RxView.clicks(this).filter(v -> state != State.Disabled).share();
    }

    /**
     * Only Gravity.START and Gravity.LEFT align the image to the start; any other value, such as
     * END, RIGHT or CENTER, centers it.
     */
    public void setDrawableAlignment(int alignment) {
        switch (alignment) {
            case Gravity.START:
            case Gravity.LEFT:
                itemDrawable.setScaleType(ImageView.ScaleType.FIT_START);
                break;

            default:
                itemDrawable.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
        }
    }
}
