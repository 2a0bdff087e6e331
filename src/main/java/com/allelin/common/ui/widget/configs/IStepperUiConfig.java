/*
 * Supplies one stepper background color as an int.
 */
package com.allelin.common.ui.widget.configs;

interface IStepperUiConfig {

    int getBackgroundColorForStepper();
}
