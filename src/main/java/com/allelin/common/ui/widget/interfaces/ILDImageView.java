package com.allelin.common.ui.widget.interfaces;

// Add support for styling and customization of ImageView
public interface ILDImageView extends ILDWidget {

    // For different image classes
    enum ImageClass {
        /**
         * Image classes select per-class tint lists from the config.
         */
        PRIMARY,
        MUTED,
        IMAGE,
        BOTTOM_NAV_ICON,
        CTA_ICON,
        PLP_ICON,
        LOGO_IMAGE,
        LOGO_IMAGE_KNOCKOUT,
        PDP_SAFETY,
        LIGHT,
        HERO,
        DARK_GREY
    }

    ImageClass getImageClass();

    void setImageClass(ImageClass imageClass);

    /**
     * Lets the selection state, which may change the tint, be set through the interface.
     */
    void setSelected(boolean selected);
}
