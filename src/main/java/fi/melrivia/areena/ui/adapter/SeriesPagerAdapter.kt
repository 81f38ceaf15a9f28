/*
 * Builds one list child fragment per series tab and labels each page with the tab's title. Pages
 * are created by getItem when the pager needs them, and with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * only the page shown is resumed.
 */
package fi.melrivia.areena.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import fi.melrivia.areena.appui.fragment.AppUiListChildFragment
import fi.melrivia.areena.appui.model.AppUiView

/**
 * Adapter for series view
 */
class SeriesPagerAdapter(fm: FragmentManager, private val tabs: List<AppUiView>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return AppUiListChildFragment.newInstance(tabs[position], false, false, true)
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position].title
    }
}
