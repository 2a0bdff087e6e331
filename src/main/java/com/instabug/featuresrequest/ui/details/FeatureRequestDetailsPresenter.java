/*
 * Drives the feature request details screen by fetching one feature's comments through the shared
 * comments network manager and reporting the result to the view. Votes are applied at once, before
 * any network call: the feature's liked flag, like count and vote status change, the feature is
 * written to the cache and to disk, the vote background service is queued, and the feature is
 * posted on the event bus. The view is reached through a reference whose get() may return null.
 */
package com.instabug.featuresrequest.ui.details;

import android.content.Context;
import android.content.Intent;

import com.instabug.featuresrequest.cache.FeatureRequestCacheManager;
import com.instabug.featuresrequest.eventbus.FeatureRequestsEventBus;
import com.instabug.featuresrequest.models.FeatureCommentsResponse;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.network.comments.CommentsCallback;
import com.instabug.featuresrequest.network.comments.CommentsNetworkManager;
import com.instabug.featuresrequest.network.service.FeaturesRequestVoteService;
import com.instabug.library.core.ui.BasePresenter;

public class FeatureRequestDetailsPresenter extends BasePresenter<FeatureRequestDetailsContract.View> implements CommentsCallback<FeatureCommentsResponse>, FeatureRequestDetailsContract.Presenter {

    private CommentsNetworkManager commentsFetcher;

    public FeatureRequestDetailsPresenter(FeatureRequestDetailsContract.View view) {
        super(view);
        // The network manager is obtained with the fragment's context, so the view must already be
        // attached to a context when the presenter is built.
        commentsFetcher = CommentsNetworkManager.getInstance(view.getViewContext().getContext());
    }

    public void showLoading() {
        if (view.get() != null) {
            view.get().displayLoading();
        }
    }

    public void toggleVote(FeatureRequest feature) {
        // Example: a liked feature with 5 likes becomes unliked with 4, and an unliked one with 5
        // becomes liked with 6.
        if (feature.isLiked()) {
            feature.setLiked(false);
            feature.setLikesCount(feature.getLikesCount() - 1);
            unlikeFeature(feature);
        } else {
            feature.setLiked(true);
            feature.setLikesCount(feature.getLikesCount() + 1);
            likeFeature(feature);
        }

        if (view.get() != null) {
            view.get().updateFeatureRequest(feature);
        }
    }

    private void likeFeature(FeatureRequest feature) {
        feature.setUserVoteStatus(FeatureRequest.UserVoteStatus.USER_VOTED_UP);
        // The service intent carries no feature data, so this cache entry is the only record of
        // the vote when the service starts.
        FeatureRequestCacheManager.addFeature(feature);
        FeatureRequestCacheManager.saveCacheToDisk();
        startVoteService();
        FeatureRequestsEventBus.getInstance().post(feature);
    }

    private void startVoteService() {
        Context context = view.get().getViewContext().getContext();
        if (context != null) {
            FeaturesRequestVoteService.enqueueWork(context, new Intent(context, FeaturesRequestVoteService.class));
        }
    }

    private void unlikeFeature(FeatureRequest feature) {
        feature.setUserVoteStatus(FeatureRequest.UserVoteStatus.USER_UN_VOTED);
        FeatureRequestCacheManager.addFeature(feature);
        FeatureRequestCacheManager.saveCacheToDisk();
        startVoteService();
        FeatureRequestsEventBus.getInstance().post(feature);
    }

    public void fetchComments(long featureId) {
        // Results come back to this presenter's onSuccess or onFailed.
        commentsFetcher.fetchComments(featureId, this);
    }

    /**
     * Loading is hidden only when comments arrive; on the empty path it is left to showEmptyState.
     * Does nothing if the view is no longer attached.
     */
    @Override
    public void onSuccess(FeatureCommentsResponse featureCommentsResponse) {
        if (view.get() == null) {
            return;
        }
        // A null comments list and an empty one are handled the same way.
        if (featureCommentsResponse.getComments() != null && featureCommentsResponse.getComments().size() > 0) {
            view.get().showComments(featureCommentsResponse);
            view.get().hideLoading();
        } else {
            view.get().showEmptyState();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        // The view gets no callback on failure, so whatever loading state it shows is left as it
        // is.
        throwable.printStackTrace();
    }
}
