package fi.melrivia.areena.model

import kotlinx.serialization.Serializable

/**
 * Request for creating an own list item.
 * Carries no fields.
 * */
@Serializable
data object CreateOwnListItemRequest
