package com.allelin.cnc.viewinterfaces;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.cnc.SnackBarRxListener;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDSnackbar;
import com.allelin.pcxcore.IContextProvider;

import io.reactivex.Observable;

import kotlin.Unit;

public interface ISnackbarPresenter extends IContextProvider {
    /**
     * Interface fields are implicitly static and final, so this one listener instance is shared by
     * every snackbar from every implementor.
     */
    SnackBarRxListener snackbarListener = new SnackBarRxListener();

    /**
     * Public API to display the snackbar
     * Use this method when creating a new snackbar
     *
     * @param message       The message to be displayed
     * @param uiConfig      Used to decide the color of the snackbar
     * @param snackbarClass Passed to the config to pick the background color
     */
    default void presentSnackbar(final String message,
                                 final IUiConfig uiConfig,
                                 final ILDSnackbar.SnackbarClass snackbarClass) {
        // The duration is fixed to LENGTH_LONG here; callers cannot pick another length through
        // this method.
        final Snackbar snackbar = buildSnackBar(Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(
                getContext(),
                uiConfig.getSnackbarBackgroundColor(snackbarClass)));
        // The title view comes from the custom layout inflated in buildSnackBar, so that layout
        // must keep an element with id snackbar_title.
        final TextView snackBarTitle = snackbar.getView().findViewById(R.id.snackbar_title);
        snackBarTitle.setText(message);
        snackbar.show();
    }

    /**
     * Public API to display the snackbar
     * Use this method when you want to display a snackbar with an action button
     *
     * @param message       The message to be displayed
     * @param actionText    The action button text
     * @param uiConfig      Used to decide the color of the snackbar
     * @param snackbarClass Passed to the config to pick the background color
     * @return An observable to listen to for the action button click
     */
    default Observable<Unit> presentSnackbar(final String message,
                                             final String actionText,
                                             final IUiConfig uiConfig,
                                             final ILDSnackbar.SnackbarClass snackbarClass) {
        final Snackbar snackbar = buildSnackBar(Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(
                getContext(),
                uiConfig.getSnackbarBackgroundColor(snackbarClass)
        ));
        final TextView snackBarTitle = snackbar.getView().findViewById(R.id.snackbar_title);
        snackBarTitle.setText(message);
        // The snackbar is shown before the action button is wired, so a tap before subscription is
        // not seen by the returned observable.
        snackbar.show();

        final LDButton snackBarAction = snackbar.getView().findViewById(R.id.snackbar_action);
        snackBarAction.setText(actionText);

        // Each click dismisses the snackbar before the caller's subscriber sees it; subscribers
        // receive Unit per click.
        return RxView.clicks(snackBarAction)
                .doOnNext(__ -> snackbar.dismiss());
    }

    /**
     * Builds a new snackbar with the custom content layout and registers
     * the snackbarListener on it, ready for display.
     *
     * @param duration the desired duration of the snackbar
     * @return returns the snackbar
     */
    default Snackbar buildSnackBar(final int duration) {
        // The text is passed as null because the default content is replaced below with the custom
        // layout.
        final Snackbar snackbar = Snackbar.make(
                getSnackbarCoordinatorLayout(),
                null,
                duration);
        final ViewGroup contentLayout = (ViewGroup) snackbar.getView();
        // All default children are removed so that only the inflated content remains inside the
        // snackbar view.
        contentLayout.removeAllViews();

        LayoutInflater.from(getContext())
                .inflate(
                        R.layout.widget_snackbar_content,
                        contentLayout,
                        true
        );

        // Every built snackbar registers the shared static listener, so its events merge with
        // those of all other snackbars.
        snackbar.addCallback(snackbarListener);

        return snackbar;
    }

    CoordinatorLayout getSnackbarCoordinatorLayout();
}
