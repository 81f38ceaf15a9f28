package fi.melrivia.areena.appui.fragment

import com.yle.webtv.R
import fi.melrivia.areena.util.AppUtils

internal class AddedToQueueCallback(private val fragment: AppUiDetailsFragment) : (Boolean) -> Unit {

    /**
     * value true means adding to the queue failed. False passes the added message and check icon
     * to showToastNotification.
     */
    override fun invoke(value: Boolean) {
        if (value) {
            AppUtils.instance.showGenericError()
        } else {
            showToastNotification(fragment, R.string.added_to_queue, R.drawable.ic_ds_check)
        }
    }
}
