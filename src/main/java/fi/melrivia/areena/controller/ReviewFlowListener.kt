package fi.melrivia.areena.controller

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import timber.log.Timber

/**
 * Launches the in-app review flow once the review info has been requested. The review counts as
 * shown from that moment, so the time and the review version are stored.
 */
class ReviewFlowListener(
    private val reviewManager: ReviewManager,
    private val activity: Activity,
    private val reviewController: ReviewController
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            reviewController.updateLastReviewShown()
            reviewController.updateReviewVersion()
            reviewManager.launchReviewFlow(activity, task.result)
        } else {
            Timber.w(task.exception, "Requesting the review flow failed")
        }
    }
}
