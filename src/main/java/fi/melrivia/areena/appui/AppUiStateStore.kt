/*
 * Keeps, per persistent key, the id of a parent view's selected child in private shared
 * preferences, and picks a child by matching that stored id. saveState writes the key-to-id pair
 * that readStoredId reads back, so a choice saved earlier decides which child selectView returns
 * later.
 */
package fi.melrivia.areena.appui

import android.content.Context
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.PersistentState
import timber.log.Timber
import rx.subjects.d_2

class AppUiStateStore(context: Context) {

    val preferences = context.getSharedPreferences("app_ui_persistent_state", Context.MODE_PRIVATE)
    val stateSubject = d_2.I<PersistentState>()

    // Select the child whose persistent id matches the stored id, falling back to the first child
    fun selectView(view: AppUiView): AppUiView? {
        // A view without children gives null; an empty children list makes first() throw
        // NoSuchElementException.
        val children = view.children ?: return null
        var selectedId = readStoredId(view.persistentState?.key) ?: children.first()

        Timber.d("key=${view.persistentState?.key}, selectedId=$selectedId")
        return children.firstOrNull { it.persistentState?.id == selectedId } ?: children.first()
    }

    fun readStoredId(key: String?): String? {
        if (key == null) return null
        val stored = preferences.getString(key, null)
        Timber.d("key=$key, stored=$stored")
        return stored
    }

    fun saveState(persistentState: PersistentState?) {
        Timber.d("persistentState=$persistentState")
        persistentState?.also {
            it.key?.also { key ->
                it.id?.also {
                    // Stored only when both key and id are non-null; apply() writes
                    // asynchronously.
                    id -> preferences.edit().putString(key, id).apply()
                }
            }
            stateSubject.d(persistentState)
        }
    }
}
