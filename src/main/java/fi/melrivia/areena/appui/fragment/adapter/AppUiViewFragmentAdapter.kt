package fi.melrivia.areena.appui.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import fi.melrivia.areena.appui.fragment.AppUiChildFragmentFactory
import fi.melrivia.areena.appui.model.AppUiView
import javax.inject.Inject

/**
 * Only the current page's fragment reaches RESUMED; the other pages the pager keeps alive stay at
 * most STARTED.
 */
abstract class AppUiViewFragmentAdapter(
    protected val fm: FragmentManager, appUiViews: List<AppUiView>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    @Inject
    lateinit var appUiChildFragmentFactory: AppUiChildFragmentFactory

    @JvmField
    protected var listener: Listener? = null
    @JvmField
    protected val children: List<AppUiView>

    init {
        // Runs before subclass property initializers, so a subclass may only inject here and must
        // not touch its own initialized fields yet.
        handleInjection()
        children = appUiViews
    }

    /**
     * Setup a callback listener for custom tab layout.
     */
    fun setListenerFunc(listener: Listener?) {
        this.listener = listener
    }

    protected abstract fun handleInjection()
    /**
     * When authentication state has been updated in UserUpdateStates or lifecycle is onResume()
     */
    abstract fun onResume()
    abstract fun onStop()

    override fun getPageTitle(position: Int): CharSequence? = children[position].title

    /**
     * Each call builds a new fragment; the state adapter saves and later restores the state of
     * pages it removes.
     */
    override fun getItem(position: Int): Fragment = appUiChildFragmentFactory.from(children[position])

    override fun getCount(): Int = children.size

    interface Listener {
        /**
         * Call when underlying tab fragments update so the tab adapter can update badge state
         *
         * @param position
         */
        fun onTabChanged(position: Int)
    }
}
