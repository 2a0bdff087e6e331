package com.allelin.common.ui.widget.interfaces;

public interface ILDInputWidget extends ILDWidget {

    /**
     * Input classes select the input background through the config.
     */
    enum InputClass {
        Default,
        LongForm,
        Secure,
        CheckBox,
        Switch,
        WithValidation,
        Search,
        Feedback
    }

    // Input widget does not require to change it's state, leave the method as default
    @Override
    default void setWidgetState(State state) {
        // Default does nothing
    }

    InputClass getType();

    void setType(InputClass type);
}
