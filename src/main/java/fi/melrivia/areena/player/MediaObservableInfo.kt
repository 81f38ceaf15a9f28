/*
 * An immutable holder pairing media with its player, plus a start position; each field defaults to
 * null or zero.
 */
package fi.melrivia.areena.player

import fi.melrivia.areena.model.MediaObject
import fi.melrivia.areena.model.MediaPlayerCombo

data class MediaObservableInfo(
    @JvmField val mediaPlayerCombo: MediaPlayerCombo? = null,
    @JvmField val startPosition: Int = 0,
    @JvmField val mediaObject: MediaObject? = null
)
