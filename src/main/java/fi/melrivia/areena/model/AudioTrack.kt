/*
 * Holds an audio track's format, kind, type and language as serializable strings.
 */
package fi.melrivia.areena.model

import kotlinx.serialization.Serializable

@Serializable
data class AudioTrack(val format: String, val kind: String, val type: String, val language: String)
