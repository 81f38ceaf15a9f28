/*
 * Mutable, Serializable wrapper tying an AppUiFilter.Option to a list index and an enabled flag.
 */
package fi.melrivia.areena.model

import fi.melrivia.areena.appui.model.AppUiFilter
import java.io.Serializable

class InnerListFilterOption(
        var index: Int = 0,
        var option: AppUiFilter.Option,
        var isEnabled: Boolean
) : Serializable {
    /**
     * Gives a readable form for this plain class, which has no generated toString.
     */
    override fun toString(): String {
        return "InnerListFilterOption(index=$index, option=$option, isEnabled=$isEnabled)"
    }
}
