/*
 * Keeps a favorite heart button in step with the favorites service for one item at a time.
 * updateFavorite looks up whether the item is already a favorite and stores the returned card in
 * favoriteCard; when a card comes back, it also patches that card's visited mark. toggleFavorite
 * then removes the favorite if favoriteCard is set and adds it otherwise. Every state change goes
 * through updateFavoriteIcon, which pushes the icon state and clickability to two BehaviorSubjects
 * and an ObservableBoolean. The button is locked while a request runs, and all subscriptions are
 * collected in profileSubscriptions.
 */
package fi.melrivia.areena.util

import android.content.Context
import androidx.databinding.ObservableBoolean
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.areenacore.service.FavoritesService
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.ui.IconState
import fi.melrivia.areena.user.CurrentUser
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class FavoriteToggleUtils @Inject constructor(private val loginService: AbstractLoginService, private val favoritesService: FavoritesService, private val currentUser: CurrentUser) {

    /**
     * Non-null means the item is currently a favorite; toggleFavorite removes it when this is set
     * and adds it when this is null.
     */
    protected var favoriteCard: ViewModelCard? = null

    /**
     * Starts at UNCHANGED, so subscribers get a value before the first update.
     */
    private val favoriteStateSubject = BehaviorSubject.create<IconState>(IconState.UNCHANGED)
    val favoriteStateObservable: Observable<IconState> = favoriteStateSubject.asObservable()

    /**
     * Starts false, so toggleFavorite does nothing for a logged-in user until updateFavorite or a
     * finished request makes the button clickable.
     */
    private val favoriteClickableSubject = BehaviorSubject.create<Boolean>(false)
    val favoriteClickableObservable: Observable<Boolean> = favoriteClickableSubject.asObservable()

    /**
     * Mirrors favoriteClickableSubject for data binding.
     */
    val favoriteClickable = ObservableBoolean()

    private val profileSubscriptions = CompositeSubscription()

    /**
     * A logged-out user is sent to login instead. The onAdded and onRemoved callbacks receive true
     * only when the request failed.
     */
    fun toggleFavorite(favoritableId: String?, context: Context, onAdded: ((error: Boolean) -> Unit)? = null, onRemoved: ((error: Boolean) -> Unit)? = null) {
        if (currentUser.isLoggedIn()) {
            // Blocks repeat taps while a request is pending, because the button stays
            // non-clickable until the response arrives.
            if (!favoriteClickableSubject.value) {
                return
            }
            if (favoritableId != null) {
                if (favoriteCard == null) {
                    // Shows the colored icon right away and locks the button until the add result
                    // arrives.
                    updateFavoriteIcon(false, IconState.COLORED)
                    val subscription = favoritesService.addFavorite(favoritableId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Utils.getErrorIgnoringSimpleObserver({

                            favoriteCard = it
                            Timber.d("toggleFavorite ${favoritableId} successfully added: ${it?.favoritableId}")
                            // A null card from the add means nothing was stored, so the icon falls
                            // back to NORMAL.
                            updateFavoriteIcon(true, if (it != null) IconState.COLORED else IconState.NORMAL)
                            onAdded?.invoke(false)

                        }, {
                            Timber.d("toggleFavorite ${favoritableId} failed to add:", it)
                            updateFavoriteIcon(true, IconState.NORMAL)
                            onAdded?.invoke(true)
                        }))
                    profileSubscriptions.add(subscription)
                } else {
                    updateFavoriteIcon(false, IconState.NORMAL)
                    favoriteCard?.labels?.profileItemId?.let {
                        val subscription = favoritesService.removeFavorite(it)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Utils.getErrorIgnoringSimpleObserver({ success ->
                                if (success) {
                                    // Only a true result clears the card; false keeps it, and the
                                    // colored icon is restored.
                                    favoriteCard = null
                                }
                                Timber.d("toggleFavorite ${favoritableId} successfully removed: $success")
                                updateFavoriteIcon(true, if (success) IconState.NORMAL else IconState.COLORED)
                                onRemoved?.invoke(false)
                            }, {
                                Timber.d("toggleFavorite ${favoritableId} failed to remove:", it)
                                updateFavoriteIcon(true, IconState.COLORED)
                                onRemoved?.invoke(true)
                            }))
                        profileSubscriptions.add(subscription)
                    }
                }
            }
        } else {
            Timber.d("toggleFavorite ${favoritableId} failed: User not logged in")
            loginService.showTunnusWebview(context, 0, emptyMap())
        }
    }

    /**
     * Update the favorite heart button state
     * @param clickable Whether the user should be allowed to click this button at this time
     * @param iconState The icon (colored / outline) to display. Set to hidden if you don't want
     * to show the button at all
     */
    internal fun updateFavoriteIcon(clickable: Boolean, iconState: IconState) {
        favoriteStateSubject.onNext(iconState)
        favoriteClickableSubject.onNext(clickable)
        favoriteClickable.set(clickable)
    }

    /**
     * A null id hides the button. A logged-out user gets a clickable outline, so a tap leads to
     * login through toggleFavorite. A logged-in user sees it disabled until the lookup finishes.
     */
    fun updateFavorite(favoritableId: String?, onVisited: (() -> Unit)? = null) {

        if (favoritableId == null) {
            updateFavoriteIcon(false, IconState.HIDDEN)
        } else if (!currentUser.isLoggedIn()) {
            updateFavoriteIcon(true, IconState.NORMAL)
        } else {
            updateFavoriteIcon(false, IconState.DISABLED)
            val subscription = favoritesService.getFavorite(favoritableId)
                .subscribe(object : ErrorIgnoringSimpleObserver<ViewModelCard?>() {

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // On error the item is treated as not a favorite, and the button is
                        // clickable again.
                        favoriteCard = null
                        updateFavoriteIcon(true, IconState.NORMAL)
                    }

                    override fun onNext(card: ViewModelCard?) {
                        Timber.d("updateFavorite $favoritableId success: ${card?.favoritableId}")
                        // Stores the card even when it is null, so the next toggle correctly
                        // chooses between add and remove.
                        favoriteCard = card
                        patchFavoriteVisited(card, onVisited)
                        updateFavoriteIcon(true, if (card != null) IconState.COLORED else IconState.NORMAL)
                    }
                })
            profileSubscriptions.add(subscription)
        }
    }

    /**
     * Uses seriesId when present, otherwise id. Nothing happens for a null card or a logged-out
     * user. onVisited runs only on success, and a failure is just logged.
     */
    internal fun patchFavoriteVisited(card: ViewModelCard?, onVisited: (() -> Unit)? = null) {
        if (currentUser.isLoggedIn()) {

            (card?.seriesId ?: card?.id)?.let { id ->
                val subscription = favoritesService.patchFavoriteVisited(id)
                    .subscribe({
                        Timber.d("Patch favorite visited $id successfully")
                        onVisited?.invoke()
                    }, {
                        Timber.e(it, "Patch favorite visited $id failed", it)
                    })
                profileSubscriptions.add(subscription)
            }
        }
    }
}
