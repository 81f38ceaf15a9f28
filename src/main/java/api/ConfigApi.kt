/*
 * Two GET calls whose full URL comes from the caller, decoding URL configuration and global
 * configuration, neither wrapped in Page.
 */
package api

import rx.Observable
import fi.melrivia.areena.apiservices.config.ApiGlobalConfig
import fi.melrivia.areena.apiservices.config.ApiUrlConfig
import retrofit2.http.GET
import retrofit2.http.Url

interface ConfigApi {
    @GET
    fun fetchUrlConfig(@Url url: String): Observable<ApiUrlConfig>

    @GET
    fun fetchGlobalConfig(@Url url: String): Observable<ApiGlobalConfig>
}
