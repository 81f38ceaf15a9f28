/*
 * Reports the result of removing a favorite, where a Boolean true means failure. Success shows a
 * series or general confirmation with the inactive favorite icon, then asks the fragment to
 * refresh its parent activity.
 */
package fi.melrivia.areena.appui.fragment

import com.yle.webtv.R
import fi.melrivia.areena.appui.model.ViewModelCard

class FavoriteRemoveCallback(
    private val fragment: AppUiDetailsFragment,
    private val card: ViewModelCard?
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        val error = result as Boolean
        if (error) {
            fragment.showToast(R.string.favorite_remove_failed)
        } else {
            val isPartOfSeries = card?.isPartOfSeries == true

            showToastNotification(
                fragment,
                if (isPartOfSeries) R.string.favorite_removed_series else R.string.favorite_removed,
                R.drawable.ic_ds_favorite_inactive
            )
            // Reached only after a successful removal, so a failure leaves the parent as it was.
            fragment.refreshParentActivity()
        }
    }
}
