/*
 * Decides, for the thanks screen, whether to show the powered-by mark or hide content, based on
 * the white-labeling feature state.
 */
package com.instabug.survey.ui.thanks;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.BasePresenter;

class ThanksPresenter extends BasePresenter<ThanksContract.View> implements ThanksContract.Presenter {

    public ThanksPresenter(ThanksContract.View view) {
        super(view);
    }

    public void updatePoweredBy() {
        if (view != null) {
            ThanksContract.View _ThanksView = view.get();
            // Returns quietly if the view reference was never set or no longer holds a view.
            if (_ThanksView == null) return;
            if (InstabugCore.getFeatureState(Feature.WHITE_LABELING) == Feature.State.ENABLED) {
                _ThanksView.hideContent();
            } else {
                _ThanksView.showPoweredBy();
            }
        }
    }
}
