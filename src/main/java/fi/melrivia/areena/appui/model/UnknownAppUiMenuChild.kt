/*
 * A placeholder menu child with no audience, colour, icon or title. Every child-list property and
 * getAllChildren return a one-item list holding only this object, so code that walks children
 * always gets exactly this node back.
 */
package fi.melrivia.areena.appui.model

import kotlinx.serialization.Serializable

@Serializable
internal object UnknownAppUiMenuChild : AppUiMenuChild(), java.io.Serializable {
    /**
     * Java deserialization calls this and gets the existing object back instead of a new copy, so
     * identity checks against UnknownAppUiMenuChild still hold.
     */
    private fun readResolve(): Any = UnknownAppUiMenuChild

    override val allChildren: List<UnknownAppUiMenuChild>
        get() = listOf(this)
    override val allChildrenFiltered: List<UnknownAppUiMenuChild>
        get() = allChildren
    override val audience: AppUiAudience? = null
    override val backgroundColor: String? = null
    override val childrenFiltered: List<UnknownAppUiMenuChild>
        get() = allChildren
    override val icon: AppUiIcon? = null
    override val title: String? = null

    override fun getAllChildren(clazz: Class<AppUiAudienceFilterable>): List<UnknownAppUiMenuChild> = allChildren
}
