/*
 * Wraps the Play Core review manager. init asynchronously requests a ReviewInfo and keeps it, and
 * launchReview starts the review flow only once that object exists. Failures in either step are
 * logged.
 */
package com.allelin.cnc

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.allelin.common.util.LDLog

class GooglePlayInApp(private val activity: Activity) {
    private val manager: ReviewManager = ReviewManagerFactory.create(activity)
    private var reviewInfo: ReviewInfo? = null

    fun init() {
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
            } else {
                LDLog.crashlytics("FeedbackCoordinator", task.exception)
            }
        }
    }

    /**
     * Returns null and shows nothing if init has not yet succeeded.
     */
    fun launchReview() =
        reviewInfo?.let { info ->
            manager.launchReviewFlow(activity, info).addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    LDLog.crashlytics("FeedbackCoordinator", task.exception)
                }
            }
        }
}
