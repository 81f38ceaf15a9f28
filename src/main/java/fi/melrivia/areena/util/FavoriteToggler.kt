/*
 * Keeps a favorite button for one favoritable item in step with the server over RxJava.
 * loadFavoriteState fetches the item's favorite card into currentCard and, when a card exists and
 * nothing else is running, sends a patch stamped with the current time. After that, toggleFavorite
 * either creates a favorite (no card) or deletes it by the card's profileItemId. Each state change
 * goes through setButtonState, which feeds the two BehaviorSubjects and busyFlag. The in-flight
 * add, remove or patch call lives in subscriptions and acts as a lock, while fetchSubscription
 * blocks overlapping loads.
 */
package fi.melrivia.areena.util

import android.content.Context
import androidx.databinding.ObservableBoolean
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.CreateFavoriteRequest
import fi.melrivia.areena.model.PatchFavoriteRequest
import fi.melrivia.areena.service.AreenaLoginService
import fi.melrivia.areena.service.CardExtractor
import fi.melrivia.areena.service.FalseOnErrorMapper
import fi.melrivia.areena.service.FavoritesService
import fi.melrivia.areena.service.FirstCardFromList
import fi.melrivia.areena.service.TrueMapper
import fi.melrivia.areena.service.TrueResultMapper
import fi.melrivia.areena.ui.IconState
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.user.UserUpdateStates
import handlers.FavoriteErrorHandler
import timber.log.Timber
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

class FavoriteToggler(
    private val loginService: AreenaLoginService,
    private val favoritesService: FavoritesService,
    private val currentUser: CurrentUser
) {

    /**
     * The known favorite card; null selects the create branch in toggleFavorite, non-null selects
     * delete.
     */
    private var currentCard: ViewModelCard? = null

    /**
     * Replays the latest icon state to new observers, starting at UNCHANGED.
     */
    private val stateSubject = BehaviorSubject.create(IconState.UNCHANGED)
    val stateObservable = stateSubject.asObservable()

    private val enabledSubject = BehaviorSubject.create(false)
    val enabledObservable = enabledSubject.asObservable()

    /**
     * Mirrors the enabled value passed to setButtonState.
     */
    val busyFlag = ObservableBoolean()

    /**
     * Non-null while a load runs; cleared by UpdateFavoriteSubscriber.cleanUp.
     */
    private var fetchSubscription: Subscription? = null
    /**
     * toggleFavorite and the patch only add a call while this is empty; toggle callbacks clear it
     * on completion or error, since Rx never delivers both.
     */
    private val subscriptions = CompositeSubscription()
    /**
     *
     * @param onAdded called from main thread when adding the favorite has finished,
     *                with true when it failed and false when it succeeded.
     *
     * @param onRemoved called from main thread when removing the favorite has finished,
     *                  with true when it failed and false when it succeeded.
     */
    fun toggleFavorite(
        favoritableId: String?,
        context: Context,
        onAdded: ((Boolean) -> Unit)? = null,
        onRemoved: ((Boolean) -> Unit)? = null
    ) {
        // A logged-out user is only sent to login; no state changes.
        if (!currentUser.hasUser()) {
            Timber.d("toggleFavorite $favoritableId failed: User not logged in")
            AreenaLoginService.handleNavigationDefault(loginService, context, 0)
            return
        }
        // The button stays disabled until a load or previous toggle re-enables it, so early taps
        // are dropped.
        if (!enabledSubject.value) return

        // an earlier add or remove is still running
        if (subscriptions.hasSubscriptions()) return

        favoritableId ?: return

        val oldCard = currentCard
        if (oldCard == null) {
            // Optimistic: shows COLORED and disables before the server answers.
            setButtonState(false, IconState.COLORED)
            UserUpdateStates.beginUpdate(favoritesService.userUpdateStates)
            favoritesService.userUpdateStates.updateTime.value = TimeProvider.now()
            subscriptions.add(favoritesService.appUiService.appUiApi()
                .createFavorite(CreateFavoriteRequest(favoritableId))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(CardExtractor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackSubscriber({
                    subscriptions.clear()
                }, {
                    currentCard = it
                    Timber.d("toggleFavorite $favoritableId successfully added: ${it?.favoritableId}")
                    // CardExtractor may yield null; then the icon reverts to NORMAL yet onAdded
                    // still gets false, and the next toggle creates again.
                    setButtonState(true, if (it != null) IconState.COLORED else IconState.NORMAL)
                    onAdded?.invoke(false)
                }, {
                    Timber.d("toggleFavorite $favoritableId failed to add:", it)
                    // On failure currentCard stays null and the icon reverts to NORMAL.
                    setButtonState(true, IconState.NORMAL)
                    onAdded?.invoke(true)
                    subscriptions.clear()
                })))
        } else {
            // Optimistic: shows NORMAL and disables before the server answers.
            setButtonState(false, IconState.NORMAL)
            val deleteId = oldCard.labels?.profileItemId ?: return
            subscriptions.add(
                when {
                    // An empty profileItemId makes no server call and emits false, so the card is
                    // kept, the icon returns to COLORED and onRemoved still gets false.
                    deleteId.isNotEmpty() -> {
                        UserUpdateStates.beginUpdate(favoritesService.userUpdateStates)
                        favoritesService.userUpdateStates.updateTime.value = TimeProvider.now()
                        favoritesService.appUiService.appUiApi()
                            .deleteFavorite(deleteId)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(TrueMapper)
                    }
                    else -> Observable.just(false)
                }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CallbackSubscriber({
                        subscriptions.clear()
                    }, {
                        // Only a true result forgets the card, so the next toggle adds again.
                        if (it) currentCard = null
                        Timber.d("toggleFavorite $favoritableId successfully removed: $it")
                        setButtonState(true, if (it) IconState.NORMAL else IconState.COLORED)
                        onRemoved?.invoke(false)
                    }, {
                        Timber.d("toggleFavorite $favoritableId failed to remove:", it)
                        setButtonState(true, IconState.COLORED)
                        onRemoved?.invoke(true)
                        subscriptions.clear()
                    })))
        }
    }

    /**
     * Initializes favorite state for given favoritableId.
     */
    fun loadFavoriteState(favoritableId: String?, onComplete: () -> Unit) {
        // A second load while one is running is dropped, including its onComplete.
        if (fetchSubscription != null)
            return

        // No id: the button is hidden and disabled.
        if (favoritableId == null) {
            setButtonState(false, IconState.HIDDEN)
        } else if (!currentUser.hasUser()) {
            // Logged out: enabled with NORMAL so a tap reaches the login path in toggleFavorite.
            setButtonState(true, IconState.NORMAL)
        } else {
            setButtonState(false, IconState.DISABLED)
            fetchSubscription = favoritesService.appUiService.appUiApi()
                .getFavorites(favoritableId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(FirstCardFromList)
                .subscribe(UpdateFavoriteSubscriber(favoritableId, this, onComplete))
        }
    }

    /**
     * Nested so it can reach the owner's private state.
     */
    private class UpdateFavoriteSubscriber(
        val favoritableId: String,
        val owner: FavoriteToggler,
        val onComplete: () -> Unit
    ) : BaseSubscriber<ViewModelCard?>() {

        override fun onError(e: Throwable) {
            super.onError(e)
            // On a fetch error the button is enabled as not favorite; currentCard is left as it
            // was.
            cleanUp()
            owner.setButtonState(true, IconState.NORMAL)
        }

        override fun onCompleted() {
            super.onCompleted()
            cleanUp()
        }

        override fun onNext(it: ViewModelCard?) {
            Timber.d("updateFavorite $favoritableId success: ${it?.favoritableId}")
            owner.currentCard = it
            // The patch is skipped while an add or remove is running or after logout.
            if (!owner.subscriptions.hasSubscriptions() && owner.currentUser.hasUser()) {
                // Prefers seriesId: a card with seriesId "s1" and id "e1" patches "s1".
                val id = when {
                    it?.seriesId != null -> it.seriesId
                    it != null -> it.id
                    else -> null
                }
                if (id != null) {
                    UserUpdateStates.beginUpdate(owner.favoritesService.userUpdateStates)
                    // onComplete is handed only to PatchFavoriteCallback; this subscriber never
                    // invokes it itself, so without a patch it is not called here.
                    owner.subscriptions.add(owner.favoritesService.userApiService.userApi()
                        .patchFavorite(PatchFavoriteRequest(id, TimeProvider.now().toDate()))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .k(TrueResultMapper)
                        .q(FalseOnErrorMapper)
                        .subscribe(PatchFavoriteCallback(id, onComplete),
                            FavoriteErrorHandler(id, owner), PatchFavoriteCompletion(owner))
                    )
                }
            }

            // Runs whether or not a patch was started, re-enabling the button.
            owner.setButtonState(true, if (it != null) IconState.COLORED else IconState.NORMAL)
        }

        private fun cleanUp() {
            // Unsubscribing and clearing lets the next loadFavoriteState start.
            owner.fetchSubscription?.unsubscribe()
            owner.fetchSubscription = null
        }
    }

    /**
     * Updates the icon first, then the enabled state, then busyFlag.
     */
    private fun setButtonState(enabled: Boolean, iconState: IconState) {
        stateSubject.onNext(iconState)
        enabledSubject.onNext(enabled)
        busyFlag.set(enabled)
    }
}
