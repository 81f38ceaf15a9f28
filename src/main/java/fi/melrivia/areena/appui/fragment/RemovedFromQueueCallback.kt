package fi.melrivia.areena.appui.fragment

import com.yle.webtv.R
import fi.melrivia.areena.util.AppUtils

internal class RemovedFromQueueCallback(private val fragment: AppUiDetailsFragment) : (Boolean) -> Unit {

    /**
     * value true means removal from the queue failed. False passes the removed message and close
     * icon to showToastNotification.
     */
    override fun invoke(value: Boolean) {
        if (value) {
            AppUtils.instance.showGenericError()
        } else {
            showToastNotification(fragment, R.string.removed_from_queue, R.drawable.ic_ds_close)
        }
    }
}
