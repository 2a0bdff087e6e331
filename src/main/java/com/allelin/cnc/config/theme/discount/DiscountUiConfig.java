/*
 * Maps abstract widget roles (colors, text classes, widget states, and toolbar, button and input
 * variants) to Android resource ids, ColorStateLists and StateListDrawables for the discount
 * theme. Two boolean preferences are read in the constructor and kept current by a change
 * listener: "use_stylesheets" chooses between a pizazz stylesheet and fixed discount resources,
 * and "pcx_branding" chooses which stylesheet. Most methods go through getColor, so that switch
 * decides most colors, while getColorDisabled always returns fixed semitransparent resources.
 * Methods that take a Context turn resource ids into ARGB ints with ContextCompat; the rest return
 * ids for the caller to resolve.
 */
package com.allelin.cnc.config.theme.discount;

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
 * Abstract, so it is only used through a subclass, and every subclass constructor runs the
 * injection and preference setup below. Color getters here return color resource ids, and
 * stylesheet getters are treated the same way, since both are passed to ContextCompat.getColor.
 */
public abstract class DiscountUiConfig implements IUiConfig {

    /**
     * Filled by the app component's inject call at the start of the constructor, so it is null
     * until then and must not be used earlier.
     */
    @Inject
    LDRxPreferences preferences;

    /**
     * Read by nearly every color, font and size method on each call, so a change to
     * "use_stylesheets" affects the next lookup without rebuilding this object.
     */
    private boolean useStyleSheets = false;
    /**
     * Consulted only in styleSheet(), so it matters only while useStyleSheets is true or where
     * colorStyleSheet() is called directly, as in getButtonForegroundColorList.
     */
    private boolean usePcxBranding = false;
    /**
     * Kept in a field because SharedPreferences does not hold a strong reference to registered
     * listeners; a lambda kept only by the registry could be garbage collected and stop delivering
     * changes.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    public DiscountUiConfig() {
        // Injection must run first, because the registration and reads below go through the
        // injected preferences field.
        LDApp.getAppComponent().inject(this);

        // Reacts only to its two keys and ignores all others; a removed key reads as false through
        // the default argument.
        preferenceListener = (sharedPreferences, key) -> {
            if("use_stylesheets".equals(key)){
                useStyleSheets = sharedPreferences.getBoolean(key,false);
            }

            if("pcx_branding".equals(key)){
                usePcxBranding = sharedPreferences.getBoolean(key, false);
            }
        };
        // Registered before the initial reads, so a change that lands between registration and the
        // reads is still delivered to the listener instead of being missed.
        preferences.getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceListener);

        // Initial values default to false when the keys were never written, which selects the
        // fixed discount resources and the DISCOUNT stylesheet.
        useStyleSheets = preferences.getSharedPreferences().getBoolean("use_stylesheets", false);
        usePcxBranding = preferences.getSharedPreferences().getBoolean("pcx_branding", false);
    }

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
        // Returns a color resource id in both branches, not a resolved ARGB value.
        return useStyleSheets ? colorStyleSheet().getPrimary() : R.color.discount_primary;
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
        // The Top section gets white in both modes; every other section gets the nav background in
        // stylesheet mode and discount_primary otherwise.
        if(useStyleSheets){
            return section == ILDDrawerBackgroundView.Section.Top
                    ? colorStyleSheet().getWhite() : colorStyleSheet().getBackgroundNav();
        }
        return section == ILDDrawerBackgroundView.Section.Top
                ? R.color.discount_white : R.color.discount_primary;
    }

    @Override
    public int getColorForConstraintLayoutClass(ILDConstraintLayout.LayoutClass layoutClass) {
        // Only Primary has its own case; every other layout class falls out of the switch to
        // LightBlack.
        switch (layoutClass) {
            case Primary:
                return useStyleSheets ? colorStyleSheet().getWhite() : R.color.global_backgroundColor;
        }
        return getColor(ILDWidget.WidgetColor.LightBlack);
    }

    @Override
    public StateListDrawable getCartButtonBackgrounds(Context context) {
        // Unselected shows the cart tile drawable; selected shows a flat fill of the Secondary
        // color resolved through ContextCompat.
        StateListDrawable backgrounds = new StateListDrawable();
        backgrounds.addState(new int[]{
                        -android.R.attr.state_selected},
                ContextCompat.getDrawable(context, R.drawable.ic_product_tile_cart));
        backgrounds.addState(new int[]{
                        android.R.attr.state_selected},
                new ColorDrawable(ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Secondary))));
        return backgrounds;
    }

    @Override
    public HashMap<ILDWidget.State, Integer> getFloatingButtonBackgroundColors(ILDFloatingActionButton.FABClass fabClass) {
        // Set the default color to transparent.
        // If you do not want any color at all for a state, just leave it as Transparent here.
        HashMap<ILDWidget.State, Integer> bgColors = new HashMap<>();
        // Every FAB class starts at Transparent under the None key; the switch below overwrites
        // that same key, so classes not listed keep Transparent. For example, Secondary ends as
        // {None: Secondary color id}.
        bgColors.put(ILDWidget.State.None, getColor(ILDWidget.WidgetColor.Transparent));

        // Here is where we define the actual colors for each FAB class.
        switch (fabClass) {
            case Standard:
            case Primary:
                bgColors.put(ILDWidget.State.None, getColor(ILDWidget.WidgetColor.Primary));
                break;
            case Secondary:
                bgColors.put(ILDWidget.State.None, getColor(ILDWidget.WidgetColor.Secondary));
                break;
            // Last case, so leaving out break here does not fall into other code.
            case Light:
                bgColors.put(ILDWidget.State.None, getColor(ILDWidget.WidgetColor.Light));
        }
        return bgColors;
    }

    @Override
    public int getTooltipColor(ILDTooltipLayout.TooltipClass tooltipClass) {
        // Every tooltip class uses the primary color.
        switch (tooltipClass) {
            // PRIMARY and default share one branch, so an unrecognized class also yields Primary.
            case PRIMARY:
            default:
                return getColor(ILDWidget.WidgetColor.Primary);
        }
    }

    @Override
    public ColorStateList getSwitchThumbColors(Context context) {
        // The two specs are opposites, so exactly one applies: unchecked shows BackgroundGrey,
        // checked shows Secondary.
        return new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked},
                        new int[]{android.R.attr.state_checked}
                },
                new int[]{
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.BackgroundGrey)),
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Secondary))
                }
        );
    }

    @Override
    public ColorStateList getSwitchTrackColors(Context context) {
        // Uses getColorDisabled, so the track always shows the fixed semitransparent variants,
        // even in stylesheet mode.
        return new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked},
                        new int[]{android.R.attr.state_checked}
                },
                new int[]{
                        ContextCompat.getColor(context, getColorDisabled(ILDWidget.WidgetColor.MutedGrey)),
                        ContextCompat.getColor(context, getColorDisabled(ILDWidget.WidgetColor.Secondary))
                }
        );
    }

    @Override
    public ColorStateList getImageTints(Context context, ILDImageView.ImageClass imageClass) {
        // Single-state lists use an empty spec, which matches any view state, so the tint never
        // changes with state. Classes not listed fall through to the null return.
        switch (imageClass) {
            case PRIMARY:
                return new ColorStateList(
                        new int[][]{
                                new int[]{}
                        },
                        new int[]{
                                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary))
                        }
                );
            case MUTED:
                return new ColorStateList(
                        new int[][]{
                                new int[]{}
                        },
                        new int[]{
                                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.MutedGrey))
                        }
                );
            // Only this class varies with state: unselected icons are Dark and selected icons are
            // Tertiary.
            case BOTTOM_NAV_ICON:
                return new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_selected},
                                new int[]{android.R.attr.state_selected}
                        },
                        new int[]{
                                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Dark)),
                                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Tertiary))
                        }
                );
            case LIGHT:
                return new ColorStateList(
                        new int[][]{
                                new int[]{}
                        },
                        new int[]{
                                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Light))
                        }
                );
            // Produces the same tint as PRIMARY.
            case PDP_SAFETY:
                return new ColorStateList(
                        new int[][]{
                                new int[]{}
                        },
                        new int[]{
                                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary))
                        }
                );
            case DARK_GREY:
                return new ColorStateList(
                        new int[][]{
                                new int[]{}
                        },
                        new int[]{
                                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.DarkGrey))
                        }
                );
        }
        // Callers must handle null for any image class not listed above.
        return null;
    }

    @Override
    public int getInputBackground(ILDInputWidget.InputClass inputClass) {
        // The two branches return different resource kinds: Search gives a color id, every other
        // class gives a drawable id.
        switch (inputClass) {
            case Search:
                return getColor(ILDWidget.WidgetColor.Transparent);
            default:
                return R.drawable.loblaws_input_background;
        }
    }

    @Override
    public Drawable getInputBackgroundDrawable(ILDInputWidget inputWidget, Context context, ILDWidget.Border border) {
        Resources res = context.getResources();
        switch (inputWidget.getType()) {
            case Search:
                return null;
            default:
                Drawable roundedBorder = createBorder(context, border);
                // Loaded with a null theme, so theme attributes inside that drawable are not
                // resolved against the caller's theme.
                Drawable errorBackground = res.getDrawable(R.drawable.background_input_error, null);

                // When the input widget's text view is in an error state, display the erroneous input
                // background colors. Otherwise, display the base background colors.
                StateListDrawable sld = new StateListDrawable();
                // Order matters because StateListDrawable uses the first matching entry. WILD_CARD
                // matches every state, so if it were added first the error background would never
                // show.
                sld.addState(new int[]{R.attr.state_error}, errorBackground);
                sld.addState(StateSet.WILD_CARD, roundedBorder);
                return sld;
        }
    }

    @Override
    public int getTabIndicatorColor() {
        return getColor(ILDWidget.WidgetColor.Tertiary);
    }

    @Override
    public StateListDrawable getToggleButtonBackground(Context context) {
        // This changes the color of the background but not the text color; the text color comes
        // from the getToggleButtonForegroundColor method.
        StateListDrawable backgrounds = new StateListDrawable();
        backgrounds.addState(new int[]{
                        -android.R.attr.state_checked},
                ContextCompat.getDrawable(context, R.drawable.bg_unchecked_toggle_button));
        backgrounds.addState(new int[]{
                        android.R.attr.state_checked},
                new ColorDrawable(ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary))));
        return backgrounds;
    }

    @Override
    public ColorStateList getToggleButtonForegroundColor(Context context) {
        // The empty spec matches every state, so the text stays Light whether the toggle is
        // checked or not, while the background changes.
        return  new ColorStateList(
                new int[][]{
                        new int[]{}
                },
                new int[]{
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Light))
                });
    }

    @Override
    public int getColor(ILDWidget.WidgetColor color) {
        // Both branches return color resource ids. SSPrimaryBlue and SSSecondaryBlue use the same
        // fixed resources in either mode.
        if(useStyleSheets){
            return switch (color) {
                case Dark -> colorStyleSheet().getBlack();
                case Light -> colorStyleSheet().getWhite();
                case Primary -> colorStyleSheet().getPrimary();
                case Secondary -> colorStyleSheet().getSecondary();
                case Tertiary -> colorStyleSheet().getTertiary1();
                case SSPrimaryBlue -> R.color.ss_primary_blue;
                case SSSecondaryBlue -> R.color.ss_secondary_blue;
                case LightBlack -> colorStyleSheet().getLightBlack();
                case DarkGrey -> colorStyleSheet().getDarkGrey();
                case MutedGrey -> colorStyleSheet().getMutedGrey();
                case LightGrey -> colorStyleSheet().getLightGrey();
                case BackgroundGrey -> colorStyleSheet().getBackgroundGrey();
                case Transparent -> colorStyleSheet().getTransparent();
                // In stylesheet mode CartCheckoutButton has no case of its own and reaches this
                // default, like any other unlisted color.
                default -> R.color.global_hotpink;
            };
        } else {
            return switch (color) {
                case Dark -> R.color.discount_black;
                case Light -> R.color.discount_white;
                case Primary -> R.color.discount_primary;
                case Secondary -> R.color.discount_secondary;
                case Tertiary -> R.color.discount_tertiary;
                case SSPrimaryBlue -> R.color.ss_primary_blue;
                case SSSecondaryBlue -> R.color.ss_secondary_blue;
                case LightBlack -> R.color.discount_light_black;
                case DarkGrey -> R.color.discount_dark_grey;
                case MutedGrey -> R.color.discount_muted_grey;
                case LightGrey -> R.color.discount_light_grey;
                case CartCheckoutButton -> R.color.global_red_orange;
                case BackgroundGrey -> R.color.discount_background_grey;
                case Transparent -> R.color.transparent;
                default -> R.color.global_hotpink;
            };
        }
    }

    @Override
    public int getColorDisabled(ILDWidget.WidgetColor color) {
        // Ignores useStyleSheets, so disabled colors always come from the fixed discount
        // resources. getButtonBackgrounds and getSwitchTrackColors depend on this.
        return switch (color) {
            case Dark -> R.color.discount_black_semitransparent;
            case Light -> R.color.discount_white_semitransparent;
            case Primary -> R.color.discount_primary_semitransparent;
            case Secondary -> R.color.discount_secondary_semitransparent;
            case Tertiary -> R.color.discount_tertiary_semitransparent;
            case SSPrimaryBlue -> R.color.ss_primary_blue_semitransparent;
            case SSSecondaryBlue -> R.color.ss_secondary_blue_semitransparent;
            case LightBlack -> R.color.discount_light_black_semitransparent;
            case DarkGrey -> R.color.discount_dark_grey_semitransparent;
            case MutedGrey -> R.color.discount_muted_grey_semitransparent;
            case LightGrey -> R.color.discount_light_grey_semitransparent;
            case BackgroundGrey -> R.color.discount_background_grey_semitransparent;
            case Transparent -> R.color.transparent;
            default -> R.color.global_hotpink;
        };
    }

    @Override
    public int getTextFont(ILDTextWidget.TextClass textClass, ILDTextWidget.TextStyle style) {
        if(useStyleSheets){
            // In stylesheet mode both the class and the style are handed to getTextStyle, and only
            // its font is used.
            return getTextStyle(textStyleSheet(), textClass, style).getFont();
        } else {

            // A null class skips the class switch. Classes not listed here (for example Label4,
            // Body1, NavTab) also fall through, so the style switch below picks their font.
            if (textClass != null) {
                switch (textClass) {
                    case Header1:
                    case None:
                        return R.font.gotham_bold;
                    case Header2:
                        return R.font.gotham_black;
                    case Header3:
                    case Header4:
                    case Label1:
                    case Label2:
                    case Label3:
                    case Label6:
                    case Value2:
                    case Value3:
                    case Value4:
                    case CTA:
                    case Link1:
                    case Link2:
                    case Link3:
                    case NavTitle:
                        return R.font.gotham_bold;
                    case Label5:
                        return R.font.gotham_book;
                    case NavBar:
                        return R.font.gotham_medium;
                    case Input1:
                    case Input2:
                    case Body2:
                    case Value1:
                        return R.font.gotham_book;
                }
            }
            // Reached only when no class case returned. For example, Label4 with Oblique gives
            // gotham_bookitalic, while Header1 with Oblique still gives gotham_bold because the
            // class switch returns first.
            switch (style) {
                case Bold:
                    return R.font.gotham_bold;
                case Oblique:
                    return R.font.gotham_bookitalic;
                case Alternate:
                    return R.font.gotham_medium;
            }
            // Any style not listed, including a regular one, ends as gotham_book.
            return R.font.gotham_book;
        }
    }

    @Override
    public HashMap<ILDWidget.State, Integer> getTextColors(ILDTextWidget.TextClass textClass, ILDWidget.WidgetColor color) {
        HashMap<ILDWidget.State, Integer> colors = new HashMap<>();
        // Most classes take the caller's color for the default state only. NavBar and NavTab
        // ignore the color argument and set both default and selected states.
        switch (textClass) {
            case None:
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
                colors.put(ILDWidget.State.None, getColor(color));
                break;
            case NavBar:
                colors.put(ILDWidget.State.None, getColor(ILDWidget.WidgetColor.Dark));
                colors.put(ILDWidget.State.Selected, getColor(ILDWidget.WidgetColor.Tertiary));
                break;
            case NavTab:
                colors.put(ILDWidget.State.None, getColor(ILDWidget.WidgetColor.Light));
                colors.put(ILDWidget.State.Selected, getColor(ILDWidget.WidgetColor.Light));
                break;
            // Unlisted classes return an empty map, so the caller gets no color entries for them.
            default:
                break;
        }
        return colors;
    }

    @Override
    public int getTextSize(ILDTextWidget.TextClass textClass) {
        if(useStyleSheets){
            // Always asks for the Bold style, so the size from the stylesheet does not depend on a
            // text style the caller might use elsewhere.
            return getTextStyle(textStyleSheet(), textClass, ILDTextWidget.TextStyle.Bold).getFontSize();
        } else {
            // Returns dimen resource ids. default shares the Body1 branch, so any unlisted class
            // gets ts_discount_body_1.
            switch (textClass) {
                default:
                case Body1:
                    return R.dimen.ts_discount_body_1;
                case Body2:
                    return R.dimen.ts_discount_body_2;
                case Header1:
                    return R.dimen.ts_discount_header_1;
                case Header2:
                    return R.dimen.ts_discount_header_2;
                case Header3:
                    return R.dimen.ts_discount_header_3;
                case Header4:
                    return R.dimen.ts_discount_header_4;
                case Label1:
                    return R.dimen.ts_discount_label_1;
                case Label2:
                    return R.dimen.ts_discount_label_2;
                case Label3:
                    return R.dimen.ts_discount_label_3;
                case Label4:
                    return R.dimen.ts_discount_label_4;
                case Label5:
                    return R.dimen.ts_discount_label_5;
                case Label6:
                    return R.dimen.ts_discount_label_6;
                case Value1:
                    return R.dimen.ts_discount_value_1;
                case Value2:
                    return R.dimen.ts_discount_value_2;
                case Value3:
                    return R.dimen.ts_discount_value_3;
                case Value4:
                    return R.dimen.ts_discount_value_4;
                case Input1:
                    return R.dimen.ts_discount_input_1;
                case Input2:
                    return R.dimen.ts_discount_input_2;
                case CTA:
                    return R.dimen.ts_discount_cta;
                case Link1:
                    return R.dimen.ts_discount_link_1;
                case Link2:
                    return R.dimen.ts_discount_link_2;
                case Link3:
                    return R.dimen.ts_discount_link_3;
                case NavTitle:
                    return R.dimen.ts_discount_nav_title;
                case NavBar:
                    return R.dimen.bottom_navigation_text_size;
                case NavTab:
                    return R.dimen.ts_discount_nav_tab;
            }
        }
    }

    /**
     * None, the value, input and body classes and any class not listed get no casing.
     */
    @Override
    public StringUtils.Casing getTextCasing(ILDTextWidget.TextClass tc) {
        return switch (tc) {
            case Header1, Header2, Header3, Header4 -> StringUtils.Casing.UpperCase;
            case Label1, Label2, Label3 -> StringUtils.Casing.None;
            case Label4 -> StringUtils.Casing.UpperCase;
            case Label5 -> StringUtils.Casing.None;
            case Label6 -> StringUtils.Casing.UpperCase;
            case CTA, Link1, Link2, Link3 -> StringUtils.Casing.UpperCase;
            case NavTitle, NavTab -> StringUtils.Casing.UpperCase;
            case NavBar -> StringUtils.Casing.UpperCase;
            default -> StringUtils.Casing.None;
        };
    }

    @Override
    public ColorStateList getButtonForegroundColorList(Context context, ILDWidget.WidgetColor buttonColor) {
        // Primary, Secondary and Tertiary use the stylesheet's black when unselected, even when
        // useStyleSheets is false, and the button color when selected. Other colors get one
        // state-independent entry.
        switch (buttonColor) {
            case Primary:
                return new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_selected},
                                new int[]{android.R.attr.state_selected}
                        },
                        new int[]{
                                ContextCompat.getColor(context, colorStyleSheet().getBlack()),
                                ContextCompat.getColor(context, getColor(buttonColor))
                        }
                );
            case Secondary:
            case Tertiary:
                return new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_selected},
                                new int[]{android.R.attr.state_selected}
                        },
                        new int[]{
                                ContextCompat.getColor(context, colorStyleSheet().getBlack()),
                                ContextCompat.getColor(context, getColor(buttonColor))
                        }
                );
            default:
                return new ColorStateList(
                        new int[][]{
                                new int[]{}
                        },
                        new int[]{
                                ContextCompat.getColor(context, getColor(buttonColor))
                        }
                );
        }
    }

    @Override
    public int getButtonBorderColor(Context context, ILDButton.ButtonClass buttonClass) {
        // Unlike most methods here, this returns a resolved ARGB int rather than a resource id,
        // and it ignores the button class.
        return useStyleSheets ? ContextCompat.getColor(context, colorStyleSheet().getMutedGrey()) : ContextCompat.getColor(context, R.color.global_muted_grey);
    }

    @Override
    public StateListDrawable getButtonBackgrounds(Context context, ILDWidget.WidgetColor buttonColor) {
        // Keyed on the custom state_form_enabled attribute rather than the platform enabled state.
        // When the attribute is set the fill is getColor, otherwise it is the semitransparent
        // getColorDisabled variant.
        StateListDrawable backgrounds = new StateListDrawable();
        backgrounds.addState(new int[]{
                        R.attr.state_form_enabled},
                new ColorDrawable(ContextCompat.getColor(context, getColor(buttonColor))));
        backgrounds.addState(new int[]{
                        -R.attr.state_form_enabled},
                new ColorDrawable(ContextCompat.getColor(context, getColorDisabled(buttonColor))));
        return backgrounds;
    }

    @Override
    public int getBackgroundColorForStepper() {
        // In stylesheet mode the stylesheet's own stepper color is used; otherwise the stepper
        // reuses Tertiary.
        return useStyleSheets ? colorStyleSheet().getStepper() : getColor(ILDWidget.WidgetColor.Tertiary);
    }

    @Override
    public ILDButton.ButtonClass getButtonClassForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass) {
        // Every toolbar class, listed or not, ends up with Flat.
        switch (toolbarClass) {
            case Dark:
            case Light:
            case Transparent:
            case Alternate:
                return ILDButton.ButtonClass.Flat;
        }
        return ILDButton.ButtonClass.Flat;
    }

    /**
     * Unlisted toolbar classes share the default branch and get Primary.
     */
    @Override
    public int getToolbarBackgroundColor(ILDBaseToolbar.ToolbarClass toolbarClass) {
        // Light toolbars use the Light color; Transparent and Alternate use Transparent.
        switch (toolbarClass) {
            case Dark:
            default:
                return getColor(ILDWidget.WidgetColor.Primary);
            case Light:
                return getColor(ILDWidget.WidgetColor.Light);
            case Transparent:
            case Alternate:
                return getColor(ILDWidget.WidgetColor.Transparent);
        }
    }

    @Override
    public ILDTextWidget.TextClass getTextClassForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass) {
        // All toolbar classes get NavTitle text, so its font, size and uppercase casing come from
        // the NavTitle entries in this class.
        switch (toolbarClass) {
            case Dark:
            case Light:
            case Transparent:
            case Alternate:
                return ILDTextWidget.TextClass.NavTitle;
        }
        return ILDTextWidget.TextClass.NavTitle;
    }

    @Override
    public ILDWidget.WidgetColor getTextColorForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass) {
        // Every class, including Light through default, maps to Light text.
        switch (toolbarClass) {
            case Dark:
            case Transparent:
            case Alternate:
            default:
                return ILDWidget.WidgetColor.Light;
        }
    }

    @Override
    public ILDTextWidget.TextStyle getTextClassStyleForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass) {
        // Returns Bold for every toolbar class, listed or not.
        switch (toolbarClass) {
            case Dark:
            case Light:
            case Transparent:
            case Alternate:
                return ILDTextWidget.TextStyle.Bold;
        }
        return ILDTextWidget.TextStyle.Bold;
    }

    @Override
    public ILDWidget.WidgetColor getForegroundColorForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass) {
        return ILDWidget.WidgetColor.Light;
    }

    @Override
    public int getSnackbarBackgroundColor(ILDSnackbar.SnackbarClass snackbarClass) {
        // Only Secondary snackbars differ; every other class gets Dark.
        switch (snackbarClass) {
            case Secondary:
                return getColor(ILDWidget.WidgetColor.Secondary);
        }
        return getColor(ILDWidget.WidgetColor.Dark);
    }

    /**
     * WidgetColor.None yields an empty Optional; any other color becomes a one-state list holding
     * the getColor value resolved through ContextCompat.
     */
    @Override
    public Optional<ColorStateList> getDrawableTint(Context context, ILDWidget.WidgetColor color) {
        ColorStateList colors = null;
        // The compare is by enum identity, and for other colors the single spec matches every
        // state.
        if (color != ILDWidget.WidgetColor.None) {
            colors = new ColorStateList(
                    new int[][]{
                            new int[]{}
                    },
                    new int[]{
                            ContextCompat.getColor(context, getColor(color)),

                    }
            );
        }

        return new Optional<>(colors);
    }

    @Override
    public ColorStateList getControlWidgetColorStates(Context context) {
        // States:
        // 1) Deselected and OK
        // 2) Deselected and error.
        // 3) Selected and OK
        // 4) Selected and error.
        return new ColorStateList(new int[][] {
                new int[] {
                        -android.R.attr.state_checked,
                        -R.attr.state_error
                },
                new int[] {
                        -android.R.attr.state_checked,
                        R.attr.state_error
                },
                new int[] {
                    android.R.attr.state_checked,
                    -R.attr.state_error
                },
                new int[] {
                        android.R.attr.state_checked,
                        R.attr.state_error
                }
        },
        new int[] {
                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.MutedGrey)),
                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Secondary)),
                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary)),
                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Secondary))
        });
    }

    @Override
    public int getCartFooterBackgroundColor() {
        // The cart footer, hero image, progress drawable and login string are fixed resources that
        // do not depend on either preference.
        return R.color.discount_red_dark;
    }

    @Override
    public int getCartFooterTextColor() {
        return R.color.white;
    }

    @Override
    public int getHomeHeroBackgroundImage() {
        return R.drawable.home_marketing_bg_discount;
    }

    @Override
    public int getIndeterminateProgressBarDrawable() {
        return R.drawable.progress_bar_indeterminate;
    }

    @Override
    public int getLoginWelcomeString() {
        return R.string.allelin_login_label_title;
    }

    /**
     * Chosen again on every call from the current flag, so toggling "pcx_branding" switches
     * stylesheets on the next color or text lookup.
     */
    private StyleSheet styleSheet() {
        if(usePcxBranding){
            return StyleSheetType.PCX.getStyleSheet();
        }

        return StyleSheetType.DISCOUNT.getStyleSheet();
    }

    /**
     * Called fresh by each color getter instead of being cached, so each lookup follows the
     * stylesheet selected at that moment.
     */
    private IColorStyleSheet colorStyleSheet() {
        return styleSheet().getColorStyleSheet();
    }

    /**
     * Used only by getTextFont and getTextSize, and only when useStyleSheets is true.
     */
    private ITextStyleSheet textStyleSheet() {
        return styleSheet().getTextStyleSheet();
    }

}
