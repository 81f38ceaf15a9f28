/*
 * A URI string wrapper that both kotlinx.serialization and Java serialization can save.
 */
package fi.melrivia.areena.appui.model

import kotlinx.serialization.Serializable

@Serializable
data class MenuSource(val uri: String) : java.io.Serializable
