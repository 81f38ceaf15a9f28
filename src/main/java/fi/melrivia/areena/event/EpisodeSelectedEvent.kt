package fi.melrivia.areena.event

import java.util.Date

/**
 * An Event that is fired when a user selects an Episode.
 *
 * This can also be instantiated manually in order to initiate the same flow, but without the
 * UiComponent.
 *
 * @param itemId The media id of the selected episode
 */
data class EpisodeSelectedEvent @JvmOverloads constructor(
    val itemId: String?,
    val referer: String? = null,
    val serviceId: String? = null,
    val scheduledId: String? = null,
    val date: Date? = null
) : RxEvent {
    /**
     * This is declared outside the constructor, so equals, hashCode, toString and copy ignore it,
     * and a copy starts with false.
     */
    var isAutoPlay = false

    companion object {
        const val REFERER_FAVORITE = "favorite"
        const val REFERER_SEARCH = "search"
        const val REFERER_HISTORY = "history"
        const val REFERER_EPG = "epg"
        const val REFERER_RECOMMENDATIONS = "recommendations"
    }
}
