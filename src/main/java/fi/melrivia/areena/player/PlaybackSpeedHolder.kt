/*
 * Holds a PlaybackPrefs reference; VideoQualityMenuListener takes one as its owner.
 */
package fi.melrivia.areena.player

import app.playback.PlaybackPrefs

internal class PlaybackSpeedHolder(val playbackSpeedController: PlaybackPrefs)
