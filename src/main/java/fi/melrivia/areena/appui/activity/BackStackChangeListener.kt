/*
 * Reacts to fragment back stack changes in AppUiActivity. While the profile fragment is missing or
 * hidden, it refreshes the bottom navigation selection and signals landingSubject when the content
 * fragment is a landing page.
 */
package fi.melrivia.areena.appui.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.yle.webtv.R
import fi.melrivia.areena.appui.fragment.ProfileFragment

class BackStackChangeListener(private val activity: AppUiActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val profileFragment = activity.supportFragmentManager.findFragmentById(R.id.profile_container) as ProfileFragment?
        if (profileFragment == null || !profileFragment.isVisible) {
            activity.updateBottomNavSelection()
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.content)
            // The tag match ignores case, so any tag containing "landing" counts, and a null tag
            // never matches.
            if (fragment != null && fragment.tag?.contains("landing", ignoreCase = true) == true) {
                timber.log.Timber.d("checkIfLandingWasAdded() true")
                activity.landingSubject.onNext(true)
            }
        }
    }

    override fun onBackStackChangeStarted(fragment: Fragment, push: Boolean) {
    }

    override fun onBackStackChangeCommitted(fragment: Fragment, push: Boolean) {
    }
}
