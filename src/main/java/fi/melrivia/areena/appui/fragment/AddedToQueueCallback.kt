package fi.melrivia.areena.appui.fragment

import com.google.android.gms.internal.cast.v_2
import com.yle.webtv.R
import fi.melrivia.areena.util.AppUtils

internal class AddedToQueueCallback(private val fragment: AppUiDetailsFragment) : (Boolean) -> Unit {

    /**
     * value true means adding to the queue failed. False passes the added message and check icon
     * to v_2.a0.
     */
    override fun invoke(value: Boolean) {
        if (value) {
            AppUtils.instance.showGenericError()
        } else {
            v_2.a0(fragment, R.string.added_to_queue, R.drawable.ic_ds_check)
        }
    }
}
