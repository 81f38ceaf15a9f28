/*
 * Reports the result of an episode notification subscription. A Boolean true means failure and
 * shows an error toast; otherwise a confirmation with the active notification icon is shown.
 */
package fi.melrivia.areena.appui.fragment

import com.yle.webtv.R

class NotificationSubscribeCallback(
    private val fragment: AppUiDetailsFragment
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        val error = result as Boolean
        if (error) {
            fragment.showToast(R.string.notifications_subscribe_failed)
        } else {
            showToastNotification(
                fragment,
                R.string.notifications_subscribed_episodes,
                R.drawable.ic_ds_notification_active
            )
        }
    }
}
