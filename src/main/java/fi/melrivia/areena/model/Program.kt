/*
 * Program with start and end times as strings, plus optional audio-track and subtitle lists.
 */
package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class Program(
    val startTime: String,
    val endTime: String,
    val audioTracks: List<ActiveAudio>?,
    val subtitles: List<ActiveSubtitle>?
)
