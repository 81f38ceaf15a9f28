/*
 * Turns a fetched badge page into the bottom navigation badge for one menu child, whose badge id
 * is the hash of the child's tag. A null badge, a null raw count or a negative raw count leaves
 * the badge as it was.
 */
package fi.melrivia.areena.appui.fragment

import app.appui.Page
import com.yle.webtv.R
import androidx.core.content.ContextCompat
import fi.melrivia.areena.appui.model.AppUiBadge
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import kotlin.math.max
import timber.log.Timber
class BadgeFetchCallback(
    private val fragment: BottomNavigationFragment,
    private val menuChild: AppUiMenuChildNavigator
)
    : Function1<Page<AppUiBadge>, Unit> {
    override fun invoke(result: Page<AppUiBadge>) {
        Timber.d("fetchAndCreateBadge() onSuccess(): %s", result)
        val badgeData = result.data
        val tag = menuChild.tag
        fun createBadge(badge: AppUiBadge?, tag: String?) {
            Timber.d("createBadge: %s", badge)
            badge?.let {
                var num: Int = it.raw ?: return
                if (num < 0) {
                    return
                }
                // Example: raw 3 with formatted "5" shows 5, while formatted "9+" fails to parse,
                // is logged, and 3 is kept.
                try {
                    // A parseable formatted value replaces the raw count
                    it.formatted?.let { formatted ->
                        num = formatted.toInt()
                    }
                } catch (e: NumberFormatException) {
                    Timber.e(e, "Cannot convert %s to integer", it.formatted)
                }
                // A null tag hashes to 0, the same id that removeBadge falls back to when badges
                // are cleared.
                fragment.binding!!.bottomNavigationView.getOrCreateBadge(tag.hashCode()).apply {
                    badgeTextColor = ContextCompat.getColor(fragment.requireContext(), R.color.badge_text_color)
                    // Zero, such as a formatted "0", hides the badge, and max keeps a negative
                    // formatted value off the badge number.
                    isVisible = num > 0
                    number = max(0, num)
                }
            }
        }
        createBadge(badgeData, tag)
    }
}
