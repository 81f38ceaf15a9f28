/*
 * Resolves a player pointer into a MediaPlayerCombo and starts playback with it. The constructor
 * injects appUiRepository and, only for pointers of type "player", builds a chain: it fetches the
 * players page, pairs its data with the given media info or with cards fetched from the preferred
 * player's current program source, then builds the combo. handle() subscribes with results on the
 * main thread, shows a spinner while running, and hides it before starting playback or reporting
 * the error.
 */
package fi.melrivia.areena.pointer

import fi.melrivia.areena.dagger.AppComponentProvider
import rx.Observable
import rx.Subscription
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPlayerCombo
import javax.inject.Inject

class PlayerPointerHandler(
    private val pointer: AppUiPointer,
    info: ICommonMediaInfo?,
    val navigationActions: NavigationActions
) : PointerHandler {
    @Inject
    lateinit var appUiRepository: AppUiRepository
    /**
     * handle() needs a pointer of type "player". For any other type this field stays unassigned,
     * and handle() throws UninitializedPropertyAccessException when it reads it.
     */
    private lateinit var observable: Observable<MediaPlayerCombo>

    init {
        // Must come before the chain below, which reads the injected appUiRepository.
        AppComponentProvider.appComponent.inject(this)

        if ("player" == pointer.type) {
            observable = appUiRepository
                    .fetchPlayers(pointer)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .flatMap { playersPage ->
                        // Pairs the players with the media info to play
                        if (info != null) Observable.just(
                            Pair(playersPage.data, info)
                        ) else {
                            // This path runs only when no info was given. If the page data, the
                            // preferred player or its program source is null, the stream errors
                            // with PointerException instead of emitting.
                            val preferredPlayer = playersPage.data?.getPreferredPlayer(false)
                            val currentProgramSource = preferredPlayer?.currentProgramSource

                            if (currentProgramSource != null)
                                appUiRepository
                                        .fetchViewModelCards(
                                            currentProgramSource,
                                            currentProgramSource.queryMap
                                        )
                                        .map {
                                            // Players go first and cards second, the same shape as
                                            // the info branch, so the map below reads both cases
                                            // alike.
                                            Pair(
                                                playersPage.data,
                                                it.data
                                            )
                                        }
                            else
                                Observable.error(
                                    PointerException(
                                        "currentProgramSource is null " + playersPage.data
                                    )
                                )
                        }
                    }.map {
                        // Takes the media info from second and the players from first.
                        MediaPlayerCombo.from(
                            it.second,
                            it.first
                        )
                    }
        }
    }

    /**
     * Each call subscribes again, so the players page is fetched again.
     */
    override fun handle(): Subscription =
            observable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { navigationActions.showSpinner(true) }
                .subscribe(
                    { combo ->
                        navigationActions.showSpinner(false)
                        navigationActions.startPlayback(combo, pointer)
                    },
                    {
                        navigationActions.showSpinner(false)
                        navigationActions.onError(it, "Failed to start playback")
                    }
                )
}
