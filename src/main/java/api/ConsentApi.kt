/*
 * Suspending GET of consent UI data from a caller-supplied URL.
 */
package api

import fi.melrivia.areena.model.ConsentUI
import retrofit2.http.GET
import retrofit2.http.Url

interface ConsentApi {
    @GET
    suspend fun fetchConsent(@Url url: String): ConsentUI
}
