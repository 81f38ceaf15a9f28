/*
 * Handles a click in one of three ways chosen by type, with target cast to the class that way
 * needs. Type 0 posts a card selection, type 1 removes details fragments from the current parent
 * fragment's child stack, and any other type asks the player activity to enter picture-in-picture.
 * A target of the wrong class for its type throws ClassCastException.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.view.View
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fi.melrivia.areena.event.CardSelectedEvent
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.fragment.AppUiDetailsFragment
import fi.melrivia.areena.appui.fragment.AppUiListChildFragment
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import timber.log.Timber
class DispatchClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val viewHolder = target as CardViewHolder
                // The selection is posted with true, just as LongClickListener posts it for a long
                // press.
                viewHolder.bus.post(CardSelectedEvent(viewHolder.card, true))
            }
            1 -> {
                val fragment = target as AppUiDetailsFragment
                Timber.d("clicked background")
                (fragment.activity as? AppUiActivity)?.let { activity ->
                    val fm = activity.supportFragmentManager
                    Timber.d("removeDetailFragments()")
                    // On a finishing or destroyed activity nothing happens, not even the bottom
                    // navigation refresh.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        // Only remove details fragments from the current fragment stack!
                        val currentFragment = fm.findFragmentByTag(activity.currentParentTag)
                        currentFragment?.childFragmentManager?.let { childFm ->
                            var size = childFm.fragments.size
                            if (size > 0) {
                                while (size >= 0) {
                                    // Reached only when every child was a details fragment, so the
                                    // parent itself is resumed.
                                    if (size == 0) {
                                        // We have now reached the actual list fragment,
                                        // meaning there are no more details to be removed!
                                        currentFragment.onResume()
                                        break
                                    } else {
                                        // Walk the child fragments from the topmost one down
                                        val childFragment = childFm.fragments[--size]
                                        if (childFragment is AppUiDetailsFragment) {
                                            try {
                                                // commit() only schedules the removal, so
                                                // childFm.fragments keeps its indices for the rest
                                                // of the walk; a failure is logged and reported, and
                                                // the walk goes on.
                                                val transaction = childFm.beginTransaction()
                                                transaction.remove(childFragment)
                                                transaction.commit()
                                            } catch (e: Exception) {
                                                Timber.e(e, "removeDetailFragments onError")
                                                FirebaseCrashlytics.getInstance().recordException(e)
                                            }
                                        } else {
                                            // The first non-details child from the top is shown
                                            // and resumed; children below it are left alone.
                                            val transaction = childFm.beginTransaction()
                                            transaction.show(childFragment)
                                            transaction.commit()
                                            childFragment.onResume()
                                            break
                                        }
                                    }
                                }
                            } else {
                                (currentFragment as? AppUiListChildFragment)?.binding?.recyclerView?.smoothScrollToPosition(0)
                            }
                            // Runs whether details were removed or the list was scrolled to its
                            // top.
                            activity.refreshBottomNavigation()
                        }
                    }
                }
            }
            else -> {
                // Outside the player activity this click does nothing.
                val viewHolder = target as Fragment
                (viewHolder.activity as? AreenaPlayerActivity)?.let { activity ->
                    activity.enterPIP()
                }
            }
        }
    }
}
