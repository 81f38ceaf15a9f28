/*
 * A menu child whose only child is itself. allChildren lists just this reference, so the filtered
 * views hold it once when the audience filter accepts it and are empty otherwise.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonProperty

class Reference : AppUiMenuChild() {

    @JsonProperty
    override var destination: AppUiDestination? = null
    override val allChildren: List<AppUiAudienceFilterable>
        get() = listOf<AppUiAudienceFilterable>(this)

    override val allChildrenFiltered: List<AppUiMenuChild>
        get() {
            val audienceFilter = AppUiAudienceFilter()
            // allChildrenFiltered and childrenFiltered compute the same list. filterIsInstance
            // keeps this entry because a Reference is an AppUiMenuChild.
            return allChildren
                .filter { child ->
                    audienceFilter.apply(child)
                }
                .filterIsInstance<AppUiMenuChild>()
        }

    override val childrenFiltered: List<AppUiMenuChild>
        get() {
            val audienceFilter = AppUiAudienceFilter()
            return allChildren
                .filter { child ->
                    audienceFilter.apply(child)
                }
                .filterIsInstance<AppUiMenuChild>()
        }

    /**
     * clazz is ignored, and the single-item list is returned.
     */
    override fun getAllChildren(clazz: Class<AppUiAudienceFilterable>): List<AppUiAudienceFilterable> {
        return allChildren
    }
}
