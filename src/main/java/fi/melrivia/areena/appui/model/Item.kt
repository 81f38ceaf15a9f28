/*
 * Classifies a deserialized content item from its type and duration. Jackson fills the mutable
 * fields, and every boolean getter is recomputed on each read, so changing type or duration
 * changes the answers.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Item : Serializable {
    companion object {
        enum class ItemType {
            TVChannel, TVProgram, TVView, TVSeries, TVSeason, TVClip,
            RadioChannel, RadioProgram, RadioView, RadioSeries, RadioSeason, RadioClip,
            WebcastService, OndemandService, Package
        }
    }

    var duration: String? = null
    var hasNowPlaying: Boolean? = null
    var id: String? = null
    var type: ItemType? = null

    private val hasNoDuration: Boolean
        get() = duration == null

    /**
     * Channels and webcast services count as live regardless of duration.
     */
    private val isLiveStream: Boolean
        get() = isTvChannel || isRadioChannel || isWebcastService

    private val isRadioChannel: Boolean
        get() = type == ItemType.RadioChannel

    private val isRadioProgram: Boolean
        get() = type == ItemType.RadioProgram

    private val isTVProgram: Boolean
        get() = type == ItemType.TVProgram

    val isAudio: Boolean
        get() = isRadioChannel or isRadioProgram or isWebcastService

    val isOngoingStream: Boolean
        get() = isLiveStream && hasNoDuration

    val isTvChannel: Boolean
        get() = type == ItemType.TVChannel

    val isVideo: Boolean
        get() = isTVProgram or isTvChannel

    val isWebcastService: Boolean
        get() = type == ItemType.WebcastService
}
