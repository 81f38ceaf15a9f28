/*
 * Serializable request body for updating an account's display name, avatar and profile color.
 */
package fi.melrivia.areena.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateAccountRequest(
  val displayName: String?,
  val avatar: String?,
  val profileColor: String?
)
