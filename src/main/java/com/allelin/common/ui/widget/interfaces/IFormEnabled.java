/*
 * Sets and reports whether a widget is form-enabled.
 */
package com.allelin.common.ui.widget.interfaces;

public interface IFormEnabled {

    void setFormEnabled(Boolean enabled);

    boolean isFormEnabled();
}
