/*
 * Builds Rx streams that fetch program views and the card to show for them, picking simulcast,
 * pointer or regular API calls. fetchCardForMedia derives a service id from a media item and hands
 * it to fetchCard. resolveProgramCard tries the preferred player's source first, then the selected
 * tab's first list, then the view header. Where schedulers are set, fetching subscribes on io and
 * results are observed on the Android main thread.
 */
package fi.melrivia.areena.provider

import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.AppUiViewList
import fi.melrivia.areena.appui.model.Label
import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.service.HistoryService
import rx.Observable

/**
 * Handles fetching of ViewModelCards for program views
 */
internal class ProgramCardProvider(val contentService: HistoryService,
                                   val apiService: AppUiService,
                                   val appUiService: AppUiRepository) {

    /**
     * A missing required id yields an error stream rather than a thrown exception.
     */
    fun fetchCard(id: String?, serviceId: String?, isSimulcast: Boolean): Observable<ViewModelCard> {
        return if (isSimulcast) {
            // serviceId wins over id: with serviceId "s1" and id "42" the lookup uses "s1". The
            // else branch returns from fetchCard itself.
            val contentId = when {
                        serviceId != null -> serviceId
                        id != null -> id
                        else -> return Observable.error(Exception("Missing both serviceId and itemId"))
                    }
            apiService.getViewModelCards(contentId, mapOf()).flatMap { page ->
                page.data?.firstOrNull()?.let { card ->
                    card.id = contentId
                    Observable.just(card)
                } ?: Observable.error<ViewModelCard>(Exception("no card found from data"))
            }
        } else {
            if (id == null) return Observable.error(Exception("Missing id"))
            // Only the first card of the players page is emitted; an empty or missing list becomes
            // an error.
            apiService.appUiApi.getPlayers(id)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .concatMap(FirstCardOrError)
        }
    }

    fun fetchPreferredCard(players: Players, isSimulcast: Boolean): Observable<ViewModelCard?> {
        // A card is fetched only when the preferred player for this mode has a current program
        // source; page data of another type fails the stream.
        players.getPreferredPlayer(isSimulcast)?.currentProgramSource?.let { source ->
            return appUiService.fetchViewModelCards(source, source.queryMap)
                    .map(ViewModelCardExtractor)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        }
        // No source is not an error: a single null is emitted.
        return Observable.just(null)
    }


    /**
     * Failures on the player-source path become a null card through ProgramCardErrorHandler.
     */
    fun resolveProgramCard(programView: ProgramView, isSimulcast: Boolean): Observable<ViewModelCard?> =
        programView.players?.getPreferredPlayer(isSimulcast)?.currentProgramSource?.let { source ->
            appUiService.fetchViewModelCards(source, source.queryMap)
                    .map(CardExtractor)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .onErrorResumeNext(ProgramCardErrorHandler)
        }
                ?: run {
                    // A negative selected index, such as -1, selects the first tab.
                    val tabIndex = programView.selectedTabIndex.takeIf { it >= 0 } ?: 0
                    // Only an AppUiViewList as the tab's first filtered child yields a cursor and
                    // source; a missing tab or another child type leads to the header branch.
                    val cursorAndSource = (programView.tabs?.getOrNull(tabIndex)?.childrenFiltered?.firstOrNull() as? AppUiViewList)?.let {
                        (it.playlistCursor to it.source)
                    }
                    // This check is what lets the !! assertions below hold.
                    if (cursorAndSource?.second != null && cursorAndSource.first != null) {
                        val (playlistCursor, selectedTabFirstChildSource) = cursorAndSource
                        // The source's query is copied first so offset and limit replace any
                        // values it carries; a cursor offset of 7 requests one item at offset 7.
                        val queryMap = mutableMapOf<String, String>().apply {
                            putAll(selectedTabFirstChildSource!!.queryMap)
                            this["offset"] = playlistCursor!!.offset.toString()
                            this["limit"] = "1"
                        }
                        appUiService.fetchAppUiModels(selectedTabFirstChildSource, queryMap)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .map(FirstCardFromModels)
                                .flatMap { card ->
                                    if (card == null) {
                                        // The same map is reused with offset reset to 0, so the
                                        // list's first item is tried; a null result is passed on.
                                        queryMap["offset"] = "0"
                                        appUiService.fetchAppUiModels(selectedTabFirstChildSource, queryMap)
                                                .subscribeOn(rx.schedulers.Schedulers.io())
                                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                                .map(FirstCardFromModelsFallback)
                                    } else {
                                        Observable.just(card)
                                    }
                                }
                    } else {
                        // The header may itself be null, which is emitted as a null card.
                        Observable.just(programView.header)
                    }

                }

    /**
     * Simulcast takes precedence over isGcm when choosing the endpoint.
     */
    fun fetchProgramView(isSimulcast: Boolean, isGcm: Boolean, id: String?): Observable<ProgramView> {
        if (id == null) return Observable.error(Exception("Missing id"))
        return (if (isSimulcast) {
                    apiService.appUiApi.getProgramView(id)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                } else if (isGcm) {
                    apiService.appUiApi.registerGcmToken(id)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                } else {
                    apiService.getProgramView(id)
                }).observeOn(rx.schedulers.Schedulers.computation()).map { page ->
                val result = page.data ?: throw Exception("Missing page.data")

                // Missing page data fails the stream. Header changes run on the computation
                // scheduler and only when a header exists, so seriesId is also copied only then.
                result.header?.apply {
                    if (this.id == null) this.id = id
                    // The label is added only if the header has none and the page reports a value,
                    // so an existing label is kept.
                    if (this.labels.hasNowPlayingLabel == null && page.hasNowPlaying != null)
                        this.labels.add(Label("hasNowPlaying", page.hasNowPlaying.toString()))
                    if (isSimulcast) this.isLive = true
                    result.let { view -> MediaPlayerCombo.from(view).preferredPlayer?.let { player -> isVideo = player.isMediaVideo } }
                    result.seriesId = page.seriesId
                }
                result
            }.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * A pointer without a uri yields an error; results are not moved to the main thread here.
     */
    fun fetchProgramViewByPointer(pointer: AppUiPointer): Observable<ProgramView> =
        pointer.uri?.let {
            apiService.appUiApi.getProgramViewByUri(it)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .map { it.data }
        } ?: Observable.error(Exception("Missing pointer.uri"))

    /**
     * A null info or id gives an empty stream, which completes without emitting.
     */
    fun fetchCardForMedia(info: ICommonMediaInfo?): Observable<ViewModelCard> {
        val id = info?.id
        return if (info != null && id != null) {
            val servicePointerUri = info.pointerUri
            val servicePointerType = info.pointerType
            // A service id is taken only when pointer uri and type are both set and the pointer
            // type is "service".
            val serviceId = if (servicePointerUri != null && servicePointerType != null)
                AppUiPointer.withUri(servicePointerUri, servicePointerType).takeIf { it.type == "service" }?.id
            else null
            fetchCard(id, serviceId, info.isSimulcast)
        } else Observable.empty()
    }
}
