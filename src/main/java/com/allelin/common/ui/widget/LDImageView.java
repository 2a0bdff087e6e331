/*
 * A themable image view that builds per-variant style sets (market, discount, hard discount,
 * default) from XML attributes and exposes them to the shared widget styling interfaces.
 * Construction runs init, which injects dependencies, parses the styles, applies a border and
 * binds the view to the banner manager. Later, applyStyling pushes tint and, for logo and hero
 * classes, a drawable from an IUiConfig chosen by the current image class. The nested Builder
 * creates views in code and forces an image class to be chosen before build.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDImageView;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;
import com.allelin.pcxcore.LDAccessibilityUtil;

public class LDImageView extends AppCompatImageView implements ILDImageView {

    private boolean _fromBuilder = false;
    private ImageClass _imageClass = ImageClass.IMAGE;
    /**
     * Replaced only by updateFromStyleSet, and only when the incoming style set carries a border.
     */
    private ILDWidget.Border border;

    /**
     * Variant style sets are filled only when the matching XML attribute is present, so they stay
     * null for views built in code.
     */
    private StyleSet marketStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    private StyleSet defaultStyleSet;
    private StyleSet snsStyleSet;
    private Integer _defaultDrawableRes = -1;

    /**
     * Field initializers run before any constructor body, so this lookup happens even in edit
     * mode, where init skips injection.
     */
    LDBannerViewManager bannerViewManager = LDApp.getAppComponent().getBannerViewManager();

    /**
     * Does not run init, so the builder can set the image class on the instance first and then
     * call init itself.
     */
    public LDImageView(@NonNull Context context, boolean fromBuilder) {
        super(context);
        _fromBuilder = fromBuilder;
    }

    public LDImageView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public LDImageView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Goes through the builder-flag constructor, which skips init, and then runs init with no
     * attributes, which gives the default image style.
     */
    public LDImageView(@NonNull Context context) {
        this(context, false);
        init(context, null);
    }

    @Override
    public StyleSet getMarketStyleSet() {
        return marketStyleSet;
    }

    @Override
    public StyleSet getDiscountStyleSet() {
        return discountStyleSet;
    }

    @Override
    public StyleSet getHardDiscountStyleSet() {
        return hardDiscountStyleSet;
    }

    @Override
    public StyleSet getDefaultStyleSet() {
        return defaultStyleSet;
    }

    @Override
    public StyleSet getSnsStyleSet() {
        return snsStyleSet;
    }

    private void init(@NonNull Context context, AttributeSet attrs) {
        // Skips dependency injection inside the layout editor preview, where the app component is
        // not set up.
        if (!isInEditMode()) {
            LDApp.getAppComponent().inject(this);
        }

        // With XML attributes, the default style set comes from the view's own attributes. Without
        // them, it falls back to StyleSet's built-in image default.
        if (attrs != null) {
            LDAccessibilityUtil.configureAccessibility(context, this, attrs, null);

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LDImageView);

            if (typedArray.hasValue(R.styleable.LDImageView_marketStyle)) {
                // The attribute holds a style resource id. That style is read against the same
                // LDImageView styleable, and its separate TypedArray is recycled right after
                // parsing.
                TypedArray styleTypedArray = context.obtainStyledAttributes(typedArray.getResourceId(R.styleable.LDImageView_marketStyle, -1), R.styleable.LDImageView);
                marketStyleSet = StyleSet.fromImageViewStyleArray(styleTypedArray, false);
                styleTypedArray.recycle();
            }

            if (typedArray.hasValue(R.styleable.LDImageView_discountStyle)) {
                TypedArray styleTypedArray = context.obtainStyledAttributes(typedArray.getResourceId(R.styleable.LDImageView_discountStyle, -1), R.styleable.LDImageView);
                discountStyleSet = StyleSet.fromImageViewStyleArray(styleTypedArray, false);
                styleTypedArray.recycle();
            }

            if (typedArray.hasValue(R.styleable.LDImageView_hardDiscountStyle)) {
                TypedArray styleTypedArray = context.obtainStyledAttributes(typedArray.getResourceId(R.styleable.LDImageView_hardDiscountStyle, -1), R.styleable.LDImageView);
                hardDiscountStyleSet = StyleSet.fromImageViewStyleArray(styleTypedArray, false);
                styleTypedArray.recycle();
            }

            // The view's own attributes are parsed with the flag set to true, unlike the variant
            // sets above.
            defaultStyleSet = StyleSet.fromImageViewStyleArray(typedArray, true);

            // Recycled only after every variant lookup, because each one reads a resource id from
            // this array.
            typedArray.recycle();
        } else {
            defaultStyleSet = StyleSet.getDefaultImageViewStyle();
        }

        // Runs in both branches, so attrs may be null here.
        applyBorder(this, attrs);

        bannerViewManager.bind(this, this);
    }

    @Override
    public LDBannerViewManager getBannerManager() {
        return bannerViewManager;
    }

    @Override
    public ImageClass getImageClass() {
        return _imageClass;
    }

    @Override
    public void setImageClass(@NonNull ImageClass imageClass) {
        _imageClass = imageClass;
    }

    @Override
    public void updateFromStyleSet(StyleSet styleSet) {
        // Null fields in the style set leave the current border and image class unchanged, so
        // partial style sets can be applied one after another.
        if (styleSet.getWidgetBorder() != null) {
            border = styleSet.getWidgetBorder();
        }
        if (styleSet.getWidgetImageClass() != null) {
            _imageClass = styleSet.getWidgetImageClass();
        }
    }

    @Override
    public void applyStyling(IUiConfig uiConfig) {
        applyStyleSet(uiConfig);
        // Tints are looked up by the current image class. LOGO_IMAGE, LOGO_IMAGE_KNOCKOUT and HERO
        // also swap the drawable below; any other class keeps its image.
        setImageTintList(uiConfig.getImageTints(getContext(), _imageClass));

        if (_imageClass == ImageClass.LOGO_IMAGE) {
            setImageResource(uiConfig.getLogoForLightBackground());
        }

        if (_imageClass == ImageClass.LOGO_IMAGE_KNOCKOUT) {
            setImageResource(uiConfig.getLogoForDarkBackground());
        }

        if (_imageClass == ImageClass.HERO) {
            setImageResource(uiConfig.getHomeHeroBackgroundImage());
        }
    }

    @Override
    public void setWidgetState(ILDWidget.State widgetState) {
        // not used
    }

    /**
     * Builder specific for the image view, ensures an image class is specified.
     */
    public static class Builder {

        /**
         * Returned by create, this exposes only withClass, so build cannot be reached until an
         * image class is given.
         */
        public interface ClassStep {
            BuildableStep withClass(@NonNull ImageClass imageClass);
        }

        public interface BuildableStep {
            LDImageView build();
        }


        public ClassStep create(@NonNull Context context) {
            return new Steps(context);
        }

        /**
         * A single instance serves both steps; withClass returns this same object typed as the
         * build step.
         */
        private static class Steps implements ClassStep, BuildableStep {
            private ImageClass imageClass;
            private Context context;

            private Steps(@NonNull Context context) {
                this.context = context;
            }

            @Override
            public BuildableStep withClass(@NonNull ImageClass imageClass) {
                this.imageClass = imageClass;
                return this;
            }

            @Override
            public LDImageView build() {
                // Sets the image class before init runs, then runs init with null attributes, so
                // the view gets the default image style.
                LDImageView view = new LDImageView(context, true);
                view._imageClass = imageClass;
                view.init(context, null);
                return view;
            }
        }
    }
}
