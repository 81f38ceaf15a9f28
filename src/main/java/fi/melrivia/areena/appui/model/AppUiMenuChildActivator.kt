/*
 * Leaf menu entry carrying a functionality and an optional whenCompleted value. It can come from
 * JSON through the no-arg constructor or be built in code through the secondary constructor. Its
 * tree lists only ever contain the entry itself, or nothing once the audience filter rejects it.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiMenuChildActivator : AppUiMenuChild {
    @JsonProperty("functionality")
    var functionality: AppUiFunctionality? = null

    @JsonProperty("whenCompleted")
    var whenCompleted: AppUiFunctionalityCompleted? = null
        private set

    /**
     * Overridden as var so the secondary constructor can assign it. The base declares it as val.
     */
    override var backgroundColor: String? = null

    @JsonProperty("destination")
    override val destination: AppUiDestination? = null

    override var icon: AppUiIcon? = null

    @JsonProperty("title")
    override var title: String? = null

    constructor() {}

    /**
     * backgroundColor defaults to an empty string, and tag follows it with no default, so callers
     * must pass tag by name or positionally.
     */
    constructor(
            title: String?,
            icon: AppUiIcon?,
            functionality: AppUiFunctionality,
            audience: AppUiAudience,
            analytics: Analytics?,
            backgroundColor: String? = "",
            tag: String?
    ) : super() {
        this.title = title
        this.icon = icon
        this.functionality = functionality
        // Must go through setAudience because the audience field is private in the base class.
        setAudience(audience)
        this.backgroundColor = backgroundColor
        this.tag = tag
        // A null argument leaves analytics at its current value rather than writing null.
        if (analytics != null) {
            this.analytics = analytics
        }
    }

    /**
     * A leaf, so its flattened list is just itself.
     */
    override val allChildren: List<AppUiAudienceFilterable> get() {
        return listOf(this)
    }

    override val allChildrenFiltered: List<AppUiMenuChild> get() {
        val audienceFilter = AppUiAudienceFilter()
        return allChildren
            .filter { audienceFilter.apply(it) }
            .filterIsInstance<AppUiMenuChild>()
    }

    /**
     * Gives the same result as allChildrenFiltered: [this] or an empty list.
     */
    override val childrenFiltered: List<AppUiMenuChild> get() {
        val audienceFilter = AppUiAudienceFilter()
        return allChildren
            .filter { audienceFilter.apply(it) }
            .filterIsInstance<AppUiMenuChild>()
    }

    override fun toString(): String {
        return "AppUiMenuChildActivator{functionality=$functionality} ${super.toString()}"
    }
}
