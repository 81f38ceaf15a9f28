package fi.melrivia.areena.auto

import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat

/**
 * Sends the items as the answer of a detached request.
 */
class MutableListResultSender(
    private val result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>,
) : (MutableList<MediaBrowserCompat.MediaItem>) -> Unit {
    override fun invoke(items: MutableList<MediaBrowserCompat.MediaItem>) {
        result.sendResult(items)
    }
}
