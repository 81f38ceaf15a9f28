/*
 * Fetches the current location as LocationInfo, with all query parameters taken from the caller's
 * map.
 */
package api

import rx.Observable
import fi.melrivia.areena.model.LocationInfo
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface LocationApi {
    @GET("address/current")
    fun fetchCurrentLocation(
        @QueryMap options: Map<String, String>,
    ): Observable<LocationInfo>
}
