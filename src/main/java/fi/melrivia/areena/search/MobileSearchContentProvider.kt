/*
 * Serves Android search suggestions. The query method takes the first selection argument as the
 * search term, gets SearchApi from the singleton Hilt component, and waits for the suspending
 * search to finish. It then turns the results into a MatrixCursor whose column order is fixed by
 * suggestColumns. A missing or blank term returns an empty cursor with the same columns. Insert,
 * update and delete all throw, so the provider is read-only.
 */
package fi.melrivia.areena.search

import android.app.SearchManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.BaseColumns
import dagger.hilt.android.EntryPointAccessors
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.util.SearchApi
import kotlinx.coroutines.runBlocking
import timber.log.Timber
class MobileSearchContentProvider : ContentProvider() {

  /**
   * The provider looks up SearchApi at query time through this entry point rather than by
   * injection.
   */
  @dagger.hilt.EntryPoint
  @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
  interface EntryPoint {
    val searchApi: SearchApi
  }

  override fun onCreate(): Boolean {
    Timber.i("onCreate")
    return true
  }

  override fun query(
    uri: Uri,
    projection: Array<out String>?,
    selection: String?,
    selectionArgs: Array<out String>?,
    sortOrder: String?
  ): Cursor {
    Timber.d("selection=$selection, selectionArgs=${selectionArgs?.joinToString()}")
    // Only the first selection argument is read, and a blank or whitespace-only term skips the
    // search.
    selectionArgs?.firstOrNull()?.takeIf { !it.isBlank() }?.let { searchTerm ->
      val context = context ?: throw IllegalStateException()
      // Throws if the provider has no context yet.
      val applicationContext = context.applicationContext ?: throw IllegalStateException()
      val entryPoint: EntryPoint = EntryPointAccessors.fromApplication(applicationContext, EntryPoint::class.java)
      // query must return a Cursor synchronously, so runBlocking holds the calling thread until
      // the search finishes.
      return runBlocking {
        entryPoint.searchApi.loadSuggestions(this@MobileSearchContentProvider, searchTerm)
      }
    }
    return MatrixCursor(suggestColumns)
  }

  override fun insert(uri: Uri, values: ContentValues?): Uri {
    throw UnsupportedOperationException("insert not supported")
  }

  override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
    throw UnsupportedOperationException("update not supported")
  }

  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
    throw UnsupportedOperationException("delete not supported")
  }

  /**
   * Declares the cursor as a directory of search suggestions.
   */
  override fun getType(uri: Uri): String =
    "vnd.android.cursor.dir/vnd.android.search.suggest"

  companion object {

    /**
     * Each row built in loadSuggestions must list its values in exactly this column order.
     */
    @JvmField
    val suggestColumns = arrayOf(
      SearchManager.SUGGEST_COLUMN_FORMAT,
      SearchManager.SUGGEST_COLUMN_ICON_1,
      SearchManager.SUGGEST_COLUMN_TEXT_1,
      SearchManager.SUGGEST_COLUMN_INTENT_DATA,
      BaseColumns._ID,
      SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA,
      SearchManager.SUGGEST_COLUMN_FLAGS
    )

    // A failed search yields an empty suggestion list.
    private suspend fun SearchApi.loadSuggestions(
      provider: MobileSearchContentProvider,
      searchTerm: String?
    ): Cursor {
      val results = runCatching {
        // searchTerm is always non-blank here, because query checks it before calling.
        search(searchTerm, null, mapOf("episodes" to "false"))
      }.getOrNull()?.pages.orEmpty()
      val cursor = MatrixCursor(suggestColumns)
      // Each row's _ID is the result's position, so the third result gets 2. A result with a null
      // pointer gets a null intent URI. Every row is flagged as a query refinement.
      results.forEachIndexed { index, result: ViewModelCard ->
        cursor.addRow(
          arrayOf(
            null,
            null,
            result.title,
            result.pointer?.uri,
            index,
            null,
            SearchManager.FLAG_QUERY_REFINEMENT
          )
        )
      }
      return cursor
    }
  }
}
