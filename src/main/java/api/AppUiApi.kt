/*
 * Retrofit calls for app UI data: configuration, views, items, players, schedules, badges,
 * favorites, series episodes, and push notification devices and subscriptions. Every response is
 * wrapped in Page. Most calls return an RxJava Observable that sends the request when it is
 * subscribed. fetchSchedule is the exception: it suspends and returns the Page directly.
 */
package api

import app.appui.Page
import rx.Observable
import fi.melrivia.areena.appui.model.AppUiBadge
import fi.melrivia.areena.appui.model.AppUiConfig
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.CreateFavoriteRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface AppUiApi {
    /**
     * The url argument replaces the path. A relative value resolves against the base URL, and an
     * absolute one is used as it stands. fetchProgramView and fetchBadge follow the same rule.
     */
    @GET
    fun fetchAppUiConfig(@Url url: String): Observable<Page<AppUiConfig>>

    @GET("v1/ui/views/services/{id}/live.json")
    fun fetchServiceLive(
        @Path("id") serviceId: String
    ): Observable<Page<ProgramView>>

    @GET("v1/ui/radio-app.json")
    fun fetchRadioAppConfig(): Observable<Page<AppUiConfig>>

    @GET("v1/ui/tv-app.json")
    fun fetchTvAppConfig(): Observable<Page<AppUiConfig>>

    @GET("v1/ui/views/radio-live.json")
    fun fetchRadioLiveView(): Observable<Page<AppUiView>>

    @GET
    fun fetchProgramView(@Url url: String): Observable<Page<ProgramView>>

    @GET("v1/ui/items/{id}/single")
    fun fetchItemSingle(
        @Path("id") itemId: String
    ): Observable<Page<List<ViewModelCard>>>

    @GET("v1/ui/views/items/{id}/player.json")
    fun fetchItemPlayerView(
        @Path("id") itemId: String
    ): Observable<Page<ProgramView>>

    @GET("v1/ui/views/items/{id}.json")
    fun fetchItemView(
        @Path("id") itemId: String
    ): Observable<Page<ProgramView>>

    @GET("v1/ui/players/{id}.json")
    fun fetchPlayers(
        @Path("id") itemId: String
    ): Observable<Page<Players>>

    /**
     * This is the same endpoint and query map as the suspend fetchSchedule below, for Observable
     * callers; each options entry becomes one query parameter.
     */
    @GET("v1/ui/schedules/{id}.json")
    fun fetchScheduleList(
        @Path("id") serviceId: String,
        @QueryMap options: Map<String, String>,
    ): Observable<Page<List<ViewModelCard>>>

    /**
     * Each id in serviceIds becomes its own service parameter, so ["a","b"] gives
     * ?service=a&service=b, and an empty list adds none.
     */
    @GET("v1/ui/schedules/now.json")
    fun fetchNowSchedules(
        @Query("service") serviceIds: List<String>,
    ): Observable<Page<List<ViewModelCard>>>

    @GET("v1/ui/schedules/{id}.json")
    suspend fun fetchSchedule(
        @Path("id") serviceId: String,
        @QueryMap options: Map<String, String>,
    ): Page<List<ViewModelCard>>

    @GET
    fun fetchBadge(@Url url: String): Observable<Page<AppUiBadge>>

    /**
     * The leading slash resolves this path from the host root and drops any path in the base URL,
     * unlike the v1/ paths; the same holds for the other slash-prefixed favorites and
     * subscriptions paths.
     */
    @GET("/v1/ui/profile/favorites")
    fun fetchFavorites(
        @Query("filter.id") id: String,
    ): Observable<Page<List<ViewModelCard>>>

    @GET("/v1/ui/push-notifications/subscriptions")
    fun fetchPushSubscriptions(
        @Query("filter.id") id: String,
    ): Observable<Page<List<ViewModelCard>>>

    @POST("/v1/ui/profile/favorites")
    fun addFavorite(
        @Body favorite: CreateFavoriteRequest,
    ): Observable<Page<ViewModelCard>>

    /**
     * Page<Any> decodes the body without a specific model type.
     */
    @DELETE("/v1/ui/profile/favorites/{profileItemId}")
    fun deleteFavorite(
        @Path("profileItemId") profileItemId: String,
    ): Observable<Page<Any>>

    @GET("v1/ui/series/{id}/episodes")
    fun fetchSeriesEpisodes(
        @Path("id") seriesId: String,
        @QueryMap options: Map<String, String>,
    ): Observable<Page<List<ViewModelCard>>>

    /**
     * This PUT carries its data only as query parameters from options, with no request body.
     */
    @PUT("v1/ui/push-notifications/devices/{deviceId}")
    fun updateDevice(
        @Path("deviceId") deviceId: String,
        @QueryMap options: Map<String, String>,
    ): Observable<Page<Any>>

    /**
     * Subscribe and unsubscribe share one path keyed by series id and differ only in method, PUT
     * versus DELETE.
     */
    @PUT("v1/ui/push-notifications/subscriptions/{seriesId}")
    fun subscribePush(
        @Path("seriesId") seriesId: String,
    ): Observable<Page<ViewModelCard>>

    @DELETE("v1/ui/push-notifications/subscriptions/{seriesId}")
    fun unsubscribePush(
        @Path("seriesId") seriesId: String,
    ): Observable<Page<Any>>

    @DELETE("v1/ui/push-notifications/devices/{deviceId}")
    fun unregisterDevice(
        @Path("deviceId") deviceId: String,
    ): Observable<Page<Any>>
}
