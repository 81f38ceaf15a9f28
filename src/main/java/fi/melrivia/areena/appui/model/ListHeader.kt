/*
 * Holds a list header's optional title, navigators and underline flag.
 */
package fi.melrivia.areena.appui.model

import java.io.Serializable

class ListHeader(
    val title: String?,
    val navigators: List<INavigable>,
    val underline: Boolean
) : AppUiElement, Serializable
