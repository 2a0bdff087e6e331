/*
 * A full-screen alert configured through its Builder, which holds title, body, buttons, background
 * bitmap and flags. build copies these into a new dialog without creating any view. onCreate
 * inflates and binds the views, fills them, and turns the action list into buttons: side by side
 * for up to two, stacked for more. onAttachedToWindow can load a blurred background bitmap,
 * onStart hands the injected analytics manager to the caller's listener, and onShow starts
 * toggling the header and footer separators as the body scrolls.
 */
package com.allelin.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.di.modules.GlideApp;
import com.allelin.common.ui.utils.BlurTransformation;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.util.ButtonAction;
import com.allelin.pcxcore.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class LDGenericDialog extends AlertDialog implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener {

    /**
     * Called from onStart with the injected manager, so the caller decides what to record each
     * time the dialog starts.
     */
    public interface AnalyticsEventListener {
        void onStart(AnalyticsManager analyticsManager);
    }

    /*
     * Maximum number of buttons that will be placed horizontally
     * at the bottom of the alert. If more than 2 buttons are required
     * the buttons will be aligned vertically.
     */
    private static final int MAX_HORIZONTAL_BUTTONS = 2;

    /**
     * Length of the cross-fade used when the blurred background appears.
     */
    private static final int DEFAULT_ANIM_DURATION = 100; // ms

    private CharSequence title;
    private CharSequence body;
    /**
     * Shown only when body is null or empty; a non-empty body takes precedence.
     */
    private SpannableStringBuilder bodySpannableStringBuilder;
    private AnalyticsEventListener analyticsEventListener;
    private OnDismissListener onDismissListener;
    /**
     * Read only when blurred is true; if getValue() returns null, no background is loaded.
     */
    private Optional<Bitmap> bitmapBackground;
    private Boolean blurred;
    /**
     * Set by build, which defaults it to true; false makes onCreate block both outside touches and
     * the back key.
     */
    private Boolean dismissible;

    private boolean bodyBulletPointEnabled;
    private int bodyBulletPointGapWidth;

    /**
     * May be null when no action was added, in which case onCreate adds no buttons.
     */
    private List<ButtonAction> actions;
    @BindView(R.id.modal_background_image_view)
    ImageView backgroundImageView;
    @BindView(R.id.modal_title_text_view)
    LDTextView titleTextView;
    @BindView(R.id.modal_body_text_view)
    LDTextView bodyTextView;
    @BindView(R.id.modal_buttons_container)
    LinearLayout buttonsContainer;
    @BindView(R.id.header_separator)
    View headerSeparator;
    @BindView(R.id.footer_separator)
    View footerSeparator;
    @BindView(R.id.modal_scrollview)
    NestedScrollView scrollView;


    @Inject
    protected AnalyticsManager analyticsManager;

    public LDGenericDialog(Context context) {
        // The full-screen style is fixed; these bullet defaults match the Builder's, and build
        // overwrites them anyway.
        super(context, R.style.AppTheme_Widget_Dialog_Fullscreen);

        bodyBulletPointEnabled = false;
        bodyBulletPointGapWidth = 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_generic);
        // Must follow setContentView so the bound ids resolve within the dialog's content.
        ButterKnife.bind(this);

        // Fills analyticsManager; onStart skips the analytics call if it is null.
        LDApp.getAppComponent().inject(this);

        if (!dismissible) {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
        // The dialog listens to its own dismiss and show events; dismissal is forwarded to the
        // Builder's listener.
        setOnDismissListener(this);
        setOnShowListener(this);
        addModalActions(actions);

        bodyTextView.setBulletPointEnabled(this.bodyBulletPointEnabled);
        bodyTextView.setBulletPointGapWidth(bodyBulletPointGapWidth);

        // Example: with body set to "" and a span given, the span is shown; with body "Hi", "Hi"
        // is shown and the span is ignored.
        if (!TextUtils.isEmpty(body)) {
            bodyTextView.setText(body);
        } else {
            bodyTextView.setText(bodySpannableStringBuilder);
        }

        // A null or empty title hides the title view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The bitmap goes through Glide with the blur transformation, no disk caching and a 100 ms
        // cross-fade into the background image view.
        if (this.blurred && bitmapBackground.getValue() != null) {
            // Create RequestOptions for Glide
            RequestOptions requestOptions = new RequestOptions()
                    .transform(BlurTransformation.getSSTransformation(getContext()));

            // Load image with Glide and apply blur transformation
            GlideApp.with(getContext())
                    .load(bitmapBackground.getValue())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade(DEFAULT_ANIM_DURATION))
                    .into(backgroundImageView);

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The call is skipped unless both a listener and a manager are present.
        if (this.analyticsEventListener != null && this.analyticsManager != null) this.analyticsEventListener.onStart(this.analyticsManager);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Sets the separators once for the starting position, then updates them on every scroll.
        // The cast selects View's listener type, because NestedScrollView also declares its own
        // setOnScrollChangeListener overload.
        updateScrollViewSeparators(scrollView.getScrollY());
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateScrollViewSeparators(scrollY));
    }

    private void updateScrollViewSeparators(int scrollY) {
        // The header separator is visible only after the content has scrolled away from the top.
        headerSeparator.setVisibility(scrollY == 0 ? View.INVISIBLE : View.VISIBLE);
        // diff is the distance from the bottom of the visible area to the bottom of the last
        // child. Example: a child ending at 900 px in a 600 px view scrolled to 300 gives 900 -
        // (600 + 300) = 0, so the footer separator is hidden.
        int diff = (scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
        footerSeparator.setVisibility(diff != 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void addModalActions(List<ButtonAction> actions) {
        if (actions == null || actions.isEmpty()) {
            return;
        }
        final int buttonWidth;
        final int orientation;
        // Example: two actions give a horizontal row with centered text and MATCH_PARENT height;
        // three stack vertically with WRAP_CONTENT height and text aligned to the end.
        if (actions.size() > MAX_HORIZONTAL_BUTTONS) {
            orientation = LinearLayout.VERTICAL;
            buttonWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            orientation = LinearLayout.HORIZONTAL;
            buttonWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        buttonsContainer.setOrientation(orientation);

        final int gravity = orientation == LinearLayout.HORIZONTAL ? Gravity.CENTER : Gravity.END | Gravity.CENTER_VERTICAL;
        int id = 0;
        for (final ButtonAction action : actions) {
            final LDButton button = (LDButton) LayoutInflater.from(getContext()).inflate(R.layout.include_modal_cta_button, buttonsContainer, false);
            button.setText(action.getTitle());

            button.setGravity(gravity);

            // Ids count up from 0 in list order, so each button's id is unique within this
            // container.
            button.setId(id++);
            button.invalidateStyle();
            if (orientation == LinearLayout.VERTICAL) {
                int paddingDP = 16;
                // In a vertical stack, 16 dp of right padding is converted to pixels for the
                // current density; at density 2.0 that is 32 px.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDP, getContext().getResources().getDisplayMetrics());
                button.setPadding(button.getPaddingLeft(), button.getPaddingTop(), padding, button.getPaddingBottom());
            }

            // The action's listener runs first when present, then the dialog always dismisses.
            button.setOnClickListener(v -> {
                if (action.getListener() != null) {
                    action.getListener().onClick(button);
                }
                dismiss();
            });
            // Width wraps the content; buttonWidth is applied as the height.
            buttonsContainer.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, buttonWidth));
        }
        buttonsContainer.setVisibility(View.VISIBLE);
        buttonsContainer.invalidate();
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private CharSequence title;
        private CharSequence body;
        private SpannableStringBuilder bodySpannableStringBuilder;
        private AnalyticsEventListener analyticsEventListener;
        private OnDismissListener onDismissListener;
        private List<ButtonAction> actions;
        /**
         * Defaults: no background, not blurred, dismissible, bullets off with a gap width of 2.
         */
        private Optional<Bitmap> bitmapBackground = Optional.None.INSTANCE;
        private Boolean blurred = false;
        private Boolean dismissable = true;
        private Context context;

        private boolean bodyBulletPointEnabled = false;
        private int bodyBulletPointGapWidth = 2;


        Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleResId) {
            // Resource overloads resolve the string at once with the Builder's context.
            return title(context.getString(titleResId));
        }

        public Builder body(CharSequence body) {
            this.body = body;
            return this;
        }

        public Builder body(int bodyResId) {
            return body(context.getString(bodyResId));
        }

        /**
         * Stored apart from body; onCreate uses it only when body is null or empty.
         */
        public Builder body(SpannableStringBuilder bodyText) {
            this.bodySpannableStringBuilder = bodyText;
            return this;
        }

        public Builder analyticsEventListener(AnalyticsEventListener analyticsEventListener) {
            this.analyticsEventListener = analyticsEventListener;
            return this;
        }

        public Builder onDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder actions(Collection<ButtonAction> actions) {
            // Copies the collection and replaces any actions added earlier; passing null throws.
            this.actions = new ArrayList<>(actions);
            return this;
        }

        /**
         * Appends in call order and creates the list on first use.
         */
        public Builder action(ButtonAction action) {
            if (this.actions == null) {
                this.actions = new ArrayList<>();
            }
            this.actions.add(action);
            return this;
        }

        public Builder bitmapBackground(Optional<Bitmap> bitmapBackground){
            this.bitmapBackground = bitmapBackground;
            return this;
        }

        public Builder blurred(Boolean blurred){
            this.blurred = blurred;
            return this;
        }

        public Builder dismissible(Boolean dismissable){
            this.dismissable = dismissable;
            return this;
        }
        public Builder setBodyBulletPointEnabled(boolean bodyBulletPointEnabled) {
            this.bodyBulletPointEnabled = bodyBulletPointEnabled;
            return this;
        }

        public Builder setBodyBulletPointGapWidth(int bodyBulletPointGapWidthPx) {
            // Handed unchanged to the body text view in onCreate.
            this.bodyBulletPointGapWidth = bodyBulletPointGapWidthPx;
            return this;
        }

        /**
         * Only copies settings; the views are created later in onCreate. The actions list is
         * passed by reference, so action calls made on this Builder after build still change the
         * dialog's list until onCreate reads it.
         */
        public LDGenericDialog build() {
            LDGenericDialog dialog = new LDGenericDialog(context);
            dialog.title = this.title;
            dialog.body = this.body;
            dialog.bodySpannableStringBuilder = this.bodySpannableStringBuilder;
            dialog.analyticsEventListener = this.analyticsEventListener;
            dialog.onDismissListener = this.onDismissListener;
            dialog.actions = this.actions;
            dialog.bitmapBackground = this.bitmapBackground;
            dialog.blurred = this.blurred;
            dialog.dismissible = this.dismissable;
            dialog.bodyBulletPointEnabled = this.bodyBulletPointEnabled;
            dialog.bodyBulletPointGapWidth = this.bodyBulletPointGapWidth;
            return dialog;
        }
    }
}
