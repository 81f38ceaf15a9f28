/*
 * An empty view singleton that keeps a single instance through Java deserialization.
 */
package fi.melrivia.areena.appui.model

import kotlinx.serialization.Serializable

@Serializable
internal object UnknownAppUiView : AppUiView(), java.io.Serializable {
    private fun readResolve(): Any = UnknownAppUiView
}
