/*
 * A view with serial name "functionality" and an optional destination; isGuide checks whether the
 * id from AppUiView matches one of the three guide ids.
 */
package fi.melrivia.areena.appui.model

import java.io.Serializable
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("functionality")
data class AppUiViewFunctionality(
    val destination: AppUiPointer? = null,
) : Serializable, AppUiView() {

    fun isGuide(): Boolean = id in listOf(GUIDE, GUIDE_TV, GUIDE_RADIO)

    companion object {
        const val GUIDE = "guide"
        const val GUIDE_TV = "tv-guide"
        const val GUIDE_RADIO = "radio-guide"
    }
}
