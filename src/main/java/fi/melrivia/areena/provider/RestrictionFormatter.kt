package fi.melrivia.areena.provider

/**
 * Provides URLs for restriction images
 */
interface RestrictionFormatter {
    /**
     * Get URL to age restriction image
     */
    fun formatAgeRestrictionUrl(ageRestriction: Int): String

    /**
     * Get URL to restriction reason image
     */
    fun formatRestrictionReasonUrl(key: String): String

}
