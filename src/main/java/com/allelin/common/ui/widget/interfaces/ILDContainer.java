package com.allelin.common.ui.widget.interfaces;

/**
 * Containers are styled by type instead of by widget state.
 */
public interface ILDContainer  extends ILDWidget {

    Type getType();

    void setType(Type type);

    // Container does not require to change it's state, leave the method as default
    @Override
    default void setWidgetState(State state) {
        // Default does nothing
    }

    enum Type {
        Default,
        Menu,
        Pdp,
        ListItem,
        TitleBar,
        Toolbar,
        Snackbar,
    }
}
