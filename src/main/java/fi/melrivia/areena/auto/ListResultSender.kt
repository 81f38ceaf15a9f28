package fi.melrivia.areena.auto

import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat

/**
 * Sends a copy of the items as the answer of a detached request.
 */
class ListResultSender(
    private val result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>,
) : (List<MediaBrowserCompat.MediaItem>) -> Unit {
    override fun invoke(items: List<MediaBrowserCompat.MediaItem>) {
        result.sendResult(items.toMutableList())
    }
}
