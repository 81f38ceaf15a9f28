/*
 * Holds a search text and whether it came from voice input.
 */
package fi.melrivia.areena.search

data class SearchQuery (val query: String, val fromVoice: Boolean)
