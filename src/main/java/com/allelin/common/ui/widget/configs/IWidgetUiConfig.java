/*
 * Default color lookups shared by every config: each WidgetColor maps to a color resource id for
 * its normal and its disabled look.
 */
package com.allelin.common.ui.widget.configs;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.interfaces.ILDWidget;

@SuppressWarnings({"unused", "WeakerAccess", "SameReturnValue"})
public interface IWidgetUiConfig {

    // Returns an R.color id, not a resolved color. Only the six named colors have entries; any
    // other WidgetColor, None included, gets global_hotpink. A null argument throws
    // NullPointerException from the switch.
    default int getColor(ILDWidget.WidgetColor widgetColor) {
        switch (widgetColor) {
            case LightBlack:
                return R.color.global_light_black;
            case DarkGrey:
                return R.color.global_dark_grey;
            case MutedGrey:
                return R.color.global_muted_grey;
            case LightGrey:
                return R.color.global_light_grey;
            case BackgroundGrey:
                return R.color.global_background_grey;
            case Transparent:
                return R.color.global_transparent;
            default:
                return R.color.global_hotpink;
        }
    }

    // Mirrors getColor with semitransparent variants, except Transparent, which returns the same
    // id in both methods.
    default int getColorDisabled(ILDWidget.WidgetColor widgetColor) {
        switch (widgetColor) {
            case LightBlack:
                return R.color.global_light_black_semitransparent;
            case DarkGrey:
                return R.color.global_dark_grey_semitransparent;
            case MutedGrey:
                return R.color.global_muted_grey_semitransparent;
            case LightGrey:
                return R.color.global_light_grey_semitransparent;
            case BackgroundGrey:
                return R.color.global_background_grey_semitransparent;
            case Transparent:
                return R.color.global_transparent;
            default:
                return R.color.global_hotpink_semitransparent;
        }
    }
}
