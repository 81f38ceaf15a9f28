/*
 * A view variant serialized under the tag "highlightCard", carrying only a list style that
 * defaults to none.
 */
package fi.melrivia.areena.appui.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("highlightCard")
data class AppUiViewHighlightCard(

    val style: AppUiListStyle = AppUiListStyle.none,

) : AppUiView(), java.io.Serializable
