/*
 * Declares the Retrofit endpoints for AppUI content. None has a fixed path, so callers give the
 * address through @Url, and each response body becomes a Page of the typed model. Each method also
 * sends appUiAuthRequired and appUiCacheTime as request headers, which an interceptor in the
 * client can read. A null appUiCacheTime leaves that header out. Each call returns an RxJava
 * Observable, and no request is made until it is subscribed.
 */
package app.appui

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

import rx.Observable
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.Label
import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.appui.model.ViewModelCard

import okhttp3.RequestBody

/**
 * Provides API for all the AppUI requests.
 */
interface AppUiService {
    /**
     * Fetches menu children, with the options map added to the URL as query parameters.
     */
    @GET
    fun getMenu(@Url url: String, @QueryMap options: Map<String, String>, @Header("appUiAuthRequired") requireLoginAuth: Boolean, @Header("appUiCacheTime") appUiCacheTime: Int?): Observable<Page<AppUiMenuChild>>

    /**
     * Sends no body. The contentType argument goes out as a header literally named contentType,
     * not as Content-Type.
     */
    @PUT
    fun putMenu(
        @Header("contentType") contentType: String?,
        @Url url: String,
        @QueryMap options: Map<String, String>,
        @Header("appUiAuthRequired") requireLoginAuth: Boolean,
        @Header("appUiCacheTime") appUiCacheTime: Int?
    ): Observable<Page<AppUiMenuChild>>

    /**
     * Same as putMenu, but the RequestBody is sent as given, without the Jackson converter.
     */
    @PUT
    fun putMenuWithBody(
        @Header("contentType") contentType: String?,
        @Url url: String,
        @QueryMap options: Map<String, String>,
        @Body body: RequestBody,
        @Header("appUiAuthRequired") requireLoginAuth: Boolean,
        @Header("appUiCacheTime") appUiCacheTime: Int?
    ): Observable<Page<AppUiMenuChild>>

    /**
     * Sends no body, like putMenu, but with POST.
     */
    @POST
    fun postMenu(
        @Header("contentType") contentType: String?,
        @Url url: String,
        @QueryMap options: Map<String, String>,
        @Header("appUiAuthRequired") requireLoginAuth: Boolean,
        @Header("appUiCacheTime") appUiCacheTime: Int?
    ): Observable<Page<AppUiMenuChild>>

    /**
     * Same as postMenu, but the RequestBody is sent as given, without the Jackson converter.
     */
    @POST
    fun postMenuWithBody(
        @Header("contentType") contentType: String?,
        @Url url: String,
        @QueryMap options: Map<String, String>,
        @Body body: RequestBody,
        @Header("appUiAuthRequired") requireLoginAuth: Boolean,
        @Header("appUiCacheTime") appUiCacheTime: Int?
    ): Observable<Page<AppUiMenuChild>>

    /**
     * This method and the next two take no query map, so any parameters must already be part of
     * url.
     */
    @DELETE
    fun deleteMenu(@Url url: String, @Header("appUiAuthRequired") requireLoginAuth: Boolean, @Header("appUiCacheTime") appUiCacheTime: Int?): Observable<Page<AppUiMenuChild>>

    @GET
    fun getMenuByUrl(@Url url: String, @Header("appUiAuthRequired") requireLoginAuth: Boolean, @Header("appUiCacheTime") appUiCacheTime: Int?): Observable<Page<AppUiMenuChild>>

    @PATCH
    fun patchMenu(@Url url: String, @Header("appUiAuthRequired") requireLoginAuth: Boolean, @Header("appUiCacheTime") appUiCacheTime: Int?): Observable<Page<AppUiMenuChild>>

    /**
     * This method and the rest below differ only in the model type that the Page is parsed into.
     */
    @GET
    fun getView(@Url url: String, @QueryMap options: Map<String, String>, @Header("appUiAuthRequired") requireLoginAuth: Boolean, @Header("appUiCacheTime") appUiCacheTime: Int?): Observable<Page<AppUiView>>

    @GET
    fun getAppUiModels(@Url url: String, @QueryMap options: Map<String, String>, @Header("appUiAuthRequired") requireLoginAuth: Boolean, @Header("appUiCacheTime") appUiCacheTime: Int?): Observable<Page<AppUiModels>>

    @GET
    fun getViewModelCards(@Url url: String, @QueryMap options: Map<String, String>, @Header("appUiAuthRequired") requireLoginAuth: Boolean, @Header("appUiCacheTime") appUiCacheTime: Int?): Observable<Page<ViewModelCard>>

    @GET
    fun getPlayers(@Url url: String, @QueryMap options: Map<String, String>, @Header("appUiAuthRequired") requireLoginAuth: Boolean, @Header("appUiCacheTime") appUiCacheTime: Int?): Observable<Page<Players>>

    @GET
    fun getLabel(@Url url: String, @QueryMap options: Map<String, String>, @Header("appUiAuthRequired") requireLoginAuth: Boolean, @Header("appUiCacheTime") appUiCacheTime: Int?): Observable<Page<Label>>
}
