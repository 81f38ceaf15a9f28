/*
 * Declares Retrofit endpoints for now-playing and last-played songs, card and history lists,
 * favorites, history events, search, slugs, recommendations and continue-watching. Two calls are
 * suspend functions, and all the others return RxJava 1 Observables. Several card and history
 * reads accept an optional appUiCacheTime header, which Retrofit leaves out when the value is
 * null.
 */
package fi.melrivia.areena.apiservices.serviceinterface

import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.retrofit.Page
import fi.melrivia.areena.model.CreateHistoryEventRequest
import fi.melrivia.areena.model.PatchFavoriteRequest
import fi.melrivia.areena.model.ProgramData
import fi.melrivia.areena.model.ProgramsData
import fi.melrivia.areena.model.Song

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface AreenaApiServiceInterface {

    /**
     * As a suspend call, it returns the decoded body and throws HttpException on a non-2xx status;
     * the query map supplies every query parameter.
     */
    @GET("songs/current.json")
    suspend fun getNowPlayingInfoForChannel(
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards String>,
    ): ProgramData<Song>

    @GET("songs/last-played.json")
    fun getLastPlayedInfoForChannel(
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards String>,
    ): rx.Observable<ProgramsData<Song>>

    /**
     * The null default lets Kotlin callers omit appUiCacheTime and send no header; a number is
     * sent as its decimal text, so 60 gives appUiCacheTime: 60.
     */
    @GET
    fun readCardsFromURL(
        @Url url: String,
        @Header("appUiCacheTime") appUiCacheTime: Int? = null
    ): rx.Observable<Page<List<ViewModelCard>>>

    @GET
    fun readAreenaHistoryFromURL(
        @Url url: String,
        @Header("appUiCacheTime") appUiCacheTime: Int? = null
    ): rx.Observable<Page<List<ViewModelCard>>>

    /**
     * Returns the raw Response, so a non-2xx status arrives as a value for the caller to inspect
     * rather than as an error.
     */
    @POST("profile/{userId}/favorites")
    fun postFavorite(
        @Path("userId") userId: String,
        @Body patchFavoriteRequest: PatchFavoriteRequest,
    ): rx.Observable<Response<ResponseBody>>

    @POST("ui/profile/favorites")
    fun postFavoriteVisited(
        @Body patchFavoriteRequest: PatchFavoriteRequest,
    ): rx.Observable<Response<ResponseBody>>

    @POST("ui/profile/history")
    fun createHistoryEvent(
        @Body historyEventRequest: CreateHistoryEventRequest,
    ): rx.Observable<Page<ViewModelCard>>

    /**
     * Unlike createHistoryEvent, this suspend variant wraps the body in Response, so a non-2xx
     * status is returned instead of thrown; network failures still throw.
     */
    @POST("ui/profile/history")
    suspend fun createHistoryEventSync(
        @Body historyEventRequest: CreateHistoryEventRequest,
    ): Response<Page<ViewModelCard>>

    /**
     * Retrofit URL-encodes both ids as separate path segments.
     */
    @DELETE("profile/{userId}/history/{objectId}")
    fun deleteHistoryItem(
        @Path("userId") userId: String,
        @Path("objectId") objectId: String,
    ): rx.Observable<Response<ResponseBody>>

    @GET("ui/search")
    fun searchCards(@QueryMap options: Map<String, @JvmSuppressWildcards String>): rx.Observable<Page<AppUiModels>>

    @GET("ui/search/kids")
    fun searchKidsCards(@QueryMap options: Map<String, @JvmSuppressWildcards String>): rx.Observable<Page<AppUiModels>>

    /**
     * The slug endpoints decode into a plain string-to-string map inside Page.
     */
    @GET("ui/tv-app/slugs.json")
    fun getTvSlugs(@QueryMap options: Map<String, @JvmSuppressWildcards String>): rx.Observable<Page<Map<String, String>>>

    @GET("ui/radio-app/slugs.json")
    fun getRadioSlugs(@QueryMap options: Map<String, @JvmSuppressWildcards String>): rx.Observable<Page<Map<String, String>>>

    /**
     * The type value fills a path segment and selects which recommendation set is read.
     */
    @GET("ui/recommendations/{type}/browser")
    fun readRecommendations(@Path("type") type: String, @QueryMap options: Map<String, @JvmSuppressWildcards String>): rx.Observable<Page<List<ViewModelCard>>>

    @GET("ui/profile/history")
    fun readAreenaHistory(@QueryMap options: Map<String, @JvmSuppressWildcards String>, @Header("appUiCacheTime") appUiCacheTime: Int? = null): rx.Observable<Page<List<ViewModelCard>>>

    @GET("ui/profile/tv/continue")
    fun readAreenaContinueWatching(@QueryMap options: Map<String, @JvmSuppressWildcards String>, @Header("appUiCacheTime") appUiCacheTime: Int? = null): rx.Observable<Page<List<ViewModelCard>>>
}
