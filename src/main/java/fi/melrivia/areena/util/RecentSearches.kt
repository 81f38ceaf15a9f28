/*
 * Keeps recent search cards in a private SharedPreferences file as one JSON array under a single
 * key, with an in-memory copy in recentSearches. Reads go through getRecentSearchesSingle, which
 * first moves any cards stored one per preference entry into that array. saveCard loads the list
 * if needed, puts the new card first and persists it, and clearCards wipes both the file and the
 * cache.
 */
package fi.melrivia.areena.util

import android.content.Context
import android.content.SharedPreferences
import com.fasterxml.jackson.core.JsonProcessingException
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.serializer.AreenaObjectMapper
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import rx.Single
import timber.log.Timber

class RecentSearches @Inject
constructor(@param:Named("sharedContext") context: Context) {

    // Null means the list is not loaded yet or was cleared; saveCard loads it before editing.
    private var recentSearches: List<ViewModelCard>? = null
    private val preferences: SharedPreferences = context.getSharedPreferences(FILE_RECENT_SEARCHES, Context.MODE_PRIVATE)

    fun getRecentSearchesSingle(): Single<List<ViewModelCard>?> {
        return Single.fromCallable {
            val cards = migrateIfNeeded()
            if (cards.isNullOrEmpty()) {
                recentSearches = readRecentSearches()
            } else {
                // Migrated cards replace the stored list entirely and are written back as the
                // single array.
                recentSearches = ArrayList(cards)
                writeRecentSearches(recentSearches)
            }
            recentSearches
        }
    }

    val isEmpty: Boolean
        get() {
            val stringBool = preferences.getString(RECENT_SEARCHES_KEY, "")
            // toJson stores an empty string for an empty list, so an empty saved list also counts
            // as empty here.
            return stringBool.isNullOrEmpty()
        }

    private val objectMapper = AreenaObjectMapper.getInstance()

    private fun migrateIfNeeded(): List<ViewModelCard>? {
        val all = preferences.all
        if (all.isEmpty()) {
            return null
        }

        val editor = preferences.edit()
        // Every String entry except the array key is treated as one legacy card and removed, even
        // when it fails to parse; non-String values are left alone.
        val viewModelCards = all.filter { it.value is String && it.key != RECENT_SEARCHES_KEY }.map {
            editor.remove(it.key)
            fromJson(it.value as String)
        }
        editor.apply()
        return viewModelCards.filterNotNull()
    }

    private fun readRecentSearches(): List<ViewModelCard> {
        val json = preferences.getString(RECENT_SEARCHES_KEY, "")
        // Blank JSON yields an empty list, and so does unparseable JSON, whose error is logged.
        if (json!=null && !json.isBlank()) {
            try {
                return objectMapper.readValue(json, objectMapper.typeFactory.constructCollectionType(ArrayList::class.java, ViewModelCard::class.java))
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
        return emptyList()
    }

    /**
     * Adds a non-null card to the front of the recent searches, keeping at most
     * [MAX_RECENT_SEARCHES] cards with distinct ids, and persists the list.
     */
    fun saveCard(card: ViewModelCard?): Single<List<ViewModelCard>?> {
        Timber.d("saveCard() card=" + card?.title)
        return Single.fromCallable {
            if (card != null) {
                if (recentSearches == null) recentSearches = getRecentSearchesSingle().toBlocking().value()

                recentSearches?.let {
                    val cards: MutableList<ViewModelCard> = it.toMutableList()
                    cards.add(0, card)
                    // distinctBy keeps the first occurrence, so a re-saved card moves to the
                    // front: [A(id 1), B(id 2)] plus B' (id 2) gives [B', A]. At most 100 cards
                    // are then kept.
                    recentSearches = cards.distinctBy {it.id}.take(MAX_RECENT_SEARCHES)
                    writeRecentSearches(recentSearches)
                }
            }
            // A null card changes nothing and returns the cache as it is, which may be null.
            recentSearches
        }
    }

    private fun writeRecentSearches(cards: List<ViewModelCard>?) {
        Timber.d("writeRecentSearches() cards=" + cards?.size)
        preferences.edit().putString(RECENT_SEARCHES_KEY, toJson(cards)).apply()
    }

    fun clearCards() {
        // Clears the whole file, legacy entries included, and drops the cache so the next read
        // reloads from storage.
        preferences.edit().clear().apply()
        recentSearches = null
    }

    private fun toJson(cards: List<ViewModelCard>?): String {
        return cards?.takeIf { it.isNotEmpty() }?.let {
            try {
                // A serialization failure stores an empty string, which later reads back as an
                // empty list.
                objectMapper.writeValueAsString(it)
            } catch (e: JsonProcessingException) {
                ""
            }
        } ?: ""
    }

    private fun fromJson(json: String): ViewModelCard? {
        return try {
            objectMapper.readValue(json, ViewModelCard::class.java)
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }


    companion object {
        private const val FILE_RECENT_SEARCHES = "recent_findings"
        private const val RECENT_SEARCHES_KEY = "recent_searches"
        private const val MAX_RECENT_SEARCHES = 100
    }
}
