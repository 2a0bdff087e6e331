/*
 * Maps abstract widget roles (named colors, text classes, toolbar, button, image and input kinds)
 * to Android resource ids, color state lists and state-list drawables for the market theme. Two
 * flags read from shared preferences choose the source. When the stylesheet flag is on, most
 * colors, fonts and sizes come from a StyleSheet, and the branding flag picks PCX or MARKET as
 * that StyleSheet. Otherwise fixed R.color, R.font and R.dimen ids are returned. Nearly every
 * public method routes through getColor or getColorDisabled, so edits there reach most widgets.
 * Most int results are resource ids that callers, or the Context-taking methods here, resolve with
 * ContextCompat.
 */
package com.allelin.cnc.config.theme.market;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import androidx.core.content.ContextCompat;

import ca.allelin.pizazz.IColorStyleSheet;
import ca.allelin.pizazz.ITextStyleSheet;
import ca.allelin.pizazz.StyleSheet;
import ca.allelin.pizazz.component.stylesheet.StyleSheetType;

import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDBaseToolbar;
import com.allelin.common.ui.widget.interfaces.ILDButton;
import com.allelin.common.ui.widget.interfaces.ILDConstraintLayout;
import com.allelin.common.ui.widget.interfaces.ILDDrawerBackgroundView;
import com.allelin.common.ui.widget.interfaces.ILDFloatingActionButton;
import com.allelin.common.ui.widget.interfaces.ILDImageView;
import com.allelin.common.ui.widget.interfaces.ILDInputWidget;
import com.allelin.common.ui.widget.interfaces.ILDSnackbar;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget.TextClass;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget.TextStyle;
import com.allelin.common.ui.widget.interfaces.ILDTooltipLayout;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget.State;
import com.allelin.common.ui.widget.interfaces.ILDWidget.WidgetColor;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.StringUtils;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Configuration for all UI properties.
 */
public abstract class MarketUiConfig implements IUiConfig {

    /**
     * Filled by the injection call in the constructor, so it is null until that call returns.
     */
    @Inject
    LDRxPreferences preferences;

    /**
     * Both flags start false and are overwritten from preferences in the constructor, then kept
     * current by the listener.
     */
    private boolean useStyleSheets = false;
    private boolean usePcxBranding = false;
    /**
     * Kept in a field so the listener stays reachable as long as this config does, because
     * SharedPreferences holds registered listeners only weakly. A lambda stored nowhere else could
     * be collected and silently stop updating the flags.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    //region Private
    public MarketUiConfig() {
        // Must run before anything else in the constructor, since every following line
        // dereferences the injected preferences.
        LDApp.getAppComponent().inject(this);
        // The callback receives the changed key and reads its new value, defaulting to false. Keys
        // other than the two flags are ignored. Because the literal is the receiver of equals, a
        // null key matches neither branch.
        preferenceListener = (sharedPrefs, s) -> {
            if ("use_stylesheets".equals(s)) {
                useStyleSheets = sharedPrefs.getBoolean(s, false);
            }
            if ("pcx_branding".equals(s)) {
                usePcxBranding = sharedPrefs.getBoolean(s, false);
            }
        };
        // The listener is registered before the initial reads. A change landing between the two
        // steps is therefore seen either by the listener or by the reads below.
        preferences.getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceListener);

        // Seeds both flags with their current stored values. A missing key reads as false, which
        // selects the fixed resource path and the MARKET stylesheet.
        useStyleSheets = preferences.getSharedPreferences().getBoolean("use_stylesheets", false);
        usePcxBranding = preferences.getSharedPreferences().getBoolean("pcx_branding", false);
    }

    /**
     * Evaluated on every call rather than cached, so flipping the branding preference changes the
     * next lookup without rebuilding this object.
     */
    private StyleSheet styleSheet() {
        return (this.usePcxBranding) ? StyleSheetType.PCX.getStyleSheet() : StyleSheetType.MARKET.getStyleSheet();
    }

    /**
     * Color half of whichever stylesheet the branding flag currently selects.
     */
    private IColorStyleSheet colorStyleSheet() {
        return styleSheet().getColorStyleSheet();
    }

    /**
     * Text half of the current stylesheet; feeds font and size lookups when the stylesheet flag is
     * on.
     */
    private ITextStyleSheet textStyleSheet() {
        return styleSheet().getTextStyleSheet();
    }
    //endregion

    //region Public
    @Override
    public int getBackgroundColor() {
        // Goes through getColor, so the result follows the stylesheet flag like every other named
        // color.
        return getColor(WidgetColor.BackgroundGrey);
    }

    @Override
    public int getRatingBarProgressBackgroundTintColor() {
        return getColor(WidgetColor.MutedGrey);
    }

    @Override
    public int getRatingBarProgressTintColor() {
        return getColor(WidgetColor.Light);
    }

    @Override
    public int getBottomNavBackgroundColor() {
        // Either branch yields a color resource id; only its source depends on the stylesheet
        // flag.
        return (this.useStyleSheets) ? this.colorStyleSheet().getWhite() : R.color.global_white;
    }

    @Override
    public int getNavDrawerBackgroundColor(ILDDrawerBackgroundView.Section section) {
        if (this.useStyleSheets) {
            // The top section of the drawer is transparent in both modes. Every other section gets
            // the navigation background color.
            return (section == ILDDrawerBackgroundView.Section.Top) ? this.colorStyleSheet().getTransparent() : this.colorStyleSheet().getBackgroundNav();
        } else {
            return (section == ILDDrawerBackgroundView.Section.Top) ? R.color.global_transparent : R.color.global_black_translucent;
        }
    }

    @Override
    public int getColorForConstraintLayoutClass(ILDConstraintLayout.LayoutClass layoutClass) {
        // Only Primary has its own mapping; every other layout class falls back to the LightBlack
        // named color.
        switch (layoutClass) {
            case Primary:
                return (this.useStyleSheets) ? this.colorStyleSheet().getWhite() : R.color.global_backgroundColor;
            default:
                return getColor(WidgetColor.LightBlack);
        }
    }

    @Override
    public StateListDrawable getCartButtonBackgrounds(Context context) {
        StateListDrawable drawable = new StateListDrawable();
        // A negated attribute means the state is absent. StateListDrawable uses the first entry
        // that matches, and these two entries are mutually exclusive. Unselected shows the cart
        // icon; selected shows a flat fill of the resolved Primary color.
        drawable.addState(new int[]{-android.R.attr.state_selected}, ContextCompat.getDrawable(context, R.drawable.ic_product_tile_cart));
        drawable.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(ContextCompat.getColor(context, getColor(WidgetColor.Primary))));
        return drawable;
    }

    @Override
    public HashMap<State, Integer> getFloatingButtonBackgroundColors(ILDFloatingActionButton.FABClass fabClass) {
        HashMap<State, Integer> colorHashMap = new HashMap<>();
        // State.None is preset to Transparent, so a class with no case below keeps a transparent
        // fill. Each case then overwrites the same key, and the map only ever holds that one key.
        colorHashMap.put(State.None, getColor(WidgetColor.Transparent));

        switch (fabClass) {
            case Primary:
            case Standard:
                colorHashMap.put(State.None, getColor(WidgetColor.Primary));
                break;
            case Secondary:
                colorHashMap.put(State.None, getColor(WidgetColor.Tertiary));
                break;
            case Light:
                colorHashMap.put(State.None, getColor(WidgetColor.Light));
                break;
        }

        return colorHashMap;
    }

    @Override
    public int getTooltipColor(ILDTooltipLayout.TooltipClass tooltipClass) {
        switch (tooltipClass) {
        }

        // Every tooltip class gets the Primary color.
        return getColor(WidgetColor.Primary);
    }

    @Override
    public ColorStateList getSwitchThumbColors(Context context) {
        // Unchecked thumbs use BackgroundGrey and checked thumbs use Primary. getColor yields
        // resource ids, and ContextCompat turns each into an ARGB value for the list.
        return new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}},
                new int[]{
                        ContextCompat.getColor(context, getColor(WidgetColor.BackgroundGrey)),
                        ContextCompat.getColor(context, getColor(WidgetColor.Primary))
                }
        );
    }

    @Override
    public ColorStateList getSwitchTrackColors(Context context) {
        // The track uses getColorDisabled, whose semitransparent ids do not depend on the
        // stylesheet flag. The track therefore keeps the fixed market colors even when the thumb
        // follows a stylesheet.
        return new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}},
                new int[]{
                        ContextCompat.getColor(context, getColorDisabled(WidgetColor.MutedGrey)),
                        ContextCompat.getColor(context, getColorDisabled(WidgetColor.Primary))
                }
        );
    }

    @Override
    public ColorStateList getImageTints(Context context, ILDImageView.ImageClass imageClass) {
        // A state set of int[0] matches every state, so each single-entry list gives one tint
        // regardless of widget state.
        switch (imageClass) {
            case PRIMARY:
                return new ColorStateList(
                        new int[][]{new int[0]},
                        new int[]{ContextCompat.getColor(context, getColor(WidgetColor.Primary))}
                );
            case MUTED:
                return new ColorStateList(
                        new int[][]{new int[0]},
                        new int[]{ContextCompat.getColor(context, getColor(WidgetColor.MutedGrey))}
                );
            // The only stateful image tint: unselected icons are Dark and the selected icon is
            // Tertiary.
            case BOTTOM_NAV_ICON:
                return new ColorStateList(
                        new int[][]{new int[]{-android.R.attr.state_selected}, new int[]{android.R.attr.state_selected}},
                        new int[]{ContextCompat.getColor(context, getColor(WidgetColor.Dark)), ContextCompat.getColor(context, getColor(WidgetColor.Tertiary))}
                );
            case LIGHT:
                return new ColorStateList(
                        new int[][]{new int[0]},
                        new int[]{ContextCompat.getColor(context, getColor(WidgetColor.Light))} // light
                );
            case PDP_SAFETY:
                return new ColorStateList(
                        new int[][]{new int[0]},
                        new int[]{ContextCompat.getColor(context, getColor(WidgetColor.Primary))} // Primary
                );
            case DARK_GREY:
                return new ColorStateList(
                        new int[][]{new int[0]},
                        new int[]{ContextCompat.getColor(context, getColor(WidgetColor.DarkGrey))} // DARK_GREY
                );
        }

        // Reached for any image class without a case above, so callers must accept a null tint.
        return null;
    }

    @Override
    public int getInputBackground(ILDInputWidget.InputClass inputClass) {
        // The meaning of the returned id depends on the class. Search yields a color id
        // (Transparent), while every other class yields a drawable id.
        switch (inputClass) {
            case Search:
                return getColor(WidgetColor.Transparent);
        }

        return R.drawable.loblaws_input_background;
    }

    @Override
    public Drawable getInputBackgroundDrawable(final ILDInputWidget widget, final Context context, final ILDWidget.Border border) {
        Resources res = context.getResources();
        // Search inputs get no background drawable at all; callers receive null.
        switch (widget.getType()) {
            case Search:
                return null;
        }

        // The normal state uses the drawable built for the border passed in. The error state uses
        // a fixed resource that ignores that border.
        Drawable normalDrawable = createBorder(context, border);
        Drawable errorDrawable = res.getDrawable(R.drawable.background_input_error, null);

        // Build the background drawable as a selector.
        StateListDrawable drawable = new StateListDrawable();
        // The error entry must come before the wildcard. WILD_CARD matches every state, so listing
        // it first would hide the error drawable.
        drawable.addState(new int[]{R.attr.state_error}, errorDrawable);
        drawable.addState(StateSet.WILD_CARD, normalDrawable);

        return drawable;
    }

    @Override
    public int getStatusBarColor() {
        // The status bar uses the same black as the Dark named color in both modes.
        return (this.useStyleSheets) ? this.colorStyleSheet().getBlack() : R.color.market_black;
    }

    @Override
    public int getTabIndicatorColor() {
        return getColor(WidgetColor.Tertiary);
    }

    @Override
    public StateListDrawable getToggleButtonBackground(Context context) {
        StateListDrawable drawable = new StateListDrawable();
        // Unchecked toggles use a fixed drawable; checked toggles use a flat fill of the resolved
        // Primary color.
        drawable.addState(
                new int[]{-android.R.attr.state_checked},
                ContextCompat.getDrawable(context, R.drawable.bg_unchecked_toggle_button)
        );
        drawable.addState(
                new int[]{android.R.attr.state_checked},
                new ColorDrawable(ContextCompat.getColor(context, getColor(WidgetColor.Primary)))
        );
        return drawable;
    }

    @Override
    public ColorStateList getToggleButtonForegroundColor(Context context) {
        // One Light foreground for every state, so checked and unchecked toggles differ only by
        // background.
        return new ColorStateList(
                new int[][]{new int[0]},
                new int[]{ContextCompat.getColor(context, getColor(WidgetColor.Light))}
        );
    }

    @Override
    public int getCartFooterTextColor() {
        // The fixed path uses a different white id than the Light named color in getColor.
        return (this.useStyleSheets) ? this.colorStyleSheet().getWhite() : R.color.white;
    }

    @Override
    public int getColor(WidgetColor color) {
        // Tertiary maps to the stylesheet's first tertiary entry. The two SS blues return fixed
        // ids in both branches. CartCheckoutButton and None have no case in this branch, so they
        // fall through to the final return.
        if (this.useStyleSheets) {
            switch (color) {
                case Primary:
                    return this.colorStyleSheet().getPrimary();
                case Secondary:
                    return this.colorStyleSheet().getSecondary();
                case Tertiary:
                    return this.colorStyleSheet().getTertiary1();
                case Dark:
                    return this.colorStyleSheet().getBlack();
                case LightBlack:
                    return this.colorStyleSheet().getLightBlack();
                case Light:
                    return this.colorStyleSheet().getWhite();
                case DarkGrey:
                    return this.colorStyleSheet().getDarkGrey();
                case MutedGrey:
                    return this.colorStyleSheet().getMutedGrey();
                case LightGrey:
                    return this.colorStyleSheet().getLightGrey();
                case Transparent:
                    return this.colorStyleSheet().getTransparent();
                case BackgroundGrey:
                    return this.colorStyleSheet().getBackgroundGrey();
                case SSPrimaryBlue:
                    return R.color.ss_primary_blue;
                case SSSecondaryBlue:
                    return R.color.ss_secondary_blue;
            }
        } else {
            // Fixed market palette. Only this branch maps CartCheckoutButton, to
            // global_red_orange.
            switch (color) {
                case Primary:
                    return R.color.market_green;
                case Secondary:
                    return R.color.market_red;
                case Tertiary:
                    return R.color.market_red_orange;
                case LightGrey:
                    return R.color.market_light_grey;
                case BackgroundGrey:
                    return R.color.market_background_grey;
                case DarkGrey:
                    return R.color.market_dark_grey;
                case MutedGrey:
                    return R.color.market_muted_grey;
                case Dark:
                    return R.color.market_black;
                case LightBlack:
                    return R.color.market_light_black;
                case Light:
                    return R.color.market_white;
                case Transparent:
                    return R.color.transparent;
                case SSPrimaryBlue:
                    return R.color.ss_primary_blue;
                case SSSecondaryBlue:
                    return R.color.ss_secondary_blue;
                case CartCheckoutButton:
                    return R.color.global_red_orange;
            }
        }

        // Fallback for any color without a case in the active branch. For example, with the
        // stylesheet flag on, CartCheckoutButton reaches here, while with it off the same color
        // returns global_red_orange.
        return R.color.global_hotpink;
    }

    @Override
    public int getColorDisabled(WidgetColor color) {
        // Ignores both flags and always returns fixed semitransparent ids. Transparent maps to the
        // plain transparent id; CartCheckoutButton and None reach the fallback.
        switch (color) {
            case Primary:
                return R.color.market_green_semitransparent;
            case Secondary:
                return R.color.market_red_semitransparent;
            case Tertiary:
                return R.color.market_red_orange_semitransparent;
            case LightGrey:
                return R.color.market_light_grey_semitransparent;
            case BackgroundGrey:
                return R.color.market_background_grey_semitransparent;
            case DarkGrey:
                return R.color.market_dark_grey_semitransparent;
            case MutedGrey:
                return R.color.market_muted_grey_semitransparent;
            case Dark:
                return R.color.market_black_semitransparent;
            case LightBlack:
                return R.color.market_light_black_semitransparent;
            case Light:
                return R.color.market_white_semitransparent;
            case SSPrimaryBlue:
                return R.color.ss_primary_blue_semitransparent;
            case SSSecondaryBlue:
                return R.color.ss_secondary_blue_semitransparent;
            case Transparent:
                return R.color.transparent;
        }

        return R.color.global_hotpink;
    }

    @Override
    public int getTextFont(TextClass textClass, TextStyle style) {
        if (this.useStyleSheets) {
            // The font comes from the text stylesheet entry for this class and style, so both
            // arguments matter on this path.
            return this.getTextStyle(this.textStyleSheet(), textClass, style).getFont();
        } else {
            // On the fixed path only the style chooses the font; the text class is not consulted.
            // Any style without a case uses universe_cn.
            switch (style) {
                case Oblique:
                    return R.font.universe_oblcn;
                case Bold:
                    return R.font.universe_boldcn;
                case Alternate:
                    return R.font.universe_ultracn;
            }
            return R.font.universe_cn;
        }
    }

    @Override
    public HashMap<State, Integer> getTextColors(TextClass textClass, WidgetColor color) {
        // NavBar and NavTab ignore the color argument and also add a Selected entry. Every other
        // class gets only State.None, set to the caller's color.
        HashMap<State, Integer> colorHashMap = new HashMap<>();

        switch (textClass) {
            case NavBar:
                colorHashMap.put(State.None, getColor(WidgetColor.Dark));
                colorHashMap.put(State.Selected, getColor(WidgetColor.Tertiary));
                break;
            case NavTab:
                colorHashMap.put(State.None, getColor(WidgetColor.Light));
                colorHashMap.put(State.Selected, getColor(WidgetColor.Light));
                break;
            case None:
            case NavTitle:
            default:
                colorHashMap.put(State.None, getColor(color));
                break;
        }

        return colorHashMap;
    }

    @Override
    public int getTextSize(TextClass textClass) {
        if (this.useStyleSheets) {
            // Sizes are always taken from the Bold style entry, so on this path a class has one
            // size whatever style the text uses.
            return this.getTextStyle(this.textStyleSheet(), textClass, TextStyle.Bold).getFontSize();
        } else {
            // NavBar is sized by bottom_navigation_text_size rather than a ts_market dimension.
            // Body1 and any unlisted class share the body 1 size.
            switch (textClass) {
                case Header1:
                    return R.dimen.ts_market_header_1;
                case Header2:
                    return R.dimen.ts_market_header_2;
                case Header3:
                    return R.dimen.ts_market_header_3;
                case Header4:
                    return R.dimen.ts_market_header_4;
                case Label1:
                    return R.dimen.ts_market_label_1;
                case Label2:
                    return R.dimen.ts_market_label_2;
                case Label3:
                    return R.dimen.ts_market_label_3;
                case Label4:
                    return R.dimen.ts_market_label_4;
                case Label5:
                    return R.dimen.ts_market_label_5;
                case Label6:
                    return R.dimen.ts_market_label_6;
                case Value1:
                    return R.dimen.ts_market_value_1;
                case Value2:
                    return R.dimen.ts_market_value_2;
                case Value3:
                    return R.dimen.ts_market_value_3;
                case Value4:
                    return R.dimen.ts_market_value_4;
                case Input1:
                    return R.dimen.ts_market_input_1;
                case Input2:
                    return R.dimen.ts_market_input_2;
                case Body2:
                    return R.dimen.ts_market_body_2;
                case CTA:
                    return R.dimen.ts_market_cta;
                case Link1:
                    return R.dimen.ts_market_link_1;
                case Link2:
                    return R.dimen.ts_market_link_2;
                case Link3:
                    return R.dimen.ts_market_link_3;
                case NavTitle:
                    return R.dimen.ts_market_nav_title;
                case NavTab:
                    return R.dimen.ts_market_nav_tab;
                case NavBar:
                    return R.dimen.bottom_navigation_text_size;
                case Body1:
                default:
                    return R.dimen.ts_market_body_1;
            }
        }


    }

    @Override
    public StringUtils.Casing getTextCasing(TextClass textClass) {
        // Headers, calls to action, links, navigation tabs and bars, and labels 4, 5 and 6 are
        // upper-cased. Every other class keeps its text as written.
        switch (textClass) {
            case Header1:
            case Header2:
            case Header3:
            case Header4:
            case Label4:
            case Label6:
            case CTA:
            case Link1:
            case Link2:
            case Link3:
                return StringUtils.Casing.UpperCase;

            case Label1:
            case Label2:
            case Label3:
                return StringUtils.Casing.None;

            case Label5:
                return StringUtils.Casing.UpperCase;

            case NavTab:
            case NavBar:
                return StringUtils.Casing.UpperCase;
            case None:
            case Value1:
            case Value2:
            case Value3:
            case Value4:
            case Input1:
            case Input2:
            case Body1:
            case Body2:
            case NavTitle:
            default:
                return StringUtils.Casing.None;
        }
    }

    @Override
    public ColorStateList getButtonForegroundColorList(Context context, WidgetColor color) {
        // For Primary, Tertiary and Secondary, unselected text always takes the stylesheet's
        // black, whichever way the stylesheet flag is set. Selected text takes the color from
        // getColor, which does follow the flag.
        switch (color) {
            case Primary:
                return new ColorStateList(new int[][]{
                        new int[]{-android.R.attr.state_selected},
                        new int[]{android.R.attr.state_selected}
                },
                        new int[]{
                                ContextCompat.getColor(context, this.colorStyleSheet().getBlack()),
                                ContextCompat.getColor(context, getColor(color))
                        });
            case Tertiary:
                return new ColorStateList(new int[][]{
                        new int[]{-android.R.attr.state_selected},
                        new int[]{android.R.attr.state_selected}
                },
                        new int[]{
                                ContextCompat.getColor(context, this.colorStyleSheet().getBlack()),
                                ContextCompat.getColor(context, getColor(color))
                        });
            case Secondary:
                return new ColorStateList(new int[][]{
                        new int[]{-android.R.attr.state_selected},
                        new int[]{android.R.attr.state_selected}
                },
                        new int[]{
                                ContextCompat.getColor(context, this.colorStyleSheet().getBlack()),
                                ContextCompat.getColor(context, getColor(color))
                        });
            // Every other color gets a single foreground for all states.
            case Dark:
            case Light:
            default:
                return new ColorStateList(new int[][]{new int[0]},
                        new int[]{ContextCompat.getColor(context, getColor(color))});
        }
    }

    @Override
    public int getButtonBorderColor(Context context, ILDButton.ButtonClass buttonClass) {
        // Unlike most methods here, the result is already a resolved ARGB value, not a resource
        // id. Every button class gets the same muted grey.
        if (this.useStyleSheets) {
            return ContextCompat.getColor(context, this.colorStyleSheet().getMutedGrey());
        } else {
            return ContextCompat.getColor(context, R.color.global_muted_grey);
        }
    }

    @Override
    public StateListDrawable getButtonBackgrounds(Context context, WidgetColor color) {
        // Set the background color for the enabled and disabled states
        StateListDrawable drawable = new StateListDrawable();
        // Relies on the custom form-enabled state being reported by the widget. For example,
        // Primary with the stylesheet flag off gives market_green when enabled and
        // market_green_semitransparent when not.
        drawable.addState(new int[]{R.attr.state_form_enabled}, new ColorDrawable(ContextCompat.getColor(context, getColor(color))));
        drawable.addState(new int[]{-R.attr.state_form_enabled}, new ColorDrawable(ContextCompat.getColor(context, getColorDisabled(color))));
        return drawable;
    }

    @Override
    public int getBackgroundColorForStepper() {
        // The stepper background uses the Secondary named color.
        return getColor(WidgetColor.Secondary);
    }

    @Override
    public ILDButton.ButtonClass getButtonClassForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass) {
        switch (toolbarClass) {
        }

        // Every toolbar class maps to the Flat button class.
        return ILDButton.ButtonClass.Flat;
    }

    @Override
    public int getToolbarBackgroundColor(ILDBaseToolbar.ToolbarClass toolbarClass) {
        // Transparent and Alternate toolbars share the transparent background; Dark and any
        // unlisted class get Dark.
        switch (toolbarClass) {
            case Light:
                return getColor(WidgetColor.Light);
            case Transparent:
            case Alternate:
                return getColor(WidgetColor.Transparent);
            case Dark:
            default:
                return getColor(WidgetColor.Dark);
        }
    }

    @Override
    public ILDTextWidget.TextClass getTextClassForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass) {
        switch (toolbarClass) {
        }

        // Every toolbar class uses the NavTitle text class.
        return ILDTextWidget.TextClass.NavTitle;
    }

    @Override
    public WidgetColor getTextColorForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass) {
        // Light toolbars get Dark text to pair with the Light background from
        // getToolbarBackgroundColor; every other class gets Light text.
        switch (toolbarClass) {
            case Light:
                return WidgetColor.Dark;
        }

        return WidgetColor.Light;
    }

    @Override
    public TextStyle getTextClassStyleForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass) {
        switch (toolbarClass) {
            case Dark:
            case Transparent:
            default:
                // Every toolbar class resolves to Bold.
                return TextStyle.Bold;
        }
    }

    @Override
    public WidgetColor getForegroundColorForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass) {
        // Alternate toolbars have a transparent background but a Dark foreground, while
        // Transparent toolbars get Light. Any other class also gets Light.
        switch (toolbarClass) {
            case Dark:
                return WidgetColor.Light;
            case Light:
                return WidgetColor.Dark;
            case Alternate:
                return WidgetColor.Dark;
            case Transparent:
                return WidgetColor.Light;
        }

        return WidgetColor.Light;
    }

    @Override
    public int getSnackbarBackgroundColor(ILDSnackbar.SnackbarClass snackbarClass) {
        // Secondary snackbars use Tertiary; every other class uses Dark.
        switch (snackbarClass) {
            case Secondary:
                return this.getColor(WidgetColor.Tertiary);
            default:
                return this.getColor(WidgetColor.Dark);
        }
    }

    @Override
    public Optional<ColorStateList> getDrawableTint(Context context, WidgetColor color) {
        ColorStateList colorList = null;
        // None produces an Optional holding null, meaning no tint. Passed through getColor
        // instead, None would resolve to the fallback color.
        if (color != WidgetColor.None) {
            colorList = new ColorStateList(new int[][]{new int[0]}, new int[]{ContextCompat.getColor(context, getColor(color))});
        }
        return new Optional<>(colorList);
    }

    @Override
    public ColorStateList getControlWidgetColorStates(Context context) {
        // All four checked and error combinations are listed, so each state matches exactly one
        // entry and order does not matter. Error shows Secondary whether or not the control is
        // checked.
        return new ColorStateList(new int[][]{
                new int[]{-android.R.attr.state_checked, -R.attr.state_error},
                new int[]{-android.R.attr.state_checked, R.attr.state_error},
                new int[]{android.R.attr.state_checked, -R.attr.state_error},
                new int[]{android.R.attr.state_checked, R.attr.state_error}
        },
                new int[]{
                        ContextCompat.getColor(context, getColor(WidgetColor.MutedGrey)),
                        ContextCompat.getColor(context, getColor(WidgetColor.Secondary)),
                        ContextCompat.getColor(context, getColor(WidgetColor.Primary)),
                        ContextCompat.getColor(context, getColor(WidgetColor.Secondary))
                });
    }
    //endregion

    //region Theme Properties
    @Override
    public int getCartFooterBackgroundColor() {
        // The theme properties below return fixed ids and ignore both preference flags.
        return R.color.global_red_dark;
    }

    @Override
    public int getHomeHeroBackgroundImage() {
        // Fixed hero background drawable for the home screen.
        return R.drawable.home_marketing_bg_market;
    }

    @Override
    public int getIndeterminateProgressBarDrawable() {
        // Fixed drawable for indeterminate progress bars.
        return R.drawable.progress_bar_indeterminate;
    }


    @Override
    public int getLoginWelcomeString() {
        // Fixed string resource used as the login welcome title.
        return R.string.allelin_login_label_title;
    }
    //endregion
}
