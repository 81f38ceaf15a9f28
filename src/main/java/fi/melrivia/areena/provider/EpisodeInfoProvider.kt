/*
 * Resolves which episode card (ViewModelCard) to show or play, and the ProgramView around it, from
 * item ids, service ids, pointers or media info. It combines remote calls through AppUiService and
 * AppUiRepository with watch history from HistoryService, and returns RxJava 1 Observables. Most
 * paths fetch a ProgramView first and then call loadCardToPlayFromProgramView. That method tries
 * the preferred player's current program source, then a playlist list in the selected tab, then
 * the view's header. Missing ids become error or empty observables instead of thrown exceptions,
 * and the class keeps no state beyond its three injected services.
 */
package fi.melrivia.areena.provider

import androidx.core.util.Pair
import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.AppUiViewList
import fi.melrivia.areena.appui.model.Label
import fi.melrivia.areena.appui.model.Player
import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.feature.HistoryService
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.util.SchedulerTransformer
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class EpisodeInfoProvider(
    private val historyService: HistoryService,
    private val appUiService: AppUiService,
    private val appUiRepository: AppUiRepository
) {

    /**
     * For simulcast the service id wins over the item id, and the first card returned for that id
     * is emitted. Any other case goes through the single-item endpoint, and empty data becomes an
     * error.
     */
    fun getCurrentCardForItemOrServiceId(itemId: String?, serviceId: String?, isSimulcast: Boolean): Observable<ViewModelCard> {
        if (isSimulcast) {
            val id = serviceId ?: itemId
            id ?: return Observable.error(Exception("Missing both serviceId and itemId"))
            return appUiService.getViewModelCards(id, emptyMap()).flatMap {
                // The card's id is overwritten in place with the lookup id before it is emitted.
                // For example, a lookup by serviceId reaches subscribers as a card carrying that
                // service id.
                it.data?.firstOrNull()?.apply { this.id = id }?.let {
                    Observable.just(it)
                } ?: Observable.error(Exception("no card found from data"))
            }
        } else {
            return getSingleCardForProgram(itemId)
        }
    }

    /**
     * Picks the last card in the service's list whose itemId label matches ignoring case. A null
     * label never matches, and no match emits an error.
     */
    fun getCardForService(itemId: String, serviceId: String): Observable<ViewModelCard> {
        return appUiService.getViewModelCards(serviceId, emptyMap()).flatMap {
            it.data?.findLast {
                it.labels.itemId?.equals(itemId, ignoreCase = true) ?: false
            }?.let { Observable.just(it) }
                ?: Observable.error(Exception("no card found from data"))
        }
    }

    fun getProgramViewFromPointer(pointer: AppUiPointer): Observable<ProgramView> {
        // A pointer without a uri fails here before any network call is made.
        val tmpUri = pointer.uri ?: return Observable.error(Exception("Missing pointer.uri"))

        return appUiService.createAppUiApi().fetchProgramView(tmpUri).subscribeOn(Schedulers.io())
            .map { it.data }
    }

    /**
     * A header already present on the view is used as the card. Otherwise the card is resolved
     * with isSimulcast false.
     */
    fun getActiveCardAndProgramViewForPointer(pointer: AppUiPointer): Observable<Pair<ViewModelCard, ProgramView>> {
        return getProgramViewFromPointer(pointer).flatMap { programView ->
            val obs = if (programView.header != null) {
                Observable.just(programView.header)
            } else {
                loadCardToPlayFromProgramView(programView, false)
            }
            obs.map { Pair.create(it, programView) }
        }
    }

    fun getProgramViewForItemId(id: String?, isSimulcast: Boolean, isPlayerView: Boolean): Observable<ProgramView> {
        id ?: return Observable.error(Exception("Missing id"))
        val api = appUiService.createAppUiApi()
        // Simulcast uses the live endpoint and ignores isPlayerView. Otherwise isPlayerView
        // chooses between the player view and the item view.
        return (if (isSimulcast) api.fetchServiceLive(id) else if (isPlayerView) api.fetchItemPlayerView(id) else api.fetchItemView(id))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { page ->
                val programView = page.data
                    ?: throw Exception("Missing page.data")

                // The header is patched in place. A missing id is filled from the request id, and
                // a hasNowPlaying label is added only when the header has none and the page
                // supplies a value. The live flag is set for simulcast, the video flag follows the
                // preferred player, and seriesId is copied only when a header exists.
                programView.header?.let { header ->
                    if (header.id == null) {
                        header.id = id
                    }
                    if (header.labels.hasNowPlayingLabel == null && page.getHasNowPlaying() != null) {
                        header.labels.add(Label("hasNowPlaying", page.getHasNowPlaying().toString()))
                    }
                    if (isSimulcast) {
                        header.setLive(true)
                    }

                    val preferredPlayer = MediaPlayerCombo.from(programView).preferredPlayer
                    if (preferredPlayer != null) {
                        header.setVideo(preferredPlayer.isMediaVideo)
                    }
                    programView.seriesId = page.getSeriesId()
                }
                // The network call runs on io, the patching on computation, and delivery happens
                // on the main thread.
                programView
            }.observeOn(AndroidSchedulers.mainThread())
    }

    fun getProgramViewAndActiveCardForIdOrNextIfFinished(id: String, isSimulcast: Boolean): Observable<Pair<ViewModelCard, ProgramView>> {
        // The history entry's finished flag decides whether the playlist lookup advances one step
        // past the cursor. The program view fetch is only subscribed inside the flatMap below,
        // once for each history emission.
        return historyService.getHistoryObservable(id).map { card -> card.isFinished }
            .map { Pair.create(getProgramViewForItemId(id, isSimulcast, false), it) }
            .flatMap { pair ->
                pair.first.flatMap { programView ->
                    loadCardToPlayFromProgramView(programView, isSimulcast, pair.second!!).map { card ->
                        Pair.create(card, programView)
                    }
                }
            }
    }

    fun getProgramViewAndActiveCardForId(id: String, isSimulcast: Boolean, isPlayerView:Boolean): Observable<Pair<ViewModelCard, ProgramView>> {
        return getProgramViewForItemId(id, isSimulcast, isPlayerView).flatMap { programView ->
            loadCardToPlayFromProgramView(programView, isSimulcast).map { card ->
                Pair.create(card, programView)
            }
        }
    }

    fun loadCardToPlayFromProgramView(programView: ProgramView, isSimulcast: Boolean, shouldLoadNext: Boolean = false): Observable<ViewModelCard?> {
        val player = programView.players?.getPreferredPlayer(isSimulcast)
        player?.currentProgramSource?.let { pointer: AppUiPointer ->
            return appUiRepository.fetchViewModelCards(pointer, pointer.queryMap).map { it.data }.compose(SchedulerTransformer())
                .onErrorResumeNext { e: Throwable ->
                    Timber.w(e, "Fetching card for program failed")
                    // A failed current-source fetch emits null instead of an error, so the stream
                    // carries on.
                    Observable.just<ViewModelCard>(null)
                }
        } ?: run {
            // A negative selectedTabIndex means no tab is selected, so tab 0 is used. Only a first
            // child that is an AppUiViewList with both a cursor and a source leads to a list
            // query. Anything else falls through to the header.
            val tabIndex = if (programView.selectedTabIndex >= 0) programView.selectedTabIndex else 0
            val pointer = programView.getTabs()?.getOrNull(tabIndex)?.childrenFiltered?.firstOrNull()
            (pointer as? AppUiViewList)?.let { viewList ->
                val cursor = viewList.playlistCursor
                val source = viewList.source

                if (cursor != null && source != null) {
                    var offset = cursor.offset

                    if (shouldLoadNext) {
                        // For example, with offset 3 and step 1, the query asks for the item at
                        // offset 4.
                        offset = cursor.offset + cursor.step
                    }

                    val queryParams = mutableMapOf<String, String>().apply {
                        putAll(source.queryMap)
                        put("offset", offset.toString())
                        // The limit of 1 makes the response hold at most the single card at that
                        // offset.
                        put("limit", "1")
                    }

                    // If the advanced offset returns no card, the same parameter map is reused
                    // with the cursor's own offset. That retry can still emit null.
                    return appUiRepository.readModelsWithOutCache(source, queryParams).compose(SchedulerTransformer()).map { it.data?.asCards()?.firstOrNull() }.flatMap {
                        it?.let { card -> Observable.just(card) } ?: run {
                            // No card at the requested offset, retry with the cursor's own offset
                            queryParams["offset"] = cursor.offset.toString()
                            appUiRepository.readModelsWithOutCache(source, queryParams).compose(SchedulerTransformer()).map { it.data?.asCards()?.firstOrNull() }
                        }
                    }
                }
            }
        }
        // This is reached when there is no player source and no usable playlist list, and the
        // header it emits may be null.
        return Observable.just(programView.header)
    }

    fun getCurrentProgramSourceFromPlayers(players: Players, isSimulcast: Boolean = false): Observable<ViewModelCard?> {
        val player = players.getPreferredPlayer(isSimulcast)
        return getCurrentProgramSourceFromPlayer(player);
    }

    /**
     * Unlike loadCardToPlayFromProgramView, fetch errors here are passed on to the subscriber.
     */
    private fun getCurrentProgramSourceFromPlayer(player: Player?): Observable<ViewModelCard?> {
        player?.currentProgramSource?.let { pointer: AppUiPointer ->
            return appUiRepository.fetchViewModelCards(pointer, pointer.queryMap).map { it.data }.compose(SchedulerTransformer())
        }
        // With no current source, the method emits a single null rather than completing empty.
        return Observable.just(null);
    }

    fun getNextEpisodeFromPlayer(player: Player?): Observable<ViewModelCard?> {

        // This takes the first card of the playlist source using only the pointer's own query
        // parameters, with no offset applied.
        player?.playlistSource?.let { pointer: AppUiPointer ->
            return appUiRepository.readModelsWithOutCache(pointer, pointer.queryMap).map { it.data?.asCards()?.firstOrNull() }.compose(SchedulerTransformer())
        }
        return Observable.just(null);
    }


    fun getPlayersForCardWithStartingPos(mediaPlayerCombo: MediaPlayerCombo, startPosOverride: Int?): Observable<Pair<Players, Int?>> {
        // Missing media info completes without emitting anything. Players already attached are
        // reused; otherwise they are fetched by card id.
        val card = mediaPlayerCombo.mediaInfo ?: return Observable.empty()

        val playerObservable = if (mediaPlayerCombo.players != null) {
            Observable.just(mediaPlayerCombo.players)
        } else {
            val id = card.id ?: return Observable.error(Exception("Missing card.id"))
            appUiService.getPlayers(id)
        }
    
        return playerObservable.observeOn(Schedulers.computation()).flatMap { players ->
            if (startPosOverride == null && !card.isLive) {
                // History is consulted only when there is no override and the card is not live.
                // The stored value is multiplied by 1000, so 42 becomes 42000, and null stays
                // null.
                val startPositionObservable: Observable<Int?> = historyService.getStartPositionObservable(card.id)
                startPositionObservable.observeOn(Schedulers.computation()).flatMap { startPos ->
                    Observable.fromCallable { Pair.create(players, startPos?.times(1000)) }
                }.subscribeOn(Schedulers.io())
            } else {
                // An override is passed through unchanged, with no scaling.
                Observable.fromCallable { Pair.create(players, startPosOverride) }
                    .subscribeOn(Schedulers.io())
            }
        }
    }

    fun getSingleCard(originalCard: ICommonMediaInfo?): Observable<ViewModelCard> {
        // A null card or id completes empty rather than erroring.
        val id = originalCard?.id ?: return Observable.empty()
        var serviceId : String? = null;
        originalCard.pointerUri?.let { uri ->
            originalCard.pointerType?.let { type ->
                val pointer = AppUiPointer.withUri(uri, type)
                // A service id is taken only when the card has both a pointer uri and a type, and
                // the parsed pointer's type is "service".
                if (pointer.type == "service") {
                    serviceId = pointer.id
                }
            }
        }
        return getCurrentCardForItemOrServiceId(id, serviceId, originalCard.isSimulcast)
    }

    fun getSingleCardForMiniPlayer(originalCard: ICommonMediaInfo): Observable<ViewModelCard> {
        val id = originalCard.id ?: return Observable.error(Exception("Missing card id"))
        return if (originalCard.isSimulcast) {
            // For simulcast, the live view's header is emitted, which may be null.
            getProgramViewForItemId(id, true, false).map { it.header }
        } else {
            getSingleCardForProgram(id)
        }
    }

    private fun getSingleCardForProgram(id: String?): Observable<ViewModelCard> {
        id ?: return Observable.error(Exception("Missing id"))
        // Emits the first card of the single-item response. Null or empty data becomes an error.
        return appUiService.createAppUiApi().fetchItemSingle(id).subscribeOn(Schedulers.io()).concatMap { page ->
            val card = page.data?.firstOrNull()
            if (card == null) {
                Observable.error(Exception("invalid data from api"))
            } else {
                Observable.just(card)
            }
        }
    }

    fun getFirstPlayableEpisodeFromSeriesView(seriesId:String): Observable<ViewModelCard> {
        // The series id is looked up as an item, not simulcast and not a player view, and only the
        // resolved card is kept.
        return getProgramViewAndActiveCardForId(seriesId, false, false).map { it.first }
    } 
}
