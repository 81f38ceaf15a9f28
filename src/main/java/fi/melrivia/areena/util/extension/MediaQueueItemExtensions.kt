package fi.melrivia.areena.util.extension

import com.google.android.gms.cast.MediaQueueItem

/**
 * Returns the Areena ID custom parameter.
 */
fun MediaQueueItem.getAreenaId(): String? {
    // Null when there is no media or no custom data; getString throws if itemId is absent.
    return media?.customData?.getString("itemId")
}
