/*
 * Keeps a two-level fragment stack for an Activity: top-level parents sit in R.id.content of the
 * activity's FragmentManager, and each parent holds its own child stack in R.id.package_content of
 * its childFragmentManager. currentParentTag is the shared state that names the shown parent, and
 * most lookups fall back to the fragment in R.id.content when that tag finds nothing. addFragment
 * either puts a new parent on the back stack or shows an existing parent and pushes or re-shows a
 * child. popStack unwinds in up to three stages: drop the top child, else switch to the newest
 * list parent on the back stack, else to an earlier one. Hide and show steps are paired with
 * direct onPause/onResume calls so that hidden fragments stop loading content, and the navigation
 * paths ask a BackStackListener activity to refresh badges.
 */
package fi.melrivia.areena.util

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fi.melrivia.areena.R
import fi.melrivia.areena.appui.fragment.AppUiDetailsFragment
import fi.melrivia.areena.appui.fragment.AppUiFragment
import fi.melrivia.areena.appui.fragment.AppUiListChildFragment
import fi.melrivia.areena.appui.fragment.AppUiViewFragment
import fi.melrivia.areena.appui.fragment.ToolbarContainer
import fi.melrivia.areena.interfaces.ISearchHandler
import fi.melrivia.areena.ui.fragment.SearchFragment
import timber.log.Timber

class BackStackManager {

    companion object {
        /**
         * Child tag that getSearchFragment and isSearchFragmentVisible look up inside the current
         * parent.
         */
        private const val TAG_SEARCH_FRAGMENT = "search"
        /**
         * Matched as a case-insensitive substring of the parent tag, so a tag such as "Browse_2"
         * counts.
         */
        private const val BROWSE = "browse"
        /**
         * A parent with this tag (case-insensitive) is hidden rather than removed when popping
         * away from it; existingFragmentsInBackStack compares against it case-sensitively.
         */
        private const val LANDING = "landing"
    }

    /**
     * Cap on children per parent. addFragment overwrites it on every call (5 on low-performance
     * devices, 8 otherwise), so this initial 5 only holds before the first add.
     */
    var maxFragmentCount: Int = 5
    /**
     * Tag of the parent now shown. A null or unmatched tag makes most lookups fall back to
     * findFragmentById(R.id.content).
     */
    var currentParentTag: String? = null

    /**
     * The activity implements this. Every call site uses a safe cast, so an activity without it
     * simply gets no callbacks.
     */
    interface BackStackListener {
        fun onFragmentTakenFromBackStack(fragment: Fragment)
        fun updateBadges()
    }

    /**
     * A parent is looked up by parentTag, or by tag when parentTag is null. If no added parent
     * exists, only an AppUiListChildFragment is added, as a new parent; any other fragment leads
     * to no transaction. Otherwise the parent is brought forward, a child is pushed or re-shown,
     * and the leaf's loading is resumed. Example: adding detail "d1" with parentTag "browse" while
     * "browse" is added shows "browse", hides the old parent and pushes "d1" as a child.
     */
    fun addFragment(
        activity: Activity,
        fragment: Fragment,
        tag: String?,
        fragmentManager: FragmentManager,
        parentTag: String?
    ) {
        Timber.d("addFragment: tag: %s, parentTag: %s", tag, parentTag)

        // No transaction is begun for an activity that is finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        // With parentTag null the fragment's own tag is used, so re-adding an existing parent by
        // its tag just brings it back to the front.
        val parentFragment = fragmentManager.findFragmentByTag(parentTag ?: tag)
        val currentParentFragment = fragmentManager.findFragmentByTag(currentParentTag) ?: fragmentManager.findFragmentById(R.id.content)
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()

        maxFragmentCount = if (Utils.isLowPerformanceDevice(activity)) 5 else 8

        if (parentFragment == null || !parentFragment.isAdded) {
            if (fragment is AppUiListChildFragment) {
                addParentFragment(currentParentFragment, fragment, tag, fragmentTransaction)
            }
        } else {
            showParentFragment(parentFragment, currentParentFragment, fragmentTransaction, tag)
            showChildFragmentIfNeeded(parentFragment, parentTag, fragment, tag)
            // Passing null when tag names the parent itself means the deepest visible leaf resumes
            // whatever its tag.
            resumeContentLoadingByTag(parentFragment, if (tag != parentFragment.tag) tag else null)
        }

        (activity as? BackStackListener)?.updateBadges()
    }

    /**
     * Does nothing when the target is already current. Otherwise it hides the old parent and
     * pauses it unless it is an AppUiFragment already flagged paused. The parent's toolbar is
     * refreshed only when it has no children and it was the one requested.
     */
    private fun showParentFragment(parentFragment: Fragment, currentParent: Fragment?, fragmentTransaction: FragmentTransaction, tag: String?) {
        if (currentParent != parentFragment) {
            currentParent?.let {
                fragmentTransaction.hide(it)
                if ((it as? AppUiFragment)?.isFragmentPaused == false) it.onPause()
            }
            fragmentTransaction.show(parentFragment)
            setImportantForAccessibility(true, parentFragment)
            // This commit uses up the transaction begun in addFragment, so the child changes made
            // afterwards need their own child transactions.
            fragmentTransaction.commit()
            if (parentFragment.childFragmentManager.fragments.isEmpty() && tag == parentFragment.tag) {
                (parentFragment as? ToolbarContainer)?.updateToolbar()
            }
            setCurrentParentTag(parentFragment.tag, "showParentFragment()")
        }
    }

    /**
     * Returns true when it re-showed the top child or pushed a new one, and false when neither
     * case applies.
     */
    private fun showChildFragmentIfNeeded(parentFragment: Fragment, parentTag: String?, fragment: Fragment, tag: String?): Boolean {
        Timber.d("showChildFragmentIfNeeded: parentFragment tag: %s, tag: %s", parentFragment.tag, tag)
        parentFragment.apply {
            val childFragmentManager = parentFragment.childFragmentManager
            val lastFragment = childFragmentManager.fragments.lastOrNull()
            // Re-show case: the parent requested itself, or the top child's tag equals tag
            // case-sensitively. Example: tag "browse" on parent "browse" with children re-shows
            // the last child rather than adding one.
            if (lastFragment != null && (tag == parentFragment.tag || lastFragment.tag.equals(tag, false))) {
                lastFragment.onResume()
                (lastFragment as? ToolbarContainer)?.updateToolbar()
                childFragmentManager.beginTransaction().show(lastFragment).commit()
                setImportantForAccessibility(false, parentFragment)
                setImportantForAccessibility(true, lastFragment)
                return true
            } else if (parentTag != null) {
                if ((parentFragment as? AppUiFragment)?.isFragmentPaused == false) onPause()
                val childFragmentTransaction = childFragmentManager.beginTransaction()
                childFragmentManager.fragments.lastOrNull()?.let {
                    pauseContentLoading(it)
                    childFragmentTransaction.hide(it)
                }
                // At the cap, the first AppUiDetailsFragment is evicted. Example: cap 5 with 5
                // children removes one detail, so there are 5 after the add. With no detail child,
                // nothing is evicted and the count grows past the cap.
                if (childFragmentManager.fragments.size >= maxFragmentCount) {
                    childFragmentManager.fragments.firstOrNull { it is AppUiDetailsFragment }?.also {
                        childFragmentTransaction.remove(it)
                    }
                }
                // The tag is kept on the child so that the re-show case can later match it.
                childFragmentTransaction.add(R.id.package_content, fragment, tag).commit()
                return true
            }
        }
        // Reached when parentTag is null and the top child doesn't match, or when the parent has
        // no children.
        return false
    }

    /**
     * The back stack entry is named by tag; isFragmentInBackStack later matches parents by that
     * name.
     */
    private fun addParentFragment(currentParent: Fragment?, fragment: Fragment, tag: String?, fragmentTransaction: FragmentTransaction) {
        currentParent?.let {
            fragmentTransaction.hide(it)
            pauseContentLoading(it)
        }
        fragmentTransaction
            .add(R.id.content, fragment, tag)
            .addToBackStack(tag)
            .commit()
        // Recorded right away, even though commit() only schedules the transaction.
        setCurrentParentTag(tag, "addParentFragment()")
    }

    /**
     * Walks every added descendant depth-first and calls onPause on each one directly, not through
     * the lifecycle.
     */
    private fun pauseContentLoading(fragment: Fragment) {
        Timber.d("pauseContentLoading: %s", fragment.tag)
        fragment.onPause()
        fragment.childFragmentManager.fragments.run {
            filter { it.isAdded }.forEach {
                Timber.d("pauseContentLoading: %s", it.tag)
                pauseContentLoading(it)
            }
        }
    }

    /**
     * A childless fragment resumes itself. Otherwise each child is handled by case: the last child
     * is resumed and recursed into if it has children of its own, visible children are recursed
     * into, and all others are paused. Example: children [A hidden, B visible leaf] pauses A and
     * resumes B.
     */
    fun resumeContentLoading(fragment: Fragment) {
        if (fragment.childFragmentManager.fragments.isEmpty()) {
            Timber.d("resumeContentLoading: %s", fragment.tag)
            fragment.onResume()
        } else {
            for (childFragment in fragment.childFragmentManager.fragments) {
                // The last child is re-read on each pass and compared with the current child by
                // equality.
                val needToResume = childFragment == fragment.childFragmentManager.fragments.last() &&
                    childFragment.childFragmentManager.fragments.isNotEmpty()
                when {
                    needToResume -> {
                        childFragment.onResume()
                        resumeContentLoading(childFragment)
                    }
                    childFragment.isVisible -> resumeContentLoading(childFragment)
                    else -> pauseContentLoading(childFragment)
                }
            }
        }
    }

    /**
     * Descends only through the last child, and only when it is visible. It resumes a leaf only
     * when tag is null or equals the leaf's tag ignoring case; a leaf whose tag differs falls into
     * the loop below and nothing happens.
     */
    private fun resumeContentLoadingByTag(fragment: Fragment, tag: String?) {
        if (fragment.childFragmentManager.fragments.isEmpty() && (tag == null || fragment.tag.equals(tag, true))) {
            Timber.d("resumeContentLoading: %s", fragment.tag)
            fragment.onResume()
        } else {
            val lastChild = fragment.childFragmentManager.fragments.lastOrNull()
            for (childFragment in fragment.childFragmentManager.fragments) {
                if (childFragment.isVisible && childFragment == lastChild) {
                    resumeContentLoadingByTag(childFragment, tag)
                }
            }
        }
    }

    /**
     * Used after restoration: every fragment other than topFragment gets its type-specific pause.
     * AppUiViewFragment also unsubscribes from content.
     */
    fun setPausedFlagForContentLoader(restoredFragment: Fragment, topFragment: Fragment?) {
        Timber.d("setPausedFlagForContentLoader: %s", restoredFragment.tag)
        if (restoredFragment != topFragment) {
            (restoredFragment as? SearchFragment)?.onPause()
            (restoredFragment as? AppUiListChildFragment)?.setContentLoaderPaused()
            (restoredFragment as? AppUiDetailsFragment)?.setContentLoaderPaused()
            (restoredFragment as? AppUiViewFragment)?.let {
                it.unsubscribeFromContent()
                it.onPause()
            }
        }
        // Recursion also goes under topFragment, so its own descendants are paused unless one of
        // them is the top.
        restoredFragment.childFragmentManager.fragments.forEach {
            setPausedFlagForContentLoader(it, topFragment)
        }
    }

    /**
     * Resolves and re-records the current parent before the stages run. The stages short-circuit
     * with ||, and false means none of them popped anything.
     */
    fun popStack(activity: Activity, fragmentManager: FragmentManager): Boolean {
        Timber.d("popStack()")
        val currentParentFragment = fragmentManager.findFragmentByTag(currentParentTag) ?: fragmentManager.findFragmentById(R.id.content)
        currentParentFragment?.let { setCurrentParentTag(it.tag, "popStack()") }

        return removeChildFragment(currentParentFragment, activity) ||
            showParentFragmentWithBiggestIndex(activity, fragmentManager, currentParentFragment) ||
            showPreviousParentFragment(activity, fragmentManager, currentParentFragment)
    }

    /**
     * Returns true for a finishing or destroyed activity, which stops popStack from trying the
     * later stages. Otherwise it removes the last added child and brings back the last hidden
     * child, or resumes the parent when no child is hidden.
     */
    private fun removeChildFragment(currentParent: Fragment?, activity: Activity): Boolean {
        val childFragmentManager = currentParent?.childFragmentManager

        if (activity.isFinishing || activity.isDestroyed) {
            return true
        } else if (childFragmentManager != null) {
            val lastFragment = childFragmentManager.fragments.lastOrNull { it.isAdded }

            if (lastFragment != null) {
                if (lastFragment is SearchFragment) {
                    (activity as? ISearchHandler)?.clearSearchBar()
                }
                val transaction = childFragmentManager.beginTransaction()
                transaction.remove(lastFragment)

                childFragmentManager.fragments.lastOrNull { it.isHidden }?.also { prev ->
                    transaction.show(prev)
                    // Resumed directly because show() alone does not restart the paused content
                    // loading.
                    prev.onResume()
                } ?: currentParent?.onResume()

                transaction.commit()
                (activity as? BackStackListener)?.updateBadges()
                return true
            }
        }
        (activity as? BackStackListener)?.updateBadges()
        return false
    }

    /**
     * Removes every child of the current parent from the top down, each in its own transaction.
     * The first failure is logged to Crashlytics and ends the loop, leaving the rest. With no
     * children, a list parent is scrolled to the top.
     */
    fun goToParent(activity: Activity, fragmentManager: FragmentManager) {
        Timber.d("goToParent: %s", currentParentTag)

        fragmentManager.findFragmentByTag(currentParentTag)?.let { currentParentFragment ->
            val childFragmentManager = currentParentFragment.childFragmentManager
            // Because commit() is asynchronous, the list does not shrink between passes, so
            // counting size down visits each index once.
            var size = childFragmentManager.fragments.size
            if (size > 0) {
                if (childFragmentManager.fragments.any { it is SearchFragment }) {
                    (activity as? ISearchHandler)?.clearSearchBar()
                }
                while (size > 0) {
                    try {
                        childFragmentManager.beginTransaction().remove(childFragmentManager.fragments[size-1]).commit()
                    } catch (e: Exception) {
                        Timber.e(e, "goToParent onError()")
                        FirebaseCrashlytics.getInstance().recordException(e)
                        break
                    }
                    size--
                }
                currentParentFragment.onResume()
            } else {
                (currentParentFragment as? AppUiListChildFragment)?.scrollToTop()
            }
            (activity as? BackStackListener)?.updateBadges()
        }
    }

    /**
     * Removes consecutive AppUiDetailsFragment children from the top until it meets a non-detail
     * child, which is shown and resumed. If every child is a detail, the parent resumes. Example:
     * [List, Detail, Detail] removes both details and shows List. A failed removal is logged and
     * the walk continues.
     */
    fun removeDetailFragments(activity: Activity, fragmentManager: FragmentManager) {
        Timber.d("removeDetailFragments()")

        if (activity.isFinishing || activity.isDestroyed) return

        fragmentManager.findFragmentByTag(currentParentTag)?.let { currentParentFragment ->
            val childFragmentManager = currentParentFragment.childFragmentManager
            var size = childFragmentManager.fragments.size
            if (size > 0) {
                // size reaching 0 means all children were details, and that case ends the loop.
                while (size >= 0) {
                    if (size == 0) {
                        currentParentFragment.onResume()
                        break
                    }
                    val fragmentToShow = childFragmentManager.fragments[size-1]
                    if (fragmentToShow !is AppUiDetailsFragment) {
                        childFragmentManager.beginTransaction().show(fragmentToShow).commit()
                        fragmentToShow.onResume()
                        break
                    } else {
                        try {
                            childFragmentManager.beginTransaction().remove(fragmentToShow).commit()
                        } catch (e: Exception) {
                            Timber.e(e, "removeDetailFragments onError")
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                    size--
                }
            } else {
                (currentParentFragment as? AppUiListChildFragment)?.scrollToTop()
            }
            (activity as? BackStackListener)?.updateBadges()
        }
    }

    /**
     * Picks the last AppUiListChildFragment in the activity's list and acts only if it is not the
     * current parent and has a back stack entry. A landing parent is hidden and any other parent
     * is removed, then state, loading and the toolbar move to the new parent.
     */
    private fun showParentFragmentWithBiggestIndex(activity: Activity, fragmentManager: FragmentManager, parent: Fragment?): Boolean {
        // With no list fragment at all it returns false without updating badges.
        val newParentFragment = fragmentManager.fragments.lastOrNull { it is AppUiListChildFragment } ?: return false
        if (parent != newParentFragment && parent != null && isFragmentInBackStack(fragmentManager, newParentFragment)) {
            if (parent.tag.equals(LANDING, true)) {
                fragmentManager.beginTransaction()
                    .hide(parent)
                    .show(newParentFragment)
                    .commit()
            } else {
                fragmentManager.beginTransaction()
                    .remove(parent)
                    .show(newParentFragment)
                    .commit()
            }
            setCurrentParentTag(newParentFragment.tag, "showParentFragmentWithBiggestIndex()")
            resumeContentLoading(newParentFragment)
            // A childless parent owns the toolbar; otherwise the parent's top child does.
            if (newParentFragment.childFragmentManager.fragments.isEmpty()) {
                (newParentFragment as? ToolbarContainer)?.updateToolbar()
            } else {
                (newParentFragment.childFragmentManager.fragments.lastOrNull() as? ToolbarContainer)?.updateToolbar()
            }
            (activity as? BackStackListener)?.let {
                it.onFragmentTakenFromBackStack(newParentFragment)
                it.updateBadges()
            }
            return true
        }
        (activity as? BackStackListener)?.updateBadges()
        return false
    }

    /**
     * Like the previous stage, but it excludes the current parent explicitly. Example: with
     * fragments [landing, A, B] and current B, stage two declines because B is current, and this
     * stage picks A and removes B.
     */
    private fun showPreviousParentFragment(activity: Activity, fragmentManager: FragmentManager, parent: Fragment?): Boolean {
        parent?.let { currentParent ->
            val prevFragment = fragmentManager.fragments.lastOrNull {
                it is AppUiListChildFragment && it != currentParent && isFragmentInBackStack(fragmentManager, it)
            }
            if (prevFragment != null) {
                if (currentParent.tag.equals(LANDING, true)) {
                    fragmentManager.beginTransaction()
                        .hide(currentParent)
                        .show(prevFragment)
                        .commit()
                } else {
                    fragmentManager.beginTransaction()
                        .remove(currentParent)
                        .show(prevFragment)
                        .commit()
                }
                setCurrentParentTag(prevFragment.tag, "showPreviousParentFragment()")
                resumeContentLoading(prevFragment)
                if (prevFragment.childFragmentManager.fragments.isEmpty()) {
                    (prevFragment as? ToolbarContainer)?.updateToolbar()
                } else {
                    (prevFragment.childFragmentManager.fragments.lastOrNull() as? ToolbarContainer)?.updateToolbar()
                }
                (activity as? BackStackListener)?.let {
                    it.onFragmentTakenFromBackStack(prevFragment)
                    it.updateBadges()
                }
                return true
            }
        }
        (activity as? BackStackListener)?.updateBadges()
        return false
    }

    /**
     * True if any non-landing fragment's tag equals the name of any back stack entry. The filtered
     * list is rebuilt for each entry.
     */
    fun existingFragmentsInBackStack(fragmentManager: FragmentManager): Boolean {
        for (pos in 0 until fragmentManager.backStackEntryCount) {
            val frag = fragmentManager.fragments.filter { it.tag != LANDING }
            val fragWithTag = frag.firstOrNull {
                it.tag != null && it.tag == fragmentManager.getBackStackEntryAt(pos).name
            }
            if (fragWithTag != null) return true
        }
        return false
    }

    /**
     * Matches the fragment's tag against back stack entry names, so an untagged fragment never
     * matches.
     */
    fun isFragmentInBackStack(fragmentManager: FragmentManager, fragmentToFind: Fragment): Boolean {
        for (pos in 0 until fragmentManager.backStackEntryCount) {
            fragmentToFind.tag?.let {
                if (it == fragmentManager.getBackStackEntryAt(pos).name) return true
            }
        }
        return false
    }

    /**
     * The top is the parent's last child, or the parent itself when it has none. With no matching
     * parent the top is null and every fragment is paused. The parameter shadows the property,
     * which is not changed.
     */
    fun pauseRestoredFragments(currentParentTag: String, fragmentManager: FragmentManager) {
        val parent = fragmentManager.findFragmentByTag(currentParentTag)
        // With no matching parent the elvis yields null.
        val visibleChild = parent?.childFragmentManager?.fragments?.lastOrNull() ?: parent

        fragmentManager.fragments.forEach {
            setPausedFlagForContentLoader(it, visibleChild)
        }
    }

    /**
     * Refreshes only the named parent's top child; a childless parent is left as it is.
     */
    fun updateTopFragmentToolbar(parentFragmentTag: String, fragmentManager: FragmentManager) {
        fragmentManager.findFragmentByTag(parentFragmentTag)?.let { fragment ->
            (fragment.childFragmentManager?.fragments?.lastOrNull() as? ToolbarContainer)?.updateToolbar()
        }
    }

    /**
     * Finds the search child by tag in the current parent, whether shown or hidden.
     */
    fun getSearchFragment(fragmentManager: FragmentManager): SearchFragment? {
        val currentParentFragment = fragmentManager.findFragmentByTag(currentParentTag) ?: fragmentManager.findFragmentById(R.id.content)
        var searchFragment: SearchFragment? = null

        currentParentFragment?.let {
            searchFragment = it.childFragmentManager.findFragmentByTag(TAG_SEARCH_FRAGMENT) as? SearchFragment
        }

        return searchFragment
    }

    /**
     * It counts only when the R.id.package_content lookup returns that same instance, not merely
     * when the fragment exists.
     */
    fun isSearchFragmentVisible(fragmentManager: FragmentManager): Boolean {
        Timber.d("isSearchFragmentVisible() currentParentTag: %s", currentParentTag)
        val currentParentFragment = fragmentManager.findFragmentByTag(currentParentTag) ?: fragmentManager.findFragmentById(R.id.content)
        return currentParentFragment?.let {
            val searchFragment = it.childFragmentManager.findFragmentByTag(TAG_SEARCH_FRAGMENT) as? SearchFragment
            searchFragment != null && searchFragment == it.childFragmentManager.findFragmentById(R.id.package_content)
        } ?: false
    }

    /**
     * Requires a non-empty tag containing "browse" ignoring case, and a fragment that is visible.
     */
    fun isCurrentBrowseFragment(fragmentManager: FragmentManager): Boolean {
        val currentFragment = fragmentManager.findFragmentByTag(currentParentTag)
        return currentFragment != null && !currentFragment.tag.isNullOrEmpty() && currentFragment.tag?.contains(BROWSE, true) == true && currentFragment.isVisible
    }

    fun addFragmentToChosenContainer(fragmentManager: FragmentManager, fragment: Fragment?, containerId: Int, tag: String?) {
        // Adds only when nothing holds the tag yet and the given fragment is not already added.
        if (fragment != null && fragmentManager.findFragmentByTag(tag) == null && !fragment.isAdded) {
            fragmentManager.beginTransaction().add(containerId, fragment, tag).commit()
        }
    }

    /**
     * The single setter for the shared tag; methodName only goes to the log.
     */
    fun setCurrentParentTag(parentTag: String?, methodName: String?) {
        Timber.d("setCurrentParentTag %s, in: %s", parentTag, methodName)
        currentParentTag = parentTag
    }

    /**
     * Acts on the fragment named by currentParentTag and ignores anything that is not an
     * AppUiFragment.
     */
    fun setImportantForAccessibility(isImportant: Boolean, fragmentManager: FragmentManager) {
        (fragmentManager.findFragmentByTag(currentParentTag) as? AppUiFragment)?.also {
            if (isImportant) it.enableAccessibility() else it.disableAccessibility()
        }
    }

    fun setImportantForAccessibility(isImportant: Boolean, fragment: Fragment?) {
        (fragment as? AppUiFragment)?.also {
            if (isImportant) it.enableAccessibility() else it.disableAccessibility()
        }
    }

    /**
     * Prefers the top child's toolbar and falls back to the parent when it has no children or its
     * top child is not a ToolbarContainer.
     */
    fun updateTopFragmentToolbar(fragmentManager: FragmentManager) {
        fragmentManager.findFragmentByTag(currentParentTag)?.also { fragment ->
            fragment.childFragmentManager?.fragments?.lastOrNull().let {
                (it as? ToolbarContainer) ?: (fragment as? ToolbarContainer)
            }?.updateToolbar()
        }
    }
}
