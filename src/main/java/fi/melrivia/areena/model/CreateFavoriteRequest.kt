package fi.melrivia.areena.model

/**
 * Request body for creating a new favorite.
 */
data class CreateFavoriteRequest(
    val seriesId: String
)
