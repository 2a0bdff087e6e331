/*
 * Themes widgets by wrapping another IUiConfig. Lookups it does not override go unchanged to that
 * config, while brand colours, text sizes, toolbar colours and state-driven backgrounds are
 * answered here. Most of the state-based builders get their colour ids through getColor or
 * getColorDisabled and resolve them with ContextCompat against the caller's Context. A change to
 * the getColor mapping therefore flows into the ColorStateLists, StateListDrawables and colour
 * maps built from it. The int values this class produces itself are resource ids (colour,
 * dimension or drawable), not resolved colours. The only state is the wrapped config, set once in
 * the constructor.
 */
package com.allelin.cnc.config.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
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
import com.allelin.common.util.StringUtils;

import java.util.HashMap;

@SuppressWarnings({"WeakerAccess", "Duplicates"})
public class ShopAndScanUiConfig implements IUiConfig {
    // Wrapped config that answers every lookup this class does not override. The constructor
    // stores it without a null check, so delegating methods need it to be non-null.
    private IUiConfig backingUiConfig;

    public ShopAndScanUiConfig(IUiConfig backingUiConfig) {
        this.backingUiConfig = backingUiConfig;
    }

    @Override
    public int getApplicationImage() {
        return backingUiConfig.getApplicationImage();
    }

    @Override
    public int getLogoForDarkBackground() {
        return backingUiConfig.getLogoForDarkBackground();
    }

    @Override
    public int getLogoForLightBackground() {
        return backingUiConfig.getLogoForLightBackground();
    }

    @Override
    public int getLogoForLogin() {
        return backingUiConfig.getLogoForLogin();
    }

    @Override
    public int getBackgroundColor() {
        return backingUiConfig.getBackgroundColor();
    }

    @Override
    public int getHomepageTitle() {
        return backingUiConfig.getHomepageTitle();
    }

    @Override
    public int getHomepageSubtitle() {
        return backingUiConfig.getHomepageSubtitle();
    }

    @Override
    public int getNavDrawerBackgroundColor(ILDDrawerBackgroundView.Section section) {
        return backingUiConfig.getNavDrawerBackgroundColor(section);
    }

    @Override
    public int getHomeHeroBackgroundImage() {
        return backingUiConfig.getHomeHeroBackgroundImage();
    }

    @Override
    public int getLoginWelcomeString() {
        return backingUiConfig.getLoginWelcomeString();
    }

    @Override
    public int[] getCorporatePages() {
        return backingUiConfig.getCorporatePages();
    }

    // Primary and SSPrimaryBlue share one colour id, and Tertiary reuses it too. For example,
    // getColor(Tertiary) returns R.color.ss_primary_blue. Every other class, such as MutedGrey,
    // Dark or Light, is answered by the wrapped config.
    @Override
    public int getColor(ILDWidget.WidgetColor colorClass) {

        switch (colorClass) {
            case Primary:
            case SSPrimaryBlue:
                return R.color.ss_primary_blue;
            case Secondary:
            case SSSecondaryBlue:
                return R.color.ss_secondary_blue;
            case Tertiary:
                return R.color.ss_primary_blue;
            default:
                return backingUiConfig.getColor(colorClass);
        }
    }

    // Gives semi-transparent variants for the primary, secondary and tertiary families. For any
    // other class, the result comes from the wrapped config's getColor, not from its
    // getColorDisabled.
    @Override
    public int getColorDisabled(ILDWidget.WidgetColor colorClass) {

        switch (colorClass) {
            case Primary:
            case SSPrimaryBlue:
                return R.color.ss_primary_blue_semitransparent;
            case Secondary:
            case SSSecondaryBlue:
                return R.color.ss_secondary_blue_semitransparent;
            case Tertiary:
                return R.color.ss_primary_blue_semitransparent;
            default:
                return backingUiConfig.getColor(colorClass);
        }
    }

    @Override
    public ColorStateList getControlWidgetColorStates(Context context) {
        // The four state sets cover every checked/error combination, so one of them always
        // matches. Unchecked without error is muted grey, and unchecked with error is primary.
        // Checked without error is secondary, and checked with error is primary again.
        ColorStateList colorStateList = new ColorStateList(new int[][]{
                new int[]{-android.R.attr.state_checked, -R.attr.state_error},
                new int[]{-android.R.attr.state_checked, R.attr.state_error},
                new int[]{android.R.attr.state_checked, -R.attr.state_error},
                new int[]{android.R.attr.state_checked, R.attr.state_error}
        }, new int[]{
                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.MutedGrey)),
                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary)),
                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Secondary)),
                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary))

        });

        return colorStateList;
    }

    @Override
    public HashMap<ILDWidget.State, Integer> getFloatingButtonBackgroundColors(ILDFloatingActionButton.FABClass fabClass) {
        // State.None is first set to transparent, so a FAB class not named below keeps that value.
        // The named classes overwrite the same key, and no other state key is ever filled.
        HashMap<ILDWidget.State, Integer> colors = new HashMap<>();
        colors.put(ILDWidget.State.None, R.color.transparent);

        switch (fabClass) {
            case Primary:
            case Standard:
                colors.put(ILDWidget.State.None, this.getColor(ILDWidget.WidgetColor.Primary));
                break;
            case Secondary:
                colors.put(ILDWidget.State.None, this.getColor(ILDWidget.WidgetColor.Secondary));
                break;
            case Light:
                colors.put(ILDWidget.State.None, this.getColor(ILDWidget.WidgetColor.Light));
                break;
        }

        return colors;
    }

    @NonNull
    @Override
    public ColorStateList getSwitchThumbColors(Context context) {
        // The thumb is background grey while unchecked and the primary colour while checked.
        ColorStateList colorStateList = new ColorStateList(new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        }, new int[]{
                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.BackgroundGrey)),
                ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary))

        });

        return colorStateList;
    }

    @NonNull
    @Override
    public ColorStateList getSwitchTrackColors(Context context) {
        // The track colours go through getColorDisabled. Primary therefore becomes
        // ss_primary_blue_semitransparent, while MutedGrey is outside that switch and comes back
        // as the wrapped config's normal MutedGrey id.
        ColorStateList colorStateList = new ColorStateList(new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        }, new int[]{
                ContextCompat.getColor(context, getColorDisabled(ILDWidget.WidgetColor.MutedGrey)),
                ContextCompat.getColor(context, getColorDisabled(ILDWidget.WidgetColor.Primary))
        });

        return colorStateList;
    }

    @Override
    public int getButtonBorderColor(Context context, ILDButton.ButtonClass buttonClass) {
        return backingUiConfig.getButtonBorderColor(context, buttonClass);
    }

    @Override
    public ColorStateList getButtonForegroundColorList(Context context, ILDWidget.WidgetColor widgetColor) {
        // Primary, Secondary and Tertiary show market_black when not selected and their own colour
        // when selected. Dark, Light and every other class use a single empty state set, which
        // matches any state, so they never change with selection. Unknown classes fall back to
        // Primary.
        ColorStateList colorStateList = null;
        switch (widgetColor) {
            case Primary:
                colorStateList = new ColorStateList(new int[][]{
                        new int[]{-android.R.attr.state_selected},
                        new int[]{android.R.attr.state_selected}
                }, new int[]{
                        ContextCompat.getColor(context, R.color.market_black),
                        ContextCompat.getColor(context, getColor(widgetColor)),

                });
                break;
            case Secondary:
                colorStateList = new ColorStateList(new int[][]{
                        new int[]{-android.R.attr.state_selected},
                        new int[]{android.R.attr.state_selected}
                }, new int[]{
                        ContextCompat.getColor(context, R.color.market_black),
                        ContextCompat.getColor(context, getColor(widgetColor)),

                });
                break;
            case Tertiary:
                colorStateList = new ColorStateList(new int[][]{
                        new int[]{-android.R.attr.state_selected},
                        new int[]{android.R.attr.state_selected}
                }, new int[]{
                        ContextCompat.getColor(context, R.color.market_black),
                        ContextCompat.getColor(context, getColor(widgetColor)),

                });
                break;
            case Dark:
                colorStateList = new ColorStateList(new int[][]{
                        new int[]{},
                }, new int[]{
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Dark)),

                });
                break;
            case Light:
                colorStateList = new ColorStateList(new int[][]{
                        new int[]{},
                }, new int[]{
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Light)),

                });
                break;
            default:
                colorStateList = new ColorStateList(new int[][]{
                        new int[]{},
                }, new int[]{
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary)),

                });
                break;
        }

        return colorStateList;
    }

    @Override
    public int getTextFont(ILDTextWidget.TextClass textClass, ILDTextWidget.TextStyle textStyle) {
        return backingUiConfig.getTextFont(textClass, textStyle);
    }

    @Override
    public int getBottomNavBackgroundColor() {
        return backingUiConfig.getBottomNavBackgroundColor();
    }

    @Override
    public ColorStateList getImageTints(Context context, ILDImageView.ImageClass imageClass) {
        // Each listed class gets a one-colour list, except BOTTOM_NAV_ICON, which is Dark when
        // unselected and Secondary when selected. An image class not listed leaves the variable
        // null, and null is returned.
        ColorStateList colorStateList = null;

        switch (imageClass) {
            case PRIMARY:
                colorStateList = new ColorStateList(new int[][]{
                        new int[]{},
                }, new int[]{
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary)),
                });
                break;
            case MUTED:
                colorStateList = new ColorStateList(new int[][]{
                        new int[]{},
                }, new int[]{
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.MutedGrey)),

                });
                break;
            case BOTTOM_NAV_ICON:
                colorStateList = new ColorStateList(new int[][]{
                        new int[]{-android.R.attr.state_selected},
                        new int[]{android.R.attr.state_selected}
                }, new int[]{
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Dark)),
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Secondary)),
                });
                break;
            case LIGHT:
                colorStateList = new ColorStateList(new int[][]{
                        new int[]{},
                }, new int[]{
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Light)),

                });
                break;
            case PDP_SAFETY:
                colorStateList = new ColorStateList(new int[][]{
                        new int[]{},
                }, new int[]{
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary)),
                });
                break;
            case DARK_GREY:
                colorStateList = new ColorStateList(new int[][]{new int[]{},
                }, new int[]{
                        ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.DarkGrey)),
                });
                break;
        }

        return colorStateList;
    }

    @Override
    public StateListDrawable getCartButtonBackgrounds(Context context) {
        // The cart button shows its drawable when unselected and a flat primary colour when
        // selected. The two state sets are complementary, so exactly one entry applies.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, ContextCompat.getDrawable(context, R.drawable.ic_product_tile_cart_sns));
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary))));
        return stateListDrawable;
    }


    // The enabled and disabled entries key on the custom state_form_enabled attribute and are
    // complementary. Primary, Secondary, Dark, Light and None use the fixed ss_disabled_gray when
    // disabled, and Dark, Light and None borrow the primary colour when enabled. Other classes
    // pair getColor with getColorDisabled. For example, SSSecondaryBlue gives ss_secondary_blue
    // when enabled and ss_secondary_blue_semitransparent when disabled.
    @Override
    public StateListDrawable getButtonBackgrounds(Context context, ILDWidget.WidgetColor colorClass) {

        StateListDrawable stateListDrawable = new StateListDrawable();

        switch (colorClass) {
            case Primary:
                stateListDrawable.addState(new int[]{R.attr.state_form_enabled}, new ColorDrawable(ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary))));
                stateListDrawable.addState(new int[]{-R.attr.state_form_enabled}, new ColorDrawable(ContextCompat.getColor(context, R.color.ss_disabled_gray)));
                break;
            case Secondary:
                stateListDrawable.addState(new int[]{R.attr.state_form_enabled}, new ColorDrawable(ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Secondary))));
                stateListDrawable.addState(new int[]{-R.attr.state_form_enabled}, new ColorDrawable(ContextCompat.getColor(context, R.color.ss_disabled_gray)));
                break;
            case Dark:
            case Light:
            case None:
                stateListDrawable.addState(new int[]{R.attr.state_form_enabled}, new ColorDrawable(ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary))));
                stateListDrawable.addState(new int[]{-R.attr.state_form_enabled}, new ColorDrawable(ContextCompat.getColor(context, R.color.ss_disabled_gray)));
                break;
            default:
                stateListDrawable.addState(new int[]{R.attr.state_form_enabled}, new ColorDrawable(ContextCompat.getColor(context, getColor(colorClass))));
                stateListDrawable.addState(new int[]{-R.attr.state_form_enabled}, new ColorDrawable(ContextCompat.getColor(context, getColorDisabled(colorClass))));
                break;
        }

        return stateListDrawable;
    }


    @Override
    public HashMap<ILDWidget.State, Integer> getTextColors(ILDTextWidget.TextClass textClass, ILDWidget.WidgetColor colorClass) {
        // Most text classes only fill State.None with the requested colour. NavTab uses Dark for
        // both None and Selected, so selection does not change it. NavBar is Dark when unselected
        // and Tertiary, which getColor maps to ss_primary_blue, when selected. A class not listed
        // returns an empty map.
        HashMap<ILDWidget.State, Integer> colors = new HashMap<>();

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
                colors.put(ILDWidget.State.None, this.getColor(colorClass));
                break;
            case NavTab:
                colors.put(ILDWidget.State.None, this.getColor(ILDWidget.WidgetColor.Dark));
                colors.put(ILDWidget.State.Selected, this.getColor(ILDWidget.WidgetColor.Dark));
                break;
            case NavBar:
                colors.put(ILDWidget.State.None, this.getColor(ILDWidget.WidgetColor.Dark));
                colors.put(ILDWidget.State.Selected, this.getColor(ILDWidget.WidgetColor.Tertiary));
                break;
        }
        return colors;
    }

    // Only Header4 is forced to upper case; every other class takes the wrapped config's casing.
    @Override
    public StringUtils.Casing getTextCasing(ILDTextWidget.TextClass textClass) {

        switch (textClass) {
            case Header4:
                return StringUtils.Casing.UpperCase;
            default:
                return backingUiConfig.getTextCasing(textClass);

        }
    }

    // Classes without a case here, such as Label3 to Label6, Value3, Value4, Link2, Link3 and
    // None, take their size from the wrapped config.
    @Override
    public int getTextSize(ILDTextWidget.TextClass textClass) {
        switch (textClass) {
            case Header1:
                return R.dimen.sns_ts_header_1;
            case Header2:
                return R.dimen.sns_ts_header_2;
            case Header3:
                return R.dimen.sns_ts_header_3;
            case Header4:
                return R.dimen.sns_ts_header_4;
            case Label1:
                return R.dimen.sns_ts_label_1;
            case Label2:
                return R.dimen.sns_ts_label_2;
            case Value1:
                return R.dimen.sns_ts_value_1;
            case Value2:
                return R.dimen.sns_ts_value_2;
            case Input1:
                return R.dimen.sns_ts_input_1;
            case Input2:
                return R.dimen.sns_ts_input_2;
            case Body1:
                return R.dimen.sns_ts_body_1;
            case Body2:
                return R.dimen.sns_ts_body_2;
            case CTA:
                return R.dimen.sns_ts_button_cta;
            case NavTitle:
                return R.dimen.sns_ts_nav_1;
            case NavTab:
                return R.dimen.sns_ts_nav_2;
            case NavBar:
                return R.dimen.sns_ts_nav_3;
            case Link1:
                return R.dimen.sns_ts_links_1;

            default:
                return backingUiConfig.getTextSize(textClass);

        }
    }

    // Search returns a colour id, while every other class returns a drawable id, so callers must
    // accept either kind of resource.
    @Override
    public int getInputBackground(ILDInputWidget.InputClass inputClass) {
        int inputResId;
        switch (inputClass) {
            case Search:
                inputResId = R.color.transparent;
                break;
            default:
                inputResId = R.drawable.loblaws_input_background;
                break;
        }
        return inputResId;
    }

    @Override
    public int getIndeterminateProgressBarDrawable() {
        return backingUiConfig.getIndeterminateProgressBarDrawable();
    }

    // WidgetColor.None produces an Optional wrapping null. Any other colour produces a one-entry
    // list whose empty state set matches every state.
    @Override
    public Optional<ColorStateList> getDrawableTint(Context context, ILDWidget.WidgetColor tintColor) {
        ColorStateList colorStateList = null;

        if (tintColor != ILDWidget.WidgetColor.None) {
            colorStateList = new ColorStateList(new int[][]{
                    new int[]{},
            }, new int[]{
                    ContextCompat.getColor(context, getColor(tintColor)),
            });
        }

        return new Optional<>(colorStateList);
    }

    // Dark, Light and Alternate toolbars all get white, and Transparent gets the transparent
    // colour. Any other class is answered by the wrapped config.
    @Override
    public int getToolbarBackgroundColor(ILDBaseToolbar.ToolbarClass toolbarClass) {
        int toolbarBackgroundColor;

        switch (toolbarClass) {
            case Dark:
            case Light:
            case Alternate:
                toolbarBackgroundColor = R.color.white;
                break;
            case Transparent:
                toolbarBackgroundColor = R.color.transparent;
                break;
            default:
                toolbarBackgroundColor = backingUiConfig.getToolbarBackgroundColor(toolbarClass);
                break;
        }

        return toolbarBackgroundColor;
    }


    @Override
    public Drawable getInputBackgroundDrawable(ILDInputWidget textView, Context context, ILDWidget.Border borderClass) {
        // The Search type leaves this null, so null is returned for search inputs.
        Drawable inputBackgroundDrawable = null;

        final Resources resources = context.getResources();


        switch (textView.getType()) {
            case Feedback:
                // Feedback inputs get a border in global_black and no error state.
                final int borderColorInt = ContextCompat.getColor(context, R.color.global_black);
                inputBackgroundDrawable = createBorder(context, borderClass, borderColorInt);
                break;
            case Search:
                break;
            default:
                // The error entry must be added before the WILD_CARD entry. StateListDrawable uses
                // the first matching set, so a wildcard added first would hide the error
                // background.
                inputBackgroundDrawable = createBorder(context, borderClass);
                Drawable inputBackgroundErrorDrawable = resources.getDrawable(R.drawable.background_input_error, null);
                final StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{R.attr.state_error}, inputBackgroundErrorDrawable);
                stateListDrawable.addState(StateSet.WILD_CARD, inputBackgroundDrawable);
                inputBackgroundDrawable = stateListDrawable;

        }

        return inputBackgroundDrawable;
    }

    @Override
    public StateListDrawable getToggleButtonBackground(Context context) {
        // The unchecked state uses the toggle drawable, and the checked state uses a flat primary
        // colour.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, ContextCompat.getDrawable(context, R.drawable.bg_ss_unchecked_toggle_button));
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, new ColorDrawable(ContextCompat.getColor(context, getColor(ILDWidget.WidgetColor.Primary))));
        return stateListDrawable;
    }

    @Override
    public ColorStateList getToggleButtonForegroundColor(Context context) {
        // The toggle text is global_black when unchecked and global_white when checked, so it
        // stays readable on the primary fill from getToggleButtonBackground.
        ColorStateList stateListColor = new ColorStateList(new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        }, new int[]{
                ContextCompat.getColor(context, R.color.global_black),
                ContextCompat.getColor(context, R.color.global_white)});
        return stateListColor;
    }

    // The tooltip class is ignored; every tooltip gets SSPrimaryBlue, which getColor maps to
    // ss_primary_blue.
    @Override
    public int getTooltipColor(ILDTooltipLayout.TooltipClass tooltipClass) {
        return this.getColor(ILDWidget.WidgetColor.SSPrimaryBlue);
    }

    @Override
    public int getCartBackground() {
        return getColor(ILDWidget.WidgetColor.BackgroundGrey);
    }

    // Every layout class gets the Light colour, which comes from the wrapped config because
    // getColor does not override Light.
    @Override
    public int getColorForConstraintLayoutClass(ILDConstraintLayout.LayoutClass layoutClass) {
        return this.getColor(ILDWidget.WidgetColor.Light);
    }

    @Override
    public int getRatingBarProgressBackgroundTintColor() {
        return getColor(ILDWidget.WidgetColor.MutedGrey);
    }

    @Override
    public int getRatingBarProgressTintColor() {
        return getColor(ILDWidget.WidgetColor.Primary);
    }

    // Every toolbar class gets flat buttons.
    @Override
    public ILDButton.ButtonClass getButtonClassForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass) {
        return ILDButton.ButtonClass.Flat;
    }

    @Override
    public ILDTextWidget.TextClass getTextClassForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass) {
        return backingUiConfig.getTextClassForToolbar(toolbarClass);
    }

    // Only Transparent toolbars get Light text; all other classes, including the default branch,
    // get Dark.
    @Override
    public ILDWidget.WidgetColor getTextColorForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass) {

        ILDWidget.WidgetColor textColor;

        switch (toolbarClass) {
            case Dark:
            case Light:
            case Alternate:
                textColor = ILDWidget.WidgetColor.Dark;
                break;
            case Transparent:
                textColor = ILDWidget.WidgetColor.Light;
                break;
            default:
                textColor = ILDWidget.WidgetColor.Dark;
                break;
        }

        return textColor;
    }

    @Override
    public ILDTextWidget.TextStyle getTextClassStyleForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass) {
        return backingUiConfig.getTextClassStyleForToolbar(toolbarClass);
    }

    // Dark, Light and Alternate get Dark foregrounds, while Transparent and the default branch get
    // Light. This default differs from the text default in getTextColorForToolbar.
    @Override
    public ILDWidget.WidgetColor getForegroundColorForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass) {
        ILDWidget.WidgetColor foregroundColor;

        switch (toolbarClass) {
            case Dark:
            case Light:
            case Alternate:
                foregroundColor = ILDWidget.WidgetColor.Dark;
                break;
            case Transparent:
                foregroundColor = ILDWidget.WidgetColor.Light;
                break;
            default:
                foregroundColor = ILDWidget.WidgetColor.Light;
                break;
        }

        return foregroundColor;
    }

    @Override
    public int getSnackbarBackgroundColor(ILDSnackbar.SnackbarClass type) {
        int backgroundColor;
        // The default label falls through to Primary, so every snackbar type gets the Primary
        // colour.
        switch (type) {
            default:
            case Primary:
                backgroundColor = this.getColor(ILDWidget.WidgetColor.Primary);
                break;
        }
        return backgroundColor;
    }

    @Override
    public int getBackgroundColorForStepper() {
        return this.getColor(ILDWidget.WidgetColor.Primary);
    }

    // The footer colours and the status bar and tab indicator colours below are fixed ids. They do
    // not go through getColor, so they do not follow changes to that mapping.
    @Override
    public int getCartFooterBackgroundColor() {
        return R.color.white;
    }

    @Override
    public int getCartFooterTextColor() {
        return R.color.ss_primary_blue;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    public int getTabIndicatorColor() {
        return R.color.ss_primary_blue;
    }
}
