package com.allelin.common.util;

import android.view.View;

/**
 * A dialog button: its title and what a click does (the dialog closes after it either way).
 */
public class ButtonAction {

    private final String title;
    private final View.OnClickListener listener;

    public ButtonAction(String title, View.OnClickListener listener) {
        this.title = title;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}
