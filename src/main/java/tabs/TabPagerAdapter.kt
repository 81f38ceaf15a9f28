/*
 * Pager adapter that gives one child list fragment per AppUiView tab, with each page titled by its
 * tab's title.
 */
package tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import fi.melrivia.areena.appui.fragment.AppUiListChildFragment
import fi.melrivia.areena.appui.model.AppUiView

class TabPagerAdapter(
    fragmentManager: FragmentManager,
    val tabs: List<AppUiView>
) : FragmentStatePagerAdapter(
    fragmentManager
) {

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position].title
    }

    /**
     * Off-screen fragments may be destroyed and have their state saved, so this can run again for
     * a position and builds a new fragment each time.
     */
    override fun getItem(position: Int): Fragment {
        val tab = tabs[position]
        return AppUiListChildFragment.newInstance(tab, false, false, true)
    }
}
