package com.allelin.cnc.viewcontroller.pco;

import android.content.Context;

import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;

/**
 * PcoElectronicCommunicationsViewController - A view controller that displays the CASL
 * (Electronic Communications) description
 */
public class PcoElectronicCommunicationsViewController extends ToolBarViewController<LDToolbar> {

    // Constructor

    /**
     * Class constructor. Creates a new instance of a PcoElectronicCommunicationsViewController.
     *
     * @param  context  The context to be used by the view controller.
     */
    public PcoElectronicCommunicationsViewController(Context context) {
        super(context);
    }

    // Toolbar

    @Override
    public int getLayoutResId() {
        // The screen is static; it only inflates the layout and sets no bindings.
        return R.layout.view_controller_pco_electronic_communications;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.pco_communication_casl_title;
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        // Close is used as the primary button, so this screen acts as a modal rather than a step
        // in a back stack.
        return ToolbarButton.Close;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        // Null means the toolbar shows no secondary button.
        return null;
    }
}
