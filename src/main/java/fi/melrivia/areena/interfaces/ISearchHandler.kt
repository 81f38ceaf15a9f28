/*
 * Contract for starting a search from text (optionally voice), a structured query or an Intent,
 * and clearing the search bar.
 */
package fi.melrivia.areena.interfaces

import android.content.Intent
import fi.melrivia.areena.search.SearchQuery

interface ISearchHandler {

    fun clearSearchBar()
    fun showSearchFragment(query: String, fromVoiceSearch: Boolean)

    fun expandSearchWithQuery(query: SearchQuery)

    fun handleSearchIntent(intent: Intent)
}
