package fi.melrivia.areena.appui

import android.content.Context
import android.content.SharedPreferences

import fi.melrivia.areena.appui.adapter.InnerList
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.PersistentState
import fi.melrivia.areena.appui.model.ViewModelCard

import javax.inject.Inject
import javax.inject.Singleton

import rx.Observable
import rx.subjects.PublishSubject

import timber.log.Timber

/**
 * Stores each selection in a private preferences file under PersistentState.key, with the id as
 * the value.
 */
@Singleton
class PersistentStateAppUiSelector @Inject constructor(val context: Context) {

    companion object {
        private const val PREF_KEY_APP_UI_PERSISTENT_STATE = "app_ui_persistent_state"
    }

    private val preferences: SharedPreferences = context.getSharedPreferences(PREF_KEY_APP_UI_PERSISTENT_STATE,
        Context.MODE_PRIVATE)

    /**
     * Subscribers receive only states saved after they subscribe. Earlier states are not replayed.
     */
    private val persistentStateChangedSubject = PublishSubject.create<PersistentState>()

    /**
     * Consecutive states that are equal are delivered only once to each subscriber.
     */
    fun getPersistentStateChangedObservable(): Observable<PersistentState> =
        persistentStateChangedSubject.asObservable().distinctUntilChanged()

    /**
     * Saves current state to device: the persistent state key and its id
     * Notifies changes (see [getPersistentStateChangedObservable])
     * @param persistentState state to persist
     */
    fun saveSelectedPersistentState(persistentState: PersistentState?) {
        Timber.d("persistentState=$persistentState")
        // A state with a null key or id is not stored, but it is still published.
        if (persistentState != null) {
            if (persistentState.key != null && persistentState.id != null) {
                // apply() writes asynchronously, so the value is readable from this preferences
                // object immediately.
                preferences.edit().putString(persistentState.key!!, persistentState.id).apply()
            }
            persistentStateChangedSubject.onNext(persistentState)
        }
    }

    /**
     * Gets current selected state
     * @param key key obtained from the element's PersistentState#key. Null returns null immediately.
     */
    fun getSelectedPersistentState(key: String?): String? =
        if (key == null) null else preferences.getString(key, null)
            .also { Timber.d("key=$key, stored=$it") }

    /**
     * Used when we want to render AppUiView#children with Grid layout
     * @return current persisted selected [AppUiView] or simply the first of its children
     * If [AppUiView.children] is null then returns null
     */
    fun getPersistedOrFirstChild(appUiView: AppUiView): AppUiView? {
        // Null children give null. Empty children throw NoSuchElementException from first(). A
        // stored id matching no child falls back to the first child.
        return appUiView.children?.let { children ->
            (getSelectedPersistentState(appUiView.persistentState?.key)
                    ?: children.first()).also {
                Timber.d("key=${appUiView.persistentState?.key}, selectedId=$it")
            }.let { selectedId ->
                children.find { it.persistentState?.id == selectedId } ?: children.first()
            }
        }
    }

    /**
     * Gets selected list from PersistentStateAppUiSelector or simply
     * the first of [innerLists]
     */
    fun getPersistedOrFirstInnerList(persistentState: PersistentState?,
                                     innerLists: List<InnerList>): InnerList =
        (getSelectedPersistentState(persistentState?.key)
            ?: innerLists.first()).also {
            // An empty innerLists throws NoSuchElementException from first(). An unmatched stored
            // id falls back to the first list.
            Timber.d("key=${persistentState?.key}, selectedId=$it")
        }.let { selectedId ->
            innerLists.find { it.persistentState?.id == selectedId } ?: innerLists.first()
        }

    /**
     * Used when we want to render ViewModelCard#cards with some In-App navigator.
     * For example, TabLayout
     * @return current persisted selected [ViewModelCard] or simply the first
     *         If [ViewModelCard.cards] is null then returns null
     */
    fun getPersistedOrFirstCard(card: ViewModelCard): ViewModelCard? {
        // Null cards give null. Empty cards throw NoSuchElementException from first().
        val cards = card.getCards()
        return (getSelectedPersistentState(card.persistentState?.key)
            ?: cards?.first()).also {
                Timber.d("key=${card.persistentState?.key}, selectedId=$it")
            }.let { selectedId ->
                cards?.find { it.persistentState?.id == selectedId } ?: cards?.first()
            }
    }
}
