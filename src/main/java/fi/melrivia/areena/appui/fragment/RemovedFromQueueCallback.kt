package fi.melrivia.areena.appui.fragment

import com.google.android.gms.internal.cast.v_2
import com.yle.webtv.R
import fi.melrivia.areena.util.AppUtils

internal class RemovedFromQueueCallback(private val fragment: AppUiDetailsFragment) : (Boolean) -> Unit {

    /**
     * value true means removal from the queue failed. False passes the removed message and close
     * icon to v_2.a0.
     */
    override fun invoke(value: Boolean) {
        if (value) {
            AppUtils.instance.showGenericError()
        } else {
            v_2.a0(fragment, R.string.removed_from_queue, R.drawable.ic_ds_close)
        }
    }
}
