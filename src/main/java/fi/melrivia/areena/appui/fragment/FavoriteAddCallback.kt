/*
 * Reports the result of adding a favorite, where the result must be a Boolean and true means
 * failure, which shows a failure toast. Success shows a series or general confirmation with the
 * active favorite icon.
 */
package fi.melrivia.areena.appui.fragment

import com.yle.webtv.R
import fi.melrivia.areena.appui.model.ViewModelCard

class FavoriteAddCallback(
    private val fragment: AppUiDetailsFragment,
    private val card: ViewModelCard?
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        val error = result as Boolean
        if (error) {
            fragment.showToast(R.string.favorite_add_failed)
        } else {
            // A null card counts as not part of a series.
            val isPartOfSeries = card?.isPartOfSeries == true

            showToastNotification(
                fragment,
                if (isPartOfSeries) R.string.favorite_added_series else R.string.favorite_added,
                R.drawable.ic_ds_favorite_active
            )
        }
    }
}
