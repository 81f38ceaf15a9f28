/*
 * Serializes recent search cards to JSON and stores the text under one key in a private
 * preferences file. An empty list and a serialization failure both store an empty string.
 * recentCards is not written here.
 */
package fi.melrivia.areena.util

import android.content.Context
import android.content.SharedPreferences
import com.fasterxml.jackson.core.JsonProcessingException
import fi.melrivia.areena.appui.model.ViewModelCard
import timber.log.Timber
import app.json.AppUiObjectMapper

class RecentSearchesStore(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("recent_findings", Context.MODE_PRIVATE)

    val mapper: AppUiObjectMapper = AppUiObjectMapper.InstanceHolder.INSTANCE
    var recentCards: List<ViewModelCard>? = null

    fun saveRecentSearches(cards: List<ViewModelCard>) {
        Timber.d("writeRecentSearches() cards=${cards.size}")
        val value = if (cards.isNotEmpty()) {
            try {
                mapper.writeValueAsString(cards)
            } catch (e: JsonProcessingException) {
                ""
            }
        } else ""
        // apply writes asynchronously, so a read right after may still see the old value.
        preferences.edit().putString("recent_searches", value).apply()
    }
}
