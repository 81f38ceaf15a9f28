package fi.melrivia.areena.appui.fragment

import com.yle.webtv.R

class SubscriptionResultCallback(private val fragment: AppUiDetailsFragment) : (Boolean) -> Unit {

    /**
     * value true means the unsubscribe failed. False passes the unsubscribed message and icon to
     * showToastNotification.
     */
    override fun invoke(value: Boolean) {
        if (value) {
            fragment.showToast(R.string.notifications_unsubscribe_failed)
        } else {
            showToastNotification(fragment, R.string.notifications_unsubscribed, R.drawable.ic_ds_notification_inactive)
        }
    }
}
