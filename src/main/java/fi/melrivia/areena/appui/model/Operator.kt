/*
 * Represents a JSON-bound menu child whose operation, title and whenCompleted are filled only by
 * deserialization, because their setters are private. Its only child is the item itself. Both
 * filtered lists run that single entry through a new AppUiAudienceFilter, so they return either a
 * list with this item or an empty list.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class Operator : AppUiMenuChild() {

    @JsonProperty
    var operation: AppUiPointer? = null
        private set

    @JsonProperty
    override var title: String? = null
        private set

    @JsonProperty
    var whenCompleted: AppUiFunctionalityCompleted? = null
        private set

    override val allChildren: List<AppUiAudienceFilterable>
        get() = listOf(this)

    /**
     * This has the same body as childrenFiltered; both filter the list that allChildren returns.
     */
    override val allChildrenFiltered: List<AppUiMenuChild>
        get() {
            val filter = AppUiAudienceFilter()
            return allChildren
                .filter(filter::apply)
                .filterIsInstance(AppUiMenuChild::class.java)
        }

    override val childrenFiltered: List<AppUiMenuChild>
        get() {
            val filter = AppUiAudienceFilter()
            return allChildren
                .filter(filter::apply)
                .filterIsInstance(AppUiMenuChild::class.java)
        }

    /**
     * The clazz argument is ignored; the result is always allChildren.
     */
    override fun getAllChildren(clazz: Class<AppUiAudienceFilterable>): List<AppUiAudienceFilterable> {
        return allChildren
    }
}
