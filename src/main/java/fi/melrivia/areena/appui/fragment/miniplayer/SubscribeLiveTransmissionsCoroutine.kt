/*
 * Forwards each transmissions update to the queue adapter while the fragment is at least started,
 * pairing the current transmission with the media item read at that moment.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

class SubscribeLiveTransmissionsCoroutine(private val fragment: MiniPlayerExpandedFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.currentTransmissions
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .collectLatest { transmissions ->
                fragment.queueAdapter?.apply {
                    val key = fragment.viewModel.currentMediaInfo.value
                    val value = transmissions?.current
                    onCurrentUpdated(key, value)
                }
            }
    }
}
