/*
 * Leaf menu entry that links to a destination. Its tag is checked against the companion constants
 * to classify it as a comment, live-interaction, play or landing control. Its tree lists hold only
 * itself when it passes the audience filter.
 */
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
     * Runs the no-arg constructor first, then sets the title.
     */
    constructor(
        title: String) : this() {
        this.title = title
    }

    constructor() : super()

    override val allChildren: List<AppUiAudienceFilterable> get() = listOf(this)

    override val allChildrenFiltered: List<AppUiMenuChild> get() {
        val audienceFilter = AppUiAudienceFilter()
        return allChildren.filter { audienceFilter.apply(it) }.filterIsInstance<AppUiMenuChild>()
    }

    override val childrenFiltered: List<AppUiMenuChild> get() {
        val audienceFilter = AppUiAudienceFilter()
        // The same as allChildrenFiltered, because a navigator has no children.
        return allChildren.filter { audienceFilter.apply(it) }.filterIsInstance<AppUiMenuChild>()
    }

    val hasDescription: Boolean
        get() = !description.isNullOrEmpty()

    /**
     * An exact, case-sensitive comparison. isPlayControl and isLanding work the same way.
     */
    val isCommentControl: Boolean
        get() = tag == TAG_COMMENT

    /**
     * A case-insensitive substring test, so "Chat-Live-Interaction" matches, and a null tag gives
     * false.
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

    /**
     * These are the tag values that the is…Control checks compare against.
     */
    companion object {
        const val TAG_COMMENT = "comment"
        const val TAG_LIVE_INTERACTION = "live-interaction"
        const val TAG_PLAY = "play"
        const val TAG_LANDING = "landing"
    }
}
