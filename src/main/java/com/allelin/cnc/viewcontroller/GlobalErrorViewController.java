/*
 * Shows an error screen with one of three randomly chosen header image and title pairs, plus a
 * try-again button and a description that includes a support email. The view model is created with
 * the controller and given it in onCreate. The controller exposes the try-again clicks through
 * getTryAgainClickedAsObservable, and in onStart it subscribes to the view model's dismiss and
 * support-email streams.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IGlobalErrorViewController;
import com.allelin.cnc.viewmodel.GlobalErrorViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;

import io.reactivex.Observable;

import java.util.Random;

import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class GlobalErrorViewController extends BaseViewController implements IGlobalErrorViewController {

    /**
     * Created from the app component when the controller is built, so it exists before onCreate
     * passes this controller to init.
     */
    private GlobalErrorViewModel viewModel = LDApp.getAppComponent().createGlobalErrorViewModel();

    @BindView(R.id.header_image)
    ImageView headerImage;

    @BindView(R.id.header_text)
    TextView headerText;

    @BindView(R.id.try_again)
    LDButton tryAgain;

    @BindView(R.id.description)
    LDTextView description;

    public GlobalErrorViewController(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_global_error;
    }

    @Override
    public void onCreate(Context context, View inflatedView) {
        super.onCreate(context, inflatedView);
        ButterKnife.bind(this, inflatedView);
        // init runs after binding, so the try-again button already exists when the view model asks
        // for its clicks.
        viewModel.init(this);

        // nextInt(3) returns 0, 1 or 2, so exactly one of the three cases runs each time; for
        // example, a 1 shows the pickles image and title.
        switch (new Random().nextInt(3)) {
            case 0:
                headerImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.img_error_taco));
                headerText.setText(R.string.offline_style_taco_title);
                break;
            case 1:
                headerImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.img_error_pickles));
                headerText.setText(R.string.offline_style_pickles_title);
                break;
            case 2:
                headerImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.img_error_butter));
                headerText.setText(R.string.offline_style_butter_title);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel
                .getDismiss()
                .compose(
                        bindOnMainThread(
                                unit -> {
                                    // A dismiss event from the view model removes this screen
                                    // through its navigation controller.
                                    ViewControllerUtils.getNavigationViewController(this).dismissViewController(true, null);
                                }
                        )
                )
                .subscribe();

        viewModel
                .getSupportEmail()
                .map(
                        accessor -> new StringReplacementUtils.StringReplacement(
                                getContext().getString(R.string.key_support_email),
                                accessor.get(getContext()),
                                null
                        )
                )
                .compose(
                        bindOnMainThread(
                                replacement -> {
                                    description.setStringReplacements(replacement);
                                }
                        )
                )
                .subscribe();
    }

    @Override
    public Observable<Unit> getTryAgainClickedAsObservable() {
        // The view model reads try-again clicks through this method of IGlobalErrorViewController.
        return tryAgain.getClickedAsObservable();
    }
}
