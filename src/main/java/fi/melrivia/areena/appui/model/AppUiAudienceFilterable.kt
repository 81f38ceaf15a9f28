/*
 * Contract for menu tree nodes that carry an optional audience and expose their children, both
 * unfiltered and filtered.
 */
package fi.melrivia.areena.appui.model

interface AppUiAudienceFilterable {
    val childrenFiltered: List<AppUiAudienceFilterable>

    val allChildrenFiltered: List<AppUiAudienceFilterable>

    val allChildren: List<AppUiAudienceFilterable>

    /**
     * The default ignores clazz and returns allChildren.
     */
    fun getAllChildren(clazz: Class<AppUiAudienceFilterable>): List<AppUiAudienceFilterable> = allChildren

    val audience: AppUiAudience?
}
