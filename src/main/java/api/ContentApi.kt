/*
 * Retrofit calls for search, viewing history, songs, URL-driven card lists, favorite updates and
 * app slug maps, with paths relative to the base URL. Most return an RxJava Observable.
 * fetchHistoryCards, addHistoryEvent and fetchCurrentSong suspend instead.
 */
package api

import app.appui.Page
import rx.Observable
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.CreateHistoryEventRequest
import fi.melrivia.areena.model.PatchFavoriteRequest
import fi.melrivia.areena.model.ProgramData
import fi.melrivia.areena.model.ProgramsData
import fi.melrivia.areena.model.Song
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ContentApi {
    @GET("ui/search")
    fun search(@QueryMap options: Map<String, String>): Observable<Page<AppUiModels>>

    /**
     * History has an Observable variant and a suspend variant with identical parameters. A null
     * appUiCacheTime leaves the header out of the request.
     */
    @GET("ui/profile/history")
    fun fetchHistoryPage(
        @QueryMap options: Map<String, String>,
        @Header("appUiCacheTime") appUiCacheTime: Int?,
    ): Observable<Page<List<ViewModelCard>>>

    @GET("ui/profile/history")
    suspend fun fetchHistoryCards(
        @QueryMap options: Map<String, String>,
        @Header("appUiCacheTime") appUiCacheTime: Int?,
    ): Page<List<ViewModelCard>>

    /**
     * Returning Response exposes the status code, so an error status comes back as a value. A
     * plain suspend return type would throw on that status instead.
     */
    @POST("ui/profile/history")
    suspend fun addHistoryEvent(
        @Body historyEventRequest: CreateHistoryEventRequest
    ): Response<Page<ViewModelCard>>

    @GET("songs/current.json")
    suspend fun fetchCurrentSong(
        @QueryMap queryMap: Map<String, String>
    ): ProgramData<Song>

    @GET("songs/last-played.json")
    fun fetchLastPlayedSongs(
        @QueryMap queryMap: Map<String, String>
    ): Observable<ProgramsData<Song>>

    /**
     * fetchItemsFromUrl and fetchCardsFromUrl send the same request and decode the same type. The
     * url replaces the path.
     */
    @GET
    fun fetchItemsFromUrl(
        @Url url: String,
        @Header("appUiCacheTime") appUiCacheTime: Int?,
    ): Observable<Page<List<ViewModelCard>>>

    @GET
    fun fetchCardsFromUrl(
        @Url url: String,
        @Header("appUiCacheTime") appUiCacheTime: Int?,
    ): Observable<Page<List<ViewModelCard>>>

    /**
     * The body stays an unparsed ResponseBody inside Response, so callers read the status
     * themselves.
     */
    @POST("ui/profile/favorites")
    fun updateFavorite(
        @Body patchFavoriteRequest: PatchFavoriteRequest
    ): Observable<Response<ResponseBody>>

    @GET("ui/radio-app/slugs.json")
    fun fetchRadioSlugs(
        @QueryMap options: Map<String, String>,
    ): Observable<Page<Map<String, String>>>

    @GET("ui/tv-app/slugs.json")
    fun fetchTvSlugs(
        @QueryMap options: Map<String, String>,
    ): Observable<Page<Map<String, String>>>
}
