/*
 * Declares the Retrofit endpoints of the app UI API: per-app UI configs, badges, players,
 * schedules, series episodes and clips, item and program views, push-notification subscriptions
 * and devices, and the user's favorites. Every method except readScheduleById returns an RxJava 1
 * Observable of a Page wrapper, so no request is sent until something subscribes. readScheduleById
 * is the one suspend function, and it shares its endpoint with readScheduleByIdObservable.
 * Relative paths resolve against the base URL, which Retrofit requires to end in a slash.
 */
package fi.melrivia.areena.apiservices.serviceinterface

import fi.melrivia.areena.appui.model.AppUiBadge
import fi.melrivia.areena.appui.model.AppUiConfig
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.retrofit.Page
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

interface AppUiServiceInterface {
    /**
     * The three UI config endpoints differ only in the fixed JSON path for each app; each takes no
     * parameters and returns one config Page.
     */
    @GET("v1/ui/radio-app.json")
    fun readRadioAppUiConfig(): rx.Observable<Page<AppUiConfig>>

    @GET("v1/ui/lasten-app.json")
    fun readLastenAreenaAppUiConfig(): rx.Observable<Page<AppUiConfig>>

    @GET("v1/ui/tv-app.json")
    fun readTvAppUiConfig(): rx.Observable<Page<AppUiConfig>>

    // Reads auto configs from the given URL
    @GET
    fun fetchAutoConfig(@Url url: String): rx.Observable<Page<AppUiConfig>>

    /**
     * Like fetchAutoConfig, this takes a full or relative URL, and an absolute one replaces the
     * base URL entirely.
     */
    @GET
    fun fetchBadge(@Url url: String): rx.Observable<Page<AppUiBadge>>

    @GET("v1/ui/players/{id}.json")
    fun readPlayersById(@Path("id") itemId: String): rx.Observable<Page<Players>>

    @GET("v1/ui/views/radio-live.json")
    fun readRadioLive(): rx.Observable<Page<AppUiView>>

    /**
     * Retrofit adds one service parameter per list element, so [a, b] becomes
     * ?service=a&service=b, and an empty list sends no service parameter at all.
     */
    @GET("v1/ui/schedules/now.json")
    fun readScheduleNowById(@Query("service") serviceIds: List<String>): rx.Observable<Page<List<ViewModelCard>>>

    /**
     * Each options entry becomes one query parameter on the same schedule path that
     * readScheduleById uses.
     */
    @GET("v1/ui/schedules/{id}.json")
    fun readScheduleByIdObservable(@Path("id") serviceId: String, @QueryMap options: Map<String, String>): rx.Observable<Page<List<ViewModelCard>>>

    /**
     * As a suspend function, Retrofit returns the decoded body directly and throws HttpException
     * for a non-2xx status, so callers must catch it.
     */
    @GET("v1/ui/schedules/{id}.json")
    suspend fun readScheduleById(@Path("id") serviceId: String, @QueryMap options: Map<String, String>): Page<List<ViewModelCard>>

    /**
     * Episodes and clips of a series take the same arguments; the id is URL-encoded into the path,
     * so a slash in it does not add a path segment.
     */
    @GET("v1/ui/series/{id}/episodes")
    fun readEpisodesById(@Path("id") seriesId: String, @QueryMap options: Map<String, String>): rx.Observable<Page<List<ViewModelCard>>>

    @GET("v1/ui/series/{id}/clips")
    fun readClipsById(@Path("id") seriesId: String, @QueryMap options: Map<String, String>): rx.Observable<Page<List<ViewModelCard>>>

    @GET("v1/ui/push-notifications/notifications/{id}.json")
    fun readNotificationById(@Path("id") notificationId: String): rx.Observable<Page<ViewModelCard>>

    /**
     * PUT and DELETE on the same seriesId path subscribe and unsubscribe; the DELETE reply is
     * decoded into Page<Any>, which leaves its payload untyped.
     */
    @DELETE("v1/ui/push-notifications/subscriptions/{seriesId}")
    fun deleteSubscribeToTopic(@Path("seriesId") seriesId: String): rx.Observable<Page<Any>>

    @PUT("v1/ui/push-notifications/subscriptions/{seriesId}")
    fun putSubscribeToTopic(@Path("seriesId") seriesId: String): rx.Observable<Page<ViewModelCard>>

    /**
     * The token travels as the token query parameter of a bodiless PUT, and unregisterDevice calls
     * DELETE on the same device path.
     */
    @PUT("v1/ui/push-notifications/devices/{deviceId}")
    fun putGcmPushToken(@Path("deviceId") deviceId: String, @Query("token") gcmToken: String): rx.Observable<Page<Any>>

    @DELETE("v1/ui/push-notifications/devices/{deviceId}")
    fun unregisterDevice(@Path("deviceId") deviceId: String): rx.Observable<Page<Any>>

    @GET("v1/ui/views/services/{id}/live.json")
    fun readServiceById(@Path("id") serviceId: String): rx.Observable<Page<ProgramView>>

    /**
     * Paths that start with a slash resolve against the host root, so any path in the base URL is
     * dropped for these profile and subscription calls, unlike the relative v1 paths above.
     */
    @GET("/v1/ui/profile/favorites")
    fun getUserFavorites(@QueryMap options: Map<String, String>): rx.Observable<Page<List<ViewModelCard>>>

    /**
     * Same endpoint as getUserFavorites, narrowed by a single filter.id parameter; it still
     * returns a list Page.
     */
    @GET("/v1/ui/profile/favorites")
    fun getUserFavorite(@Query("filter.id") id: String): rx.Observable<Page<List<ViewModelCard>>>

    /**
     * The request object is serialised by the configured converter into the POST body.
     */
    @POST("/v1/ui/profile/favorites")
    fun addUserFavorite(@Body favorite: CreateFavoriteRequest): rx.Observable<Page<ViewModelCard>>

    @DELETE("/v1/ui/profile/favorites/{profileItemId}")
    fun removeUserFavorite(@Path("profileItemId") profileItemId: String): rx.Observable<Page<Any>>

    @GET("/v1/ui/push-notifications/subscriptions")
    fun getUserSubscriptions(@QueryMap options: Map<String, String>): rx.Observable<Page<List<ViewModelCard>>>

    /**
     * Mirrors getUserFavorite for subscriptions, with one filter.id query on the list endpoint.
     */
    @GET("/v1/ui/push-notifications/subscriptions")
    fun getUserSubscription(@Query("filter.id") id: String): rx.Observable<Page<List<ViewModelCard>>>

    /**
     * readItemById and readPlayerItemById take the same id but read different views, the plain
     * item view and its player view.
     */
    @GET("v1/ui/views/items/{id}.json")
    fun readItemById(@Path("id") itemId: String): rx.Observable<Page<ProgramView>>

    @GET("v1/ui/views/items/{id}/player.json")
    fun readPlayerItemById(@Path("id") itemId: String): rx.Observable<Page<ProgramView>>

    @GET("v1/ui/items/{id}/single")
    fun readSingleById(@Path("id") itemId: String): rx.Observable<Page<List<ViewModelCard>>>

    /**
     * Loads a program view from any URL, either absolute or relative to the base URL.
     */
    @GET
    fun readProgramView(@Url url: String): rx.Observable<Page<ProgramView>>

    @GET("v1/ui/views/packages/{id}.json")
    fun readPackageById(@Path("id") type: String): rx.Observable<Page<ViewModelCard>>

    /**
     * The prev and next calls take the current episode or clip id plus options, and they return
     * AppUiModels rather than a card list.
     */
    @GET("v1/ui/series/episodes/{id}/prev")
    fun getPrevEpisodes(@Path("id") episodeId: String, @QueryMap options: Map<String, String>): rx.Observable<Page<AppUiModels>>

    @GET("v1/ui/series/clips/{id}/prev")
    fun getPrevClips(@Path("id") episodeId: String, @QueryMap options: Map<String, String>): rx.Observable<Page<AppUiModels>>

    @GET("v1/ui/series/episodes/{id}/next")
    fun getNextEpisodes(@Path("id") episodeId: String, @QueryMap options: Map<String, String>): rx.Observable<Page<AppUiModels>>

    @GET("v1/ui/series/clips/{id}/next")
    fun getNextClips(@Path("id") episodeId: String, @QueryMap options: Map<String, String>): rx.Observable<Page<AppUiModels>>
}
