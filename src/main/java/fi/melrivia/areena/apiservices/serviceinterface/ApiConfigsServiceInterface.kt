/*
 * Fetches global and URL configuration objects from caller-given URLs as RxJava 1 Observables; an
 * absolute @Url overrides the base URL.
 */
package fi.melrivia.areena.apiservices.serviceinterface

import fi.melrivia.areena.apiservices.config.ApiGlobalConfig
import fi.melrivia.areena.apiservices.config.ApiUrlConfig

import retrofit2.http.GET
import retrofit2.http.Url

interface ApiConfigsServiceInterface {
    @GET
    fun fetchApiGlobalConfigObservable(@Url url: String): rx.Observable<ApiGlobalConfig>

    @GET
    fun fetchApiUrlConfigObservable(@Url url: String): rx.Observable<ApiUrlConfig>
}
