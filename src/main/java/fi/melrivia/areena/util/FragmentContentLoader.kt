/*
 * Moves between top-level parent fragments in the activity's content container and the child
 * fragments stacked inside each parent's package_content container. addFragment is the entry
 * point: it brings forward the parent named by parentTag (or by tag), then either re-shows the
 * matching top child or swaps the top child for the new fragment; with no parent, a list child
 * fragment becomes a new parent with its own back-stack entry. The parentTag field records the
 * current parent between calls and is read by addFragment and setRootFragmentVisibility. The
 * companion helpers walk the fragment tree recursively, calling onPause and onResume directly to
 * stop and restart content loading.
 */
package fi.melrivia.areena.util

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.yle.webtv.R
import fi.melrivia.areena.appui.fragment.AppUiDetailsFragment
import fi.melrivia.areena.appui.fragment.AppUiFragment
import fi.melrivia.areena.appui.fragment.AppUiListChildFragment
import fi.melrivia.areena.appui.fragment.AppUiViewPagerFragment
import fi.melrivia.areena.appui.fragment.Dismissible
import fi.melrivia.areena.ui.fragment.SearchFragment
import timber.log.Timber
class FragmentContentLoader {
    interface ContentChangeListener {
        fun onContentChanged()
    }

    /**
     * Tag of the parent treated as current; it stays null until setCurrentParentTag runs.
     */
    private var parentTag: String? = null
    /**
     * Rewritten on every addFragment call: 5 on tablets, 8 otherwise.
     */
    var maxChildFragments = 5

    /**
     * A null parentTag makes tag itself name the parent. Nothing happens once the activity is
     * finishing or destroyed.
     */
    fun addFragment(
        activity: Activity,
        appUiFragment: AppUiFragment,
        tag: String?,
        fragmentManager: FragmentManager,
        parentTag: String?,
    ) {
        Timber.d("addFragment: tag: %s, parentTag: %s", tag, parentTag)
        if (!activity.isFinishing && !activity.isDestroyed) {
            val parentFragment: Fragment? =
                fragmentManager.findFragmentByTag(parentTag ?: tag)

            // Falls back to whatever fragment sits in the content container when the stored tag
            // finds nothing.
            val currentFragment =
                fragmentManager.findFragmentByTag(this.parentTag)
                    ?: fragmentManager.findFragmentById(R.id.content)

            val fragmentTransaction = fragmentManager.beginTransaction()

            maxChildFragments = if (activity.isTablet) 5 else 8

            // A parent that is missing or not added falls through to the new-parent branch, which
            // does nothing unless appUiFragment is a list child.
            if (parentFragment?.isAdded == true) {
                if (parentFragment != currentFragment) {
                    if (currentFragment != null) {
                        fragmentTransaction.remove(currentFragment)

                        (currentFragment as? AppUiFragment)?.let { currentFragmentAppFragment ->
                            if (!currentFragmentAppFragment.paused) {
                                // Skipped when the outgoing parent already reports paused, so
                                // onPause is not repeated.
                                currentFragment.onPause()
                            }
                        }
                    }

                    fragmentTransaction.show(parentFragment)
                    notifyFragmentVisibility(parentFragment, visible = true)

                    fragmentTransaction.commit()
                    if ((parentFragment.childFragmentManager.fragments.isEmpty() && tag == parentFragment.tag)) {
                        (parentFragment as? Dismissible)?.dismiss()
                    }
                    // Recording the parent here makes the next call find it as the current
                    // fragment.
                    setCurrentParentTag(parentFragment.tag, "showParentFragment()")
                }

                Timber.d("showChildFragmentIfNeeded: parentFragment tag: %s, tag: %s", parentFragment.tag, tag)
                val childFragmentManager = parentFragment.childFragmentManager

                val currentChildFragment = childFragmentManager.fragments.lastOrNull()

                // Reached when the request names the parent itself or the child already on top
                // (tag compared case-sensitively); the existing child is shown and resumed instead
                // of recreated.
                if (currentChildFragment != null
                    && (tag == parentFragment.tag || currentChildFragment.tag
                        .equals(tag, ignoreCase = false))
                ) {
                    currentChildFragment.onResume()

                    (currentChildFragment as? Dismissible)?.dismiss()

                    val childFragmentTransaction = childFragmentManager.beginTransaction()
                    childFragmentTransaction.show(currentChildFragment)
                    childFragmentTransaction.commit()

                    notifyFragmentVisibility(parentFragment, visible = false)
                    notifyFragmentVisibility(currentChildFragment, visible = true)
                } else if (parentTag != null) {
                    (parentFragment as? AppUiFragment)?.let { parentAppFragment ->
                        if (!parentAppFragment.paused) {
                            parentFragment.onPause()
                        }
                    }
                    // With an explicit parentTag and a different tag, the top child is paused and
                    // replaced by the new fragment.
                    val childFragmentTransaction = childFragmentManager.beginTransaction()

                    childFragmentManager.fragments.lastOrNull()?.let { fragmentToRemove ->
                        pauseContentLoading(fragmentToRemove)
                        childFragmentTransaction.remove(fragmentToRemove)
                    }

                    // The list is read before the transaction commits, so it still counts the
                    // child queued for removal; with 8 children on a phone, the first details
                    // child is hidden.
                    if (childFragmentManager.fragments.size >= maxChildFragments) {
                        // Hide the first details fragment found in the child fragment manager
                        childFragmentManager.fragments.firstOrNull { it is AppUiDetailsFragment }
                            ?.let { detailsFragment ->
                                childFragmentTransaction.hide(detailsFragment)
                            }
                    }

                    childFragmentTransaction.add(R.id.package_content, appUiFragment, tag)
                    childFragmentTransaction.commit()
                }
                // Passing null when the tag names the parent lets a childless parent resume
                // without a tag match.
                resumeContentLoadingForTag(parentFragment, if (tag == parentFragment.tag) null else tag)
            } else if (appUiFragment is AppUiListChildFragment) {
                // No existing parent fragment found for specified tag --> add as a new parent fragment
                if (currentFragment != null) {
                    // The outgoing parent and its whole subtree are paused, not just removed.
                    fragmentTransaction.remove(currentFragment)
                    pauseContentLoading(currentFragment)
                }
                fragmentTransaction.add(R.id.content, appUiFragment, tag)
                // The back-stack entry is named by the tag, which isTagInBackStack compares
                // against.
                fragmentTransaction.addToBackStack(tag)
                fragmentTransaction.commit()
                setCurrentParentTag(tag, "addParentFragment()")
            }
            (activity as? ContentChangeListener)?.onContentChanged()
        }
    }

    /**
     * A fragment with a null tag never matches.
     */
    private fun isTagInBackStack(fragmentManager: FragmentManager, fragment: Fragment): Boolean {
        for (i in 0 until fragmentManager.backStackEntryCount) {
            if (fragment.tag?.equals(fragmentManager.getBackStackEntryAt(i).name) == true) {
                return true
            }
        }
        return false
    }

    /**
     * caller is used only in the log line.
     */
    fun setCurrentParentTag(tag: String?, caller: String?) {
        Timber.d("setCurrentParentTag %s, in: %s", tag, caller)
        parentTag = tag
    }

    /**
     * A missing fragment, or one that is not an AppUiFragment, is ignored.
     */
    fun setRootFragmentVisibility(fragmentManager: FragmentManager, visible: Boolean) {
        notifyFragmentVisibility(
            fragmentManager.findFragmentByTag(parentTag),
            visible,
        )
    }

    companion object {
        /**
         * Depth first: the fragment, then every added descendant.
         */
        private fun pauseContentLoading(fragment: Fragment) {
            Timber.d("pauseContentLoading: %s", fragment.tag)
            fragment.onPause()
            fragment.childFragmentManager.fragments.filter { it.isAdded }.forEach { childFragment ->
                Timber.d("pauseContentLoading: %s", childFragment.tag)
                pauseContentLoading(childFragment)
            }
        }

        /**
         * A childless fragment is resumed directly. Among children, the last one is resumed with
         * its subtree when it has children of its own; every other child is resumed if visible and
         * paused otherwise.
         */
        fun resumeContentLoading(fragment: Fragment) {
            if (fragment.childFragmentManager.fragments.isEmpty()) {
                Timber.d("resumeContentLoading: %s", fragment.tag)
                fragment.onResume()
            } else {
                fragment.childFragmentManager.fragments.forEach { childFragment ->
                    // The newly added fragment is resumed together with its children
                    if (childFragment == fragment.childFragmentManager.fragments.last() &&
                        childFragment.childFragmentManager.fragments.isNotEmpty()
                    ) {
                        childFragment.onResume()
                        resumeContentLoading(childFragment)
                    } else {
                        if (childFragment.isVisible) {
                            resumeContentLoading(childFragment)
                        } else {
                            pauseContentLoading(childFragment)
                        }
                    }
                }
            }
        }

        /**
         * Follows only the visible top child down to a childless fragment and resumes it when tag
         * is null or equals its tag ignoring case; fragments along the path are not resumed, and a
         * leaf that doesn't match stays paused.
         */
        private fun resumeContentLoadingForTag(fragment: Fragment, tag: String?) {
            if (fragment.childFragmentManager.fragments.isEmpty() &&
                (tag == null || fragment.tag.equals(tag, true))
            ) {
                Timber.d("resumeContentLoading: %s", fragment.tag)
                fragment.onResume()
            } else {
                fragment.childFragmentManager.fragments.lastOrNull()
                    .let { currentTopChildFragment ->
                        fragment.childFragmentManager.fragments.forEach { childFragment ->
                            if (childFragment.isVisible && childFragment == currentTopChildFragment) {
                                resumeContentLoadingForTag(childFragment, tag)
                            }
                        }
                    }
            }
        }

        private fun notifyFragmentVisibility(fragment: Fragment?, visible: Boolean) {
            (fragment as? AppUiFragment)?.let { appFragment ->
                if (visible) {
                    appFragment.showToAccessibility()
                } else {
                    appFragment.hideFromAccessibility()
                }
            }
        }

        /**
         * Walks the whole tree under fragment and pauses each fragment other than currentFragment
         * with steps for its type; the walk still descends into currentFragment's children, so
         * those are paused too.
         */
        fun setPausedFlag(fragment: Fragment, currentFragment: Fragment) {
            Timber.d("setPausedFlagForContentLoader: %s", fragment.tag)
            if (fragment != currentFragment) {
                (fragment as? SearchFragment)?.onPause()

                (fragment as? AppUiListChildFragment)?.let { listFragment ->
                    listFragment.recyclerInitializer!!.apply {
                        contentPresenter?.stopTimers()
                        pausedForLiveEpisodeCard = true
                    }
                    listFragment.onPause()
                }

                (fragment as? AppUiDetailsFragment)?.let { detailsFragment ->
                    detailsFragment.recyclerInitializer?.onPause()
                    detailsFragment.onPause()
                }

                (fragment as? AppUiViewPagerFragment)?.let { viewPagerFragment ->
                    viewPagerFragment.subscription?.let { subscription ->
                        subscription.unsubscribe()
                        // Cleared so a later pass does not unsubscribe the same subscription
                        // again.
                        viewPagerFragment.subscription = null
                    }
                    viewPagerFragment.onPause()
                }
            }
            fragment.childFragmentManager.fragments.forEach { childFragment ->
                setPausedFlag(childFragment, currentFragment)
            }
        }
    }
}
