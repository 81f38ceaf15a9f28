package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiMenuChildNavigator : AppUiMenuChild {

    @JsonProperty("title")
    override var title: String? = null

    @JsonProperty("destination")
    override val destination: AppUiDestination? = null

    /**
     * Only the title is set; every other field keeps its null default.
     */
    constructor(
        title: String) : this() {
        this.title = title
    }

    constructor() : super()

    /**
     * A leaf: both filtered listings return this navigator or nothing.
     */
    override fun getAllChildren(): List<AppUiAudienceFilterable> = listOf(this)

    override fun getAllChildrenFiltered(): List<AppUiMenuChild> {
        val audienceFilter = AppUiAudienceFilter()
        return getAllChildren().filter { audienceFilter.apply(it) }.filterIsInstance<AppUiMenuChild>()
    }

    override fun getChildrenFiltered(): List<AppUiMenuChild> {
        val audienceFilter = AppUiAudienceFilter()
        return getAllChildren().filter { audienceFilter.apply(it) }.filterIsInstance<AppUiMenuChild>()
    }

    /**
     * An empty string counts as no description.
     */
    val hasDescription: Boolean
        get() = !description.isNullOrEmpty()

    val isCommentControl: Boolean
        get() = tag == TAG_COMMENT

    /**
     * Substring match ignoring case, so "LIVE-INTERACTION-poll" matches. The other tag checks are
     * exact and case-sensitive.
     */
    val isLiveInteractionControl: Boolean
        get() = tag?.contains(TAG_LIVE_INTERACTION, ignoreCase = true) == true

    val isPlayControl: Boolean
        get() = tag == TAG_PLAY

    val isLanding: Boolean
        get() = tag == TAG_LANDING

    override fun toString(): String {
        return "AppUiMenuChildNavigator{tag='$tag', destination=$destination} ${super.toString()}"
    }

    companion object {
        const val TAG_COMMENT = "comment"
        const val TAG_LIVE_INTERACTION = "live-interaction"
        const val TAG_PLAY = "play"
        const val TAG_LANDING = "landing"
    }
}
