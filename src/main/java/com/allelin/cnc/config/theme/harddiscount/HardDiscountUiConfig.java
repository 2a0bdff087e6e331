/*
 * Supplies the hard-discount theme's widget styling: the colors, drawables, fonts, text sizes and
 * casing that custom widgets ask for through the IUiConfig methods. Two preference flags, read in
 * the constructor and kept current by a change listener, steer most lookups. use_stylesheets
 * switches between values from a pizazz StyleSheet and fixed R.color, R.font and R.dimen
 * resources, and pcx_branding picks which StyleSheet (PCX or HARD_DISCOUNT) supplies them. Most
 * methods go through getColor, which returns a color resource id that the Context-taking methods
 * resolve with ContextCompat.getColor into ColorStateLists and StateListDrawables. The flags are
 * read on every call, so a preference change affects only lookups made afterwards; lists and
 * drawables built earlier keep their old colors.
 */
package com.allelin.cnc.config.theme.harddiscount;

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
import com.allelin.common.ui.widget.interfaces.ILDTooltipLayout;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.StringUtils;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Declared abstract, so only a subclass can be created, and each instance registers its own
 * preference listener when it is constructed.
 */
public abstract class HardDiscountUiConfig implements IUiConfig {

    /**
     * Mirrors the use_stylesheets preference; when true, colors, fonts and sizes come from the
     * active StyleSheet instead of fixed hard-discount resources.
     */
    private boolean useStyleSheets = false;
    /**
     * Mirrors the pcx_branding preference and only matters through styleSheet(), where it picks
     * PCX over HARD_DISCOUNT.
     */
    private boolean usePcxBranding = false;
    /**
     * Held in a field because SharedPreferences keeps registered listeners only weakly; a lambda
     * with no other reference could be garbage collected and silently stop updating the flags.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    /**
     * Filled by the app component in the constructor, so it is null until inject(this) has run.
     */
    @Inject
    LDRxPreferences preferences;

    public HardDiscountUiConfig() {
        // Injection must come first: every later line in the constructor dereferences preferences.
        LDApp.getAppComponent().inject(this);

        // Compares the changed key against both preference names and re-reads only the matching
        // flag, defaulting to false just as the initial read below does.
        preferenceListener = (sharedPreferences, key) -> {
            if ("use_stylesheets".equals(key)) {
                useStyleSheets = sharedPreferences.getBoolean(key, false);
            }

            if ("pcx_branding".equals(key)) {
                usePcxBranding = sharedPreferences.getBoolean(key, false);
            }
        };
        // The listener is registered before the initial reads, so a change arriving between the
        // two steps is still picked up rather than lost.
        preferences.getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceListener);

        // Initial values, since the listener fires only on later changes; a missing key gives
        // false for both flags, which selects fixed resources and the HARD_DISCOUNT sheet.
        useStyleSheets = preferences.getSharedPreferences().getBoolean("use_stylesheets", false);
        usePcxBranding = preferences.getSharedPreferences().getBoolean("pcx_branding", false);
    }

    /** -- Styles sheet -- **/

    private StyleSheet styleSheet() {
        // Chosen anew on every call, so switching pcx_branding takes effect on the next color or
        // text lookup without rebuilding this object.
        if (usePcxBranding) {
            return StyleSheetType.PCX.getStyleSheet();
        } else {
            return StyleSheetType.HARD_DISCOUNT.getStyleSheet();
        }
    }

    private IColorStyleSheet colorStyleSheet() {
        return styleSheet().getColorStyleSheet();
    }

    private ITextStyleSheet textStyleSheet() {
        return styleSheet().getTextStyleSheet();
    }

    /** -- Colors -- **/

    @Override
    public int getBackgroundColor() {
        return getColor(ILDWidget.WidgetColor.BackgroundGrey);
    }

    @Override
    public int getRatingBarProgressBackgroundTintColor() {
        return getColor(ILDWidget.WidgetColor.MutedGrey);
    }

    @Override
    public int getStatusBarColor() {
        // When stylesheets are off, the fixed R.color.harddiscount_black id is returned directly
        // instead of going through getColor(Dark), which would give harddiscount_dark.
        return useStyleSheets ? colorStyleSheet().getBlack() : R.color.harddiscount_black;
    }

    @Override
    public int getRatingBarProgressTintColor() {
        return getColor(ILDWidget.WidgetColor.Light);
    }

    @Override
    public int getBottomNavBackgroundColor() {
        return useStyleSheets ? colorStyleSheet().getWhite() : R.color.global_white;
    }

    @Override
    public int getNavDrawerBackgroundColor(ILDDrawerBackgroundView.Section section) {
        if (useStyleSheets) {
            // The Top section gets the primary color and every other section gets the nav
            // background; the resource branch mirrors this with primary and black.
            return (section == ILDDrawerBackgroundView.Section.Top) ? colorStyleSheet().getPrimary() : colorStyleSheet().getBackgroundNav();
        } else {
            return (section == ILDDrawerBackgroundView.Section.Top) ? R.color.harddiscount_primary : R.color.harddiscount_black;
        }
    }

    @Override
    public int getColorForConstraintLayoutClass(ILDConstraintLayout.LayoutClass clazz) {
        // Only Primary has its own color, white from the sheet or the global background resource;
        // any other layout class falls through to getColor(LightBlack).
        switch (clazz) {
            case Primary:
                return useStyleSheets ? colorStyleSheet().getWhite() : R.color.global_backgroundColor;
        }

        return getColor(ILDWidget.WidgetColor.LightBlack);
    }

    @Override
    public StateListDrawable getCartButtonBackgrounds(Context context) {
        StateListDrawable background = new StateListDrawable();
        // The unselected state shows the cart icon drawable and the selected state a solid Primary
        // fill, with the color id resolved to a color int before ColorDrawable is built.
        background.addState(new int[] { -android.R.attr.state_selected }, ContextCompat.getDrawable(context, R.drawable.ic_product_tile_cart));
        background.addState(new int[] { android.R.attr.state_selected }, new ColorDrawable(ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary))));
        return background;
    }

    @Override
    public HashMap<ILDWidget.State, Integer> getFloatingButtonBackgroundColors(ILDFloatingActionButton.FABClass subtype) {
        // Transparent is put under State.None first as the default. Standard, Primary, Secondary
        // and Light overwrite that same key, so any other subtype keeps Transparent, and the map
        // never holds a key other than None.
        HashMap<ILDWidget.State, Integer> colors = new HashMap<>();
        colors.put(ILDWidget.State.None, getColor(ILDWidget.WidgetColor.Transparent));

        switch (subtype) {
            case Standard:
            case Primary: {
                colors.put(ILDWidget.State.None, getColor(ILDWidget.WidgetColor.Primary));
            }
            break;

            case Secondary: {
                colors.put(ILDWidget.State.None, getColor(ILDWidget.WidgetColor.Tertiary));
            }
            break;

            case Light: {
                colors.put(ILDWidget.State.None, getColor(ILDWidget.WidgetColor.Light));
            }
            break;
        }

        return colors;
    }

    @Override
    public int getTooltipColor(ILDTooltipLayout.TooltipClass subtype) {
        // The switch has no cases, so every tooltip subtype gets Primary, though a null subtype
        // still throws NullPointerException because switching on an enum dereferences it.
        switch (subtype) {

        }
        return getColor(ILDWidget.WidgetColor.Primary);
    }

    @Override
    public ColorStateList getSwitchThumbColors(Context context) {
        // State sets are matched in order: unchecked gives the background grey thumb and checked
        // the secondary thumb.
        return new ColorStateList(
                new int[][]{
                        new int[]{ -android.R.attr.state_checked},
                        new int[]{android.R.attr.state_checked}
                },
                new int[]{
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.BackgroundGrey)),
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Secondary))
                });
    }

    @Override
    public ColorStateList getSwitchTrackColors(Context context) {
        // The track uses getColorDisabled, the semitransparent variants, so the thumb drawn over
        // it stays distinct. Those ids ignore use_stylesheets and always come from the
        // hard-discount resources.
        return new ColorStateList(
                new int[][]{
                        new int[]{ -android.R.attr.state_checked},
                        new int[]{android.R.attr.state_checked}
                },
                new int[]{
                        ContextCompat.getColor(context, getColorDisabled(ILDWidget.WidgetColor.MutedGrey)),
                        ContextCompat.getColor(context, getColorDisabled(ILDWidget.WidgetColor.Secondary)),
                });
    }

    @Override
    public ColorStateList getImageTints(Context context, ILDImageView.ImageClass subtype) {
        // Most classes map to one color under a single empty state set, which matches any view
        // state. BOTTOM_NAV_ICON switches from Dark to Tertiary when selected, and PDP_SAFETY
        // shares Primary with PRIMARY.
        switch (subtype) {
            case PRIMARY: {
                return new ColorStateList(
                        new int[][]{new int[0]}, new int[]{ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary))});
            }
            case MUTED: {
                return new ColorStateList(
                        new int[][]{new int[0]}, new int[]{ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.MutedGrey))});
            }
            case BOTTOM_NAV_ICON: {
                return new ColorStateList(
                        new int[][] {
                                new int[] { -android.R.attr.state_selected},
                                new int[] { android.R.attr.state_selected}
                        },
                        new int[] {
                                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Dark)),
                                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Tertiary))
                        });
            }
            case LIGHT: {
                return new ColorStateList(
                        new int[][]{new int[0]}, new int[]{ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Light))});
            }
            case PDP_SAFETY: {
                return new ColorStateList(
                        new int[][]{new int[0]}, new int[]{ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary))});
            }
            case DARK_GREY: {
                return new ColorStateList(
                        new int[][]{new int[0]}, new int[]{ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.DarkGrey))});
            }
        }

        // Reached by any ImageClass not handled above, so callers can receive null and have to
        // allow for it.
        return null;
    }

    /** -- Inputs -- **/

    @Override
    public int getInputBackground(ILDInputWidget.InputClass subtype) {
        // The returned int is a color resource id for Search but a drawable resource id for every
        // other class, so the caller has to treat the value by input class.
        switch (subtype) {
            case Search:
                return getColor(ILDWidget.WidgetColor.Transparent);
        }

        return R.drawable.loblaws_input_background;
    }

    @Override
    public Drawable getInputBackgroundDrawable(ILDInputWidget widget, Context context, ILDWidget.Border border) {
        Resources resources = context.getResources();

        // Search inputs get no background drawable at all, so null is returned before any border
        // is built.
        switch (widget.getType()) {
            case Search:
                return null;
        }

        Drawable drawable = createBorder(context, border);

        // The framework Resources.getDrawable(int, Theme) overload is used with a null theme, so
        // theme attributes inside background_input_error are not resolved against any Context
        // theme.
        Drawable dr = resources.getDrawable(R.drawable.background_input_error, null);
        StateListDrawable d = new StateListDrawable();
        // StateListDrawable picks the first state set that matches, so the error entry has to be
        // added before WILD_CARD; in the reverse order the wildcard would match every state and
        // the error background would never show.
        d.addState(new int[]{R.attr.state_error}, dr);
        d.addState(StateSet.WILD_CARD, drawable);

        return d;
    }

    @Override
    public int getTabIndicatorColor() {
        return getColor(ILDWidget.WidgetColor.Tertiary);
    }

    @Override
    public StateListDrawable getToggleButtonBackground(Context context) {
        StateListDrawable background = new StateListDrawable();
        // Unchecked shows the bg_unchecked_toggle_button drawable and checked a solid Primary
        // color, mirroring getCartButtonBackgrounds but keyed on state_checked.
        background.addState(new int[] { -android.R.attr.state_checked }, ContextCompat.getDrawable(context, R.drawable.bg_unchecked_toggle_button));
        background.addState(new int[] { android.R.attr.state_checked }, new ColorDrawable(ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary))));
        return background;
    }

    @Override
    public ColorStateList getToggleButtonForegroundColor(Context context) {
        // A single empty state set makes the Light foreground apply to checked and unchecked
        // toggles alike.
        return new ColorStateList(
                new int[][]{new int[0]},
                new int[]{ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Light))}
        );
    }

    @Override
    public int getCartFooterTextColor() {
        // The fallback is R.color.white, a different resource from the global_white used for the
        // bottom nav.
        return useStyleSheets ? colorStyleSheet().getWhite() : R.color.white;
    }

    /**
     * Returns a color resource id, not a color int, which is why callers wrap it in
     * ContextCompat.getColor. For example, with use_stylesheets false, Tertiary gives
     * R.color.harddiscount_tertiary. The two SS blues use fixed resources in both branches.
     */
    @Override
    public int getColor(ILDWidget.WidgetColor widgetColor) {
        if (useStyleSheets) {
            // CartCheckoutButton has a case only in the resource branch, so with stylesheets on
            // it, like None or any other value without a case, ends at the hotpink fallback.
            switch (widgetColor) {
                case Primary:
                    return colorStyleSheet().getPrimary();
                case Secondary:
                    return colorStyleSheet().getSecondary();
                case Tertiary:
                    return colorStyleSheet().getTertiary1();
                case Dark:
                    return colorStyleSheet().getBlack();
                case Light:
                    return colorStyleSheet().getWhite();
                case LightBlack:
                    return colorStyleSheet().getLightBlack();
                case DarkGrey:
                    return colorStyleSheet().getDarkGrey();
                case MutedGrey:
                    return colorStyleSheet().getMutedGrey();
                case LightGrey:
                    return colorStyleSheet().getLightGrey();
                case BackgroundGrey:
                    return colorStyleSheet().getBackgroundGrey();
                case SSPrimaryBlue:
                    return R.color.ss_primary_blue;
                case SSSecondaryBlue:
                    return R.color.ss_secondary_blue;
                case Transparent:
                    return colorStyleSheet().getTransparent();
            }
        } else {
            switch (widgetColor) {
                case Primary:
                    return R.color.harddiscount_primary;
                case Secondary:
                    return R.color.harddiscount_secondary;
                case Tertiary:
                    return R.color.harddiscount_tertiary;
                case Dark:
                    return R.color.harddiscount_dark;
                case Light:
                    return R.color.harddiscount_light;
                case LightBlack:
                    return R.color.harddiscount_light_black;
                case DarkGrey:
                    return R.color.harddiscount_dark_grey;
                case MutedGrey:
                    return R.color.harddiscount_muted_grey;
                case LightGrey:
                    return R.color.harddiscount_light_grey;
                case BackgroundGrey:
                    return R.color.harddiscount_background_grey;
                case SSPrimaryBlue:
                    return R.color.ss_primary_blue;
                case SSSecondaryBlue:
                    return R.color.ss_secondary_blue;
                case Transparent:
                    return R.color.transparent;
                case CartCheckoutButton:
                    return R.color.global_red_orange;
            }
        }

        // Any value matched by neither switch ends up here.
        return R.color.global_hotpink;
    }

    @Override
    public int getColorDisabled(ILDWidget.WidgetColor widgetColor) {
        switch (widgetColor) {
            case Primary:
                return R.color.harddiscount_primary_semitransparent;
            case Secondary:
                return R.color.harddiscount_secondary_semitransparent;
            case Tertiary:
                return R.color.harddiscount_tertiary_semitransparent;
            case Dark:
                return R.color.harddiscount_dark_semitransparent;
            case Light:
                return R.color.harddiscount_dark_semitransparent;
            case LightBlack:
                return R.color.harddiscount_light_black_semitransparent;
            case DarkGrey:
                return R.color.harddiscount_dark_grey_semitransparent;
            case MutedGrey:
                return R.color.harddiscount_muted_grey_semitransparent;
            case LightGrey:
                return R.color.harddiscount_light_grey_semitransparent;
            case BackgroundGrey:
                return R.color.harddiscount_background_grey_semitransparent;
            case SSPrimaryBlue:
                return R.color.ss_primary_blue_semitransparent;
            case SSSecondaryBlue:
                return R.color.ss_secondary_blue_semitransparent;
            case Transparent:
                return R.color.transparent;
        }

        return R.color.global_hotpink;
    }

    /** -- Text -- **/

    @Override
    public int getTextFont(ILDTextWidget.TextClass subtype, ILDTextWidget.TextStyle style) {
        // With stylesheets on, the font comes from getTextStyle for the active sheet and both
        // arguments are passed through; the branches below are skipped.
        if (useStyleSheets) {
            return getTextStyle(textStyleSheet(), subtype, style).getFont();
        }
        // A TextClass listed below decides the font regardless of style, so Header1 with Regular
        // still gets futura_bold. A null subtype, or one not listed such as Label4, Value2,
        // Input1, NavTab or None, falls through to the style switch.
        if (subtype != null) {
            switch (subtype) {
                case Header1:
                case Header2:
                    return R.font.futura_bold;

                case Header3:
                case Header4:
                case Label1:
                case Label2:
                case Label3:
                    return R.font.futura_heavy;

                case Value1:
                case Input2:
                case Label5:
                    return R.font.futura_book;

                case Label6:
                    return R.font.futura_heavy;

                case NavBar:
                    return R.font.futura_book;

                case Body1:
                    return R.font.futura_heavy;
                case Body2:
                    return R.font.futura_book;


                case CTA:
                case Link1:
                case Link2:
                case Link3:
                case NavTitle:
                    return R.font.futura_heavy;
            }
        }

        // Example: Label4 with Oblique reaches this switch and gets futura_italic. A null style
        // throws NullPointerException here, unlike subtype, which is null-checked.
        switch (style) {
            case Bold:
                return R.font.futura_bold;

            case Regular:
                return R.font.futura_book;

            case Alternate:
                return R.font.futura_heavy;

            case Oblique:
                return R.font.futura_italic;
        }

        // Reached only when style is none of the four values handled above.
        return R.font.futura_book;
    }

    @Override
    public HashMap<ILDWidget.State, Integer> getTextColors(ILDTextWidget.TextClass subType, ILDWidget.WidgetColor fallbackColor) {
        // Only State.None is always filled for listed classes; NavTab and NavBar also add
        // State.Selected, and a class not listed here leaves the map empty. A null subType throws
        // at the switch.
        HashMap<ILDWidget.State, Integer> colors = new HashMap<>();

        switch (subType) {
            case NavTab:
                // NavTab keeps the Light color whether selected or not, while NavBar below
                // switches from Dark to Tertiary on selection.
                colors.put(ILDWidget.State.None, getColor(ILDWidget.WidgetColor.Light));
                colors.put(ILDWidget.State.Selected, getColor(ILDWidget.WidgetColor.Light));
                break;

            case NavBar:
                colors.put(ILDWidget.State.None, getColor(ILDWidget.WidgetColor.Dark));
                colors.put(ILDWidget.State.Selected, getColor(ILDWidget.WidgetColor.Tertiary));
                break;

            case Header1:
            case Header2:
            case Header3:
            case Header4:
            case Label1:
            case Label2:
            case Label3:
            case Label4:
            case Label5:
            case Label6:
            case Value1:
            case Value2:
            case Value3:
            case Value4:
            case Input1:
            case Input2:
            case Body1:
            case Body2:
            case CTA:
            case Link1:
            case Link2:
            case Link3:
            case NavTitle:
            case None:
                // Every other text class takes the caller's fallbackColor through getColor, so the
                // theme does not override these classes' colors.
                colors.put(ILDWidget.State.None, getColor(fallbackColor));
                break;
        }

        return colors;
    }

    @Override
    public int getTextSize(ILDTextWidget.TextClass subType) {
        if (useStyleSheets) {
            // The stylesheet size is always read from the Regular text style, since no style is
            // passed in; a class with different sizes per style would still get the Regular one.
            return getTextStyle(textStyleSheet(), subType, ILDTextWidget.TextStyle.Regular).getFontSize();
        }

        // Each class maps to its own dimen resource id except NavBar, which uses the shared
        // bottom-navigation size. Any class not listed, such as None, gets the body_1 size.
        switch (subType) {
            case Header1:
                return R.dimen.ts_harddiscount_header_1;
            case Header2:
                return R.dimen.ts_harddiscount_header_2;
            case Header3:
                return R.dimen.ts_harddiscount_header_3;
            case Header4:
                return R.dimen.ts_harddiscount_header_4;
            case Body1:
                return R.dimen.ts_harddiscount_body_1;
            case Body2:
                return R.dimen.ts_harddiscount_body_2;
            case CTA:
                return R.dimen.ts_harddiscount_cta;
            case Input1:
                return R.dimen.ts_harddiscount_input_1;
            case Input2:
                return R.dimen.ts_harddiscount_input_2;
            case Label1:
                return R.dimen.ts_harddiscount_label_1;
            case Label2:
                return R.dimen.ts_harddiscount_label_2;
            case Label3:
                return R.dimen.ts_harddiscount_label_3;
            case Label4:
                return R.dimen.ts_harddiscount_label_4;
            case Label5:
                return R.dimen.ts_harddiscount_label_5;
            case Label6:
                return R.dimen.ts_harddiscount_label_6;
            case Value1:
                return R.dimen.ts_harddiscount_value_1;
            case Value2:
                return R.dimen.ts_harddiscount_value_2;
            case Value3:
                return R.dimen.ts_harddiscount_value_3;
            case Value4:
                return R.dimen.ts_harddiscount_value_4;
            case Link1:
                return R.dimen.ts_harddiscount_link_1;
            case Link2:
                return R.dimen.ts_harddiscount_link_2;
            case Link3:
                return R.dimen.ts_harddiscount_link_3;
            case NavTitle:
                return R.dimen.ts_harddiscount_nav_title;
            case NavTab:
                return R.dimen.ts_harddiscount_nav_tab;
            case NavBar:
                return R.dimen.bottom_navigation_text_size;
            default:
                return R.dimen.ts_harddiscount_body_1;
        }
    }

    @Override
    public StringUtils.Casing getTextCasing(ILDTextWidget.TextClass subType) {
        // Headers, Label4 to Label6, CTA, links and nav tab and bar text are upper-cased. Label1
        // to Label3 and everything under default, including Body, Value, Input, NavTitle and None,
        // keep their casing.
        switch (subType) {
            case Header1:
                return StringUtils.Casing.UpperCase;
            case Header2:
                return StringUtils.Casing.UpperCase;
            case Header3:
                return StringUtils.Casing.UpperCase;
            case Header4:
                return StringUtils.Casing.UpperCase;
            case Label1:
            case Label2:
            case Label3:
                return StringUtils.Casing.None;
            case Label4:
                return StringUtils.Casing.UpperCase;
            case Label5:
                return StringUtils.Casing.UpperCase;
            case Label6:
                return StringUtils.Casing.UpperCase;
            case CTA:
                return StringUtils.Casing.UpperCase;
            case Link1:
                return StringUtils.Casing.UpperCase;
            case Link2:
                return StringUtils.Casing.UpperCase;
            case Link3:
                return StringUtils.Casing.UpperCase;
            case NavTab:
                return StringUtils.Casing.UpperCase;
            case NavBar:
                return StringUtils.Casing.UpperCase;
            default:
                return StringUtils.Casing.None;
        }
    }

    @Override
    public ColorStateList getButtonForegroundColorList(Context context, ILDWidget.WidgetColor widgetColor) {
        // For Primary, Secondary and Tertiary, unselected text always takes black from the active
        // StyleSheet, even when use_stylesheets is false, while the selected color goes through
        // getColor and so follows the flag. Other colors use one color for every state.
        switch (widgetColor) {
            case Primary: {
                return new ColorStateList(
                        new int[][] {
                                new int[] { -android.R.attr.state_selected},
                                new int[] { android.R.attr.state_selected}
                        },
                        new int[] {
                                ContextCompat.getColor(context, colorStyleSheet().getBlack()),
                                ContextCompat.getColor(context, getColor(widgetColor))
                        });
            }
            case Secondary: {
                return new ColorStateList(
                        new int[][] {
                                new int[] { -android.R.attr.state_selected},
                                new int[] { android.R.attr.state_selected}
                        },
                        new int[] {
                                ContextCompat.getColor(context, colorStyleSheet().getBlack()),
                                ContextCompat.getColor(context, getColor(widgetColor))
                        });
            }
            case Tertiary: {
                return new ColorStateList(
                        new int[][] {
                                new int[] { -android.R.attr.state_selected},
                                new int[] { android.R.attr.state_selected}
                        },
                        new int[] {
                                ContextCompat.getColor(context, colorStyleSheet().getBlack()),
                                ContextCompat.getColor(context, getColor(widgetColor))
                        });
            }
            default: {
                return new ColorStateList(
                        new int[][]{new int[0]}, new int[]{ContextCompat.getColor(context, getColor(widgetColor))});
            }
        }
    }

    @Override
    public int getButtonBorderColor(Context context, ILDButton.ButtonClass subtype) {
        // Unlike getColor, this returns a resolved color int, already passed through
        // ContextCompat.getColor; the subtype argument does not change the result.
        if (useStyleSheets) {
            return ContextCompat.getColor(context, colorStyleSheet().getMutedGrey());
        }
        return ContextCompat.getColor(context, R.color.global_muted_grey);
    }

    /** -- Buttons -- **/

    @Override
    public StateListDrawable getButtonBackgrounds(Context context, ILDWidget.WidgetColor backgroundColor) {
        StateListDrawable backgrounds = new StateListDrawable();

        // state_form_enabled is an app-defined attribute, not the framework enabled state, so the
        // view must set it for the full color to show; without it the second entry applies the
        // semitransparent disabled variant.
        backgrounds.addState(new int[] { R.attr.state_form_enabled }, new ColorDrawable(ContextCompat.getColor(context, getColor(backgroundColor))));
        backgrounds.addState(new int[]{-R.attr.state_form_enabled}, new ColorDrawable(ContextCompat.getColor(context, getColorDisabled(backgroundColor))));

        return backgrounds;
    }

    @Override
    public int getBackgroundColorForStepper() {
        return getColor(ILDWidget.WidgetColor.Secondary);
    }

    @Override
    public ILDButton.ButtonClass getButtonClassForToolbar(ILDBaseToolbar.ToolbarClass subtype) {
        // The switch has no cases, so every toolbar class gets a Flat button.
        switch (subtype) {

        }

        return ILDButton.ButtonClass.Flat;
    }

    /** -- Toolbar -- **/

    @Override
    public int getToolbarBackgroundColor(ILDBaseToolbar.ToolbarClass subType) {
        // Alternate and Transparent both give a transparent toolbar, Light a light one, and every
        // other class, through default, the Dark color.
        switch (subType) {
            case Alternate:
                return getColor(ILDWidget.WidgetColor.Transparent);
            case Light:
                return getColor(ILDWidget.WidgetColor.Light);
            case Transparent:
                return getColor(ILDWidget.WidgetColor.Transparent);
            default:
                return getColor(ILDWidget.WidgetColor.Dark);
        }
    }

    @Override
    public ILDTextWidget.TextClass getTextClassForToolbar(ILDBaseToolbar.ToolbarClass subtype) {
        switch (subtype) {

        }

        return ILDTextWidget.TextClass.NavTitle;
    }

    @Override
    public ILDWidget.WidgetColor getTextColorForToolbar(ILDBaseToolbar.ToolbarClass subtype) {
        // Transparent has no statements of its own and falls through to default, so only Light
        // toolbars get Dark text and all others get Light.
        switch (subtype) {
            case Light:
                return ILDWidget.WidgetColor.Dark;
            case Transparent:

            default:
                return ILDWidget.WidgetColor.Light;
        }
    }

    @Override
    public ILDTextWidget.TextStyle getTextClassStyleForToolbar(ILDBaseToolbar.ToolbarClass subtype) {
        // The switch has no cases, so every toolbar class uses the Alternate text style, which in
        // the resource branch of getTextFont maps to futura_heavy unless the NavTitle class
        // already decided the font.
        switch (subtype) {

        }

        return ILDTextWidget.TextStyle.Alternate;
    }

    @Override
    public ILDWidget.WidgetColor getForegroundColorForToolbar(ILDBaseToolbar.ToolbarClass subtype) {
        // Icons and other foreground elements are Light for every toolbar class, even Light
        // toolbars, whose text getTextColorForToolbar makes Dark.
        return ILDWidget.WidgetColor.Light;
    }

    @Override
    public int getSnackbarBackgroundColor(ILDSnackbar.SnackbarClass subType) {
        // Only the Secondary snackbar differs, using Tertiary; all other classes get Dark.
        switch (subType) {
            case Secondary:
                return getColor(ILDWidget.WidgetColor.Tertiary);
        }

        return getColor(ILDWidget.WidgetColor.Dark);
    }

    @Override
    public Optional<ColorStateList> getDrawableTint(Context context, ILDWidget.WidgetColor forColor) {
        ColorStateList list = null;

        if (forColor != ILDWidget.WidgetColor.None) {
            // getColor yields a color resource id, resolve it to an actual color
            list  = new ColorStateList(
                    new int[][]{new int[0]}, new int[]{ContextCompat.getColor(context, getColor(forColor))}
            );
        }

        // The Optional wraps null when forColor is None, so callers check presence instead of
        // comparing against null.
        return new Optional<>(list);
    }

    @Override
    public ColorStateList getControlWidgetColorStates(Context context) {
        // All four checked and error combinations are listed so the error color wins regardless of
        // checked state: error gives Secondary, unchecked without error gives MutedGrey, and
        // checked without error gives Primary.
        return new ColorStateList(
                new int[][]{
                        new int[] { -android.R.attr.state_checked, -R.attr.state_error},
                        new int[] { -android.R.attr.state_checked, R.attr.state_error},
                        new int[] { android.R.attr.state_checked, -R.attr.state_error},
                        new int[] { android.R.attr.state_checked, R.attr.state_error}
                },
                new int[]{
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.MutedGrey)),
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Secondary)),
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary)),
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Secondary))
                }
        );
    }

    @Override
    public int getCartFooterBackgroundColor() {
        // A fixed resource id that neither preference flag affects, unlike the cart footer text
        // color.
        return R.color.dark_red;
    }

    @Override
    public int getHomeHeroBackgroundImage() {
        // The remaining getters return fixed resource ids that no preference changes.
        return R.drawable.home_marketing_bg_harddiscount;
    }

    @Override
    public int getIndeterminateProgressBarDrawable() {
        return R.drawable.progress_bar_indeterminate;
    }

    @Override
    public int getLoginWelcomeString() {
        return R.string.allelin_login_label_title;
    }
}
