package fi.melrivia.areena.feature

/**
 * Reads the tags of a consent cookie value such as "v3|required|personalization": every part
 * after the leading version part. A missing or blank value gives null.
 */
fun parseConsentTagsCookie(value: String?): Set<String>? {
    if (value.isNullOrBlank()) {
        return null
    }
    return value.split("|").drop(1).filter { it.isNotEmpty() }.toSet()
}
