/*
 * Maps a search result given as AppUiModels to a MatrixCursor with GlobalSearchContentProvider's
 * columns, adding one row per card in card order.
 */
package globalsearch

import android.database.MatrixCursor
import fi.melrivia.areena.apiservices.provider.GlobalSearchContentProvider
import fi.melrivia.areena.appui.model.AppUiModels
import kotlin.jvm.internal.Lambda

// Turns the cards of a search result into rows of the global search cursor.
class CursorBuilder : Lambda<MatrixCursor>(1), (Any?) -> MatrixCursor {
    override fun invoke(o: Any?): MatrixCursor {
        val models = o as AppUiModels
        val cursor = MatrixCursor(GlobalSearchContentProvider.COLUMNS)
        models.asCards().forEachIndexed { index, card ->
            val uri = card.pointer?.uri
            // Each row carries the card title, its pointer uri (null when the card has no pointer)
            // and the card's position in the list; the other columns get fixed null or 1 values.
            cursor.addRow(arrayOf<Any?>(null, null, card.title, uri, index, null, 1))
        }
        return cursor
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every call.
         */
        @JvmField
        val INSTANCE = CursorBuilder()
    }

}
