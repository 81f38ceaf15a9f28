/*
 * Turns AppUiPointer descriptions into HTTP calls on the injected AppUiClient service and returns
 * the responses as RxJava Observables of Page results. Every method first resolves the target
 * address through buildUrl. buildUrl picks a base from the pointer's scheme and, when test
 * settings allow, swaps in an override host. fetchOperation is the general entry point: it maps
 * the pointer's HTTP method and optional body onto the matching service call. The narrower read
 * methods call fixed GET-style endpoints for cards, models, menus, labels and players. Each call
 * asks the pointer whether "yle-api" authentication is required.
 */
package fi.melrivia.areena.appui

import app.network.config.ApiUrlResolver
import app.appui.AppUiClient
import app.appui.Page
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.Label
import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.util.Utils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Repository class for App UI network calls.
 * Notice that calls are general HTTP requests where backend and path is provided for each call.
 */
class AppUiRepository {

    val appUiApi: AppUiClient
    private val apiClientConfigProvider: ApiUrlResolver

    constructor(appUiApi: AppUiClient, apiClientConfigProvider: ApiUrlResolver) {
        this.appUiApi = appUiApi
        this.apiClientConfigProvider = apiClientConfigProvider
    }

    /**
     * The media type comes from the pointer's content-type header and may be null. A request body
     * is built only when the pointer carries one.
     */
    fun fetchOperation(operation: AppUiPointer): Observable<Page<AppUiMenuChild>> {
        val mediaType = operation.headers?.contentType?.toMediaTypeOrNull()
        val body = operation.body?.let { it.toRequestBody(mediaType) }
        val url = buildUrl(operation)
        var request: Observable<Page<AppUiMenuChild>>? = null
        // GET, DELETE and PATCH pass only the URL and the auth flag. POST and PUT also pass the
        // content type and queryMap, and use the WithBody variant only when a body exists. Any
        // other method, or a null method, leaves request null.
        when (operation.method) {
            "GET" -> request = appUiApi.service.getMenuByUrl(url, operation.isAuthenticationRequired("yle-api"), null)
            "POST" -> request = if (body != null) {
                appUiApi.service.postMenuWithBody(operation.headers?.contentType, url, operation.queryMap, body, operation.isAuthenticationRequired("yle-api"), null)
            } else {
                appUiApi.service.postMenu(operation.headers?.contentType, url, operation.queryMap, operation.isAuthenticationRequired("yle-api"), null)
            }
            "DELETE" -> request = appUiApi.service.deleteMenu(url, operation.isAuthenticationRequired("yle-api"), null)
            "PUT" -> request = if (body != null) {
                appUiApi.service.putMenuWithBody(operation.headers?.contentType, url, operation.queryMap, body, operation.isAuthenticationRequired("yle-api"), null)
            }
            else {
                appUiApi.service.putMenu(operation.headers?.contentType, url, operation.queryMap, operation.isAuthenticationRequired("yle-api"), null)
            }
            "PATCH" -> request = appUiApi.service.patchMenu(url, operation.isAuthenticationRequired("yle-api"), null)
        }
        // Only this method adds schedulers: subscription runs on the IO scheduler and results
        // arrive on the Android main thread. An unmatched method yields Observable.empty(), which
        // completes without emitting.
        return request?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread()) ?: Observable.empty()
    }

    /**
     * For the "yleareena" scheme, the base is the configured appUIUrl followed by "/v1/ui/" and
     * the pointer's own baseUrl is ignored. Any other scheme uses pointer.baseUrl. Example: with
     * scheme "yleareena" and contextPath "home", the result is that base after
     * ensureTrailingSlash, followed by "home".
     */
    fun buildUrl(pointer: AppUiPointer): String {
        val basePath: String = when (pointer.scheme == "yleareena") {
            true -> "${Utils.appConfig.apiUrlConfig?.appUIUrl}/v1/ui/"
            else -> pointer.baseUrl
        }
        // The override host replaces the base only when three things hold: test API is enabled,
        // host override is enabled, and the pointer's baseUrl equals the configured appUIUrl. This
        // check looks at baseUrl, not at the scheme.
        val url = if (apiClientConfigProvider.testApiEnabled &&
            apiClientConfigProvider.isApiHostOverrideEnabled() &&
            Utils.appConfig.apiUrlConfig?.appUIUrl == pointer.baseUrl) {
            ApiUrlResolver.ensureTrailingSlash(apiClientConfigProvider.getOverrideApiHost()) + pointer.contextPath
        } else {
            ApiUrlResolver.ensureTrailingSlash(basePath) + pointer.contextPath
        }
        return url
    }

    /**
     * Fetches the view model cards for the pointer.
     */
    fun fetchViewModelCards(pointer: AppUiPointer, queryMap: Map<String, String>): Observable<Page<ViewModelCard>> {
        val url = buildUrl(pointer)
        return appUiApi.service.getViewModelCards(url, queryMap, pointer.isAuthenticationRequired("yle-api"), null)
    }

    /**
     * Unlike the other service calls here, this one passes -1 rather than null as the final
     * argument.
     */
    fun readModelsWithOutCache(appUiPointer: AppUiPointer, queryMap: Map<String, String>): Observable<Page<AppUiModels>> {
        val url: String = buildUrl(appUiPointer)
        return appUiApi.service.getAppUiModels(url, queryMap, appUiPointer.isAuthenticationRequired("yle-api"), -1)
    }

    /**
     * Fetches the controls a card's reference points to.
     */
    fun readReferences(pointer: AppUiPointer): Observable<Page<AppUiMenuChild>> {
        return appUiApi.service.getMenu(buildUrl(pointer), pointer.queryMap, pointer.isAuthenticationRequired("yle-api"), null)
    }

    /**
     * Fetches the label a badge source points to.
     */
    fun readLabel(pointer: AppUiPointer): Observable<Page<Label>> {
        return appUiApi.service.getLabel(buildUrl(pointer), pointer.queryMap, pointer.isAuthenticationRequired("yle-api"), null)
    }

    /**
     * Fetches the players for the pointer.
     */
    fun fetchPlayers(appUiPointer: AppUiPointer): Observable<Page<Players>> {
        return appUiApi.service.getPlayers(buildUrl(appUiPointer), appUiPointer.queryMap, appUiPointer.isAuthenticationRequired("yle-api"), null)
    }

}
