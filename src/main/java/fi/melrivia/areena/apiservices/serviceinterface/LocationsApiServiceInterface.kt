/*
 * Reads the user's current location from address/current, with caller-supplied query parameters,
 * as one LocationInfo Observable.
 */
package fi.melrivia.areena.apiservices.serviceinterface

import fi.melrivia.areena.model.LocationInfo

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface LocationsApiServiceInterface {
    @GET("address/current")
    fun getUserLocation(@QueryMap options: Map<String, @JvmSuppressWildcards String>): rx.Observable<LocationInfo>
}
