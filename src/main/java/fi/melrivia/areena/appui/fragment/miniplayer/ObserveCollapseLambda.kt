/*
 * Collects the view model's action events only while the fragment is at least started, and calls
 * tryCollapse for each true event, ignoring false ones.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

internal class ObserveCollapseLambda(private val fragment: MiniPlayerFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.actionEvents
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .collect { shouldCollapse ->
                if (shouldCollapse) {
                    fragment.tryCollapse()
                }
            }
    }
}
