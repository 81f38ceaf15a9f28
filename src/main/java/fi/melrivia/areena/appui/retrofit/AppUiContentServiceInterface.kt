/*
 * Declares the Retrofit endpoints for AppUi content. Each call takes a full or relative URL and
 * returns an RxJava Observable that emits the decoded Page wrapper around one model type. The six
 * read methods send the same kind of request and differ only in the model type the body is decoded
 * into. The operation methods cover the other HTTP verbs, and every one of them decodes to menu
 * children. Each method sends the login flag and the optional cache time as request headers.
 */
package fi.melrivia.areena.appui.retrofit

import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.Label
import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.appui.model.ViewModelCard
import okhttp3.RequestBody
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

interface AppUiContentServiceInterface {

    // AppUi seems to support GET, POST, PUT, PATCH and DELETE methods
    @GET
    fun readResponse(
            @Url url: String,
            @QueryMap options: Map<String, String>,
            @Header("appUiAuthRequired") requireLoginAuth: Boolean,
            @Header("appUiCacheTime") appUiCacheTime: Int? = null
    ): Observable<Page<AppUiView>>

    /**
     * The request is identical to readResponse, so choosing between the read methods only changes
     * how the response body is parsed.
     */
    @GET
    fun readModels(
            @Url url: String,
            @QueryMap options: Map<String, String>,
            @Header("appUiAuthRequired") requireLoginAuth: Boolean,
            @Header("appUiCacheTime") appUiCacheTime: Int? = null
    ): Observable<Page<AppUiModels>>

    @GET
    fun readReferences(
            @Url url: String,
            @QueryMap options: Map<String, String>,
            @Header("appUiAuthRequired") requireLoginAuth: Boolean,
            @Header("appUiCacheTime") appUiCacheTime: Int? = null
    ): Observable<Page<AppUiMenuChild>>

    @GET
    fun readPlayers(
            @Url url: String,
            @QueryMap options: Map<String, String>,
            @Header("appUiAuthRequired") requireLoginAuth: Boolean,
            @Header("appUiCacheTime") appUiCacheTime: Int? = null
    ): Observable<Page<Players>>

    @GET
    fun readCard(
            @Url url: String,
            @QueryMap options: Map<String, String>,
            @Header("appUiAuthRequired") requireLoginAuth: Boolean,
            @Header("appUiCacheTime") appUiCacheTime: Int? = null
    ): Observable<Page<ViewModelCard>>

    @GET
    fun readLabel(
            @Url url: String,
            @QueryMap options: Map<String, String>,
            @Header("appUiAuthRequired") requireLoginAuth: Boolean,
            @Header("appUiCacheTime") appUiCacheTime: Int? = null
    ): Observable<Page<Label>>

    /**
     * Unlike the read methods, this takes no query map, so any query parameters must already be
     * part of url.
     */
    @GET
    fun getOperation(
            @Url url: String,
            @Header("appUiAuthRequired") requireLoginAuth: Boolean,
            @Header("appUiCacheTime") appUiCacheTime: Int? = null
    ): Observable<Page<AppUiMenuChild>>

    /**
     * The content type is sent as a header literally named contentType, separate from whatever
     * type the RequestBody itself carries.
     */
    @POST
    fun postOperation(
            @Header("contentType") contentType: String,
            @Url url: String,
            @QueryMap options: Map<String, String>,
            @Body body: RequestBody,
            @Header("appUiAuthRequired") requireLoginAuth: Boolean,
            @Header("appUiCacheTime") appUiCacheTime: Int? = null
    ): Observable<Page<AppUiMenuChild>>

    @PUT
    fun putOperation(
            @Header("contentType") contentType: String,
            @Url url: String,
            @QueryMap options: Map<String, String>,
            @Body body: RequestBody,
            @Header("appUiAuthRequired") requireLoginAuth: Boolean,
            @Header("appUiCacheTime") appUiCacheTime: Int? = null
    ): Observable<Page<AppUiMenuChild>>

    @PATCH
    fun patchOperation(
            @Url url: String,
            @Header("appUiAuthRequired") requireLoginAuth: Boolean,
            @Header("appUiCacheTime") appUiCacheTime: Int? = null
    ): Observable<Page<AppUiMenuChild>>

    /**
     * As with getOperation and patchOperation, no query map is accepted, so parameters belong in
     * url.
     */
    @DELETE
    fun deleteOperation(
            @Url url: String,
            @Header("appUiAuthRequired") requireLoginAuth: Boolean,
            @Header("appUiCacheTime") appUiCacheTime: Int? = null
    ): Observable<Page<AppUiMenuChild>>
}
