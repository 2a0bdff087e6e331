/*
 * Pairs the details screen's presenter, which adds nothing to the base contract, with a view
 * exposing loading, empty-state, comment and vote-update callbacks.
 */
package com.instabug.featuresrequest.ui.details;

import androidx.fragment.app.Fragment;

import com.instabug.featuresrequest.models.FeatureCommentsResponse;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.library.core.ui.BaseContract;

public interface FeatureRequestDetailsContract {

    interface Presenter extends BaseContract.Presenter {
    }

    interface View extends BaseContract.View<Fragment> {
        void displayLoading();

        void hideLoading();

        void updateFeatureRequest(FeatureRequest featureRequest);

        /**
         * Called by the comments adapter after a comment is expanded or collapsed.
         */
        void refreshComments();

        void showEmptyState();

        void showComments(FeatureCommentsResponse featureCommentsResponse);
    }

}
