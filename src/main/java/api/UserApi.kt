/*
 * Login sends the session token in a header and refreshSession as a query parameter. Logout
 * deletes the same login path. deleteTermsAcceptance returns Response, so an error status does not
 * throw.
 */
package api

import rx.Observable
import fi.melrivia.areena.model.LoginResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface UserApi {
    @GET("user/login")
    fun login(
        @Header("yle-tunnus-session") sessionToken: String,
        @Query("refreshSession") refreshSession: String
    ): Observable<LoginResponse>

    @DELETE("user/login")
    fun logout(): Observable<Unit>

    @DELETE("terms-of-service/accepted")
    suspend fun deleteTermsAcceptance(): Response<Unit>
}
