/*
 * Feeds a fragment pager from a list of AppUiView entries: the page count and titles come from the
 * list, and the injected factory builds each page fragment. Only the current page is resumed, and
 * subclasses supply injection, reloads after a user change and subscription cleanup.
 */
package fi.melrivia.areena.appui.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import fi.melrivia.areena.appui.fragment.AppUiChildFragmentFactory
import fi.melrivia.areena.appui.model.AppUiView

import javax.inject.Inject

abstract class AppUiPagerAdapter(
    protected val fragmentManager: FragmentManager,
    protected val appUiViews: List<AppUiView>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    @Inject
    lateinit var appUiChildFragmentFactory: AppUiChildFragmentFactory

    var listener: BadgeUpdateListener? = null

    abstract fun inject()

    init {
        // This runs before any subclass property initializer or init block, so a subclass's
        // inject() must not rely on its own properties.
        inject()
    }

    /**
     * Reloads the data if the user has changed since it was last loaded.
     */
    abstract fun refreshOnUserChange()

    abstract fun clearSubscriptions()

    override fun getCount(): Int {
        return appUiViews.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return appUiViews[position].title
    }

    override fun getItem(position: Int): Fragment {
        return appUiChildFragmentFactory.from(appUiViews[position])
    }

    interface BadgeUpdateListener {

        fun onBadgesChanged()
    }
}
