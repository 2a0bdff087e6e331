package com.allelin.common.ui.widget.interfaces;

/**
 * Each FAB class has its own per-state background colors in the config.
 */
public interface ILDFloatingActionButton extends ILDWidget {

    // For different floating action button classes
    enum FABClass {
        Standard,
        Primary,
        Secondary,
        Light;
    }

    FABClass getFabClass();

    void setFabClass(FABClass fabClass);
}
