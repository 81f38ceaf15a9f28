/*
 * Posts a batch of events as a list of key-value maps and returns the raw HTTP response unparsed.
 */
package api

import rx.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EventsApi {
    @POST("yya/events")
    fun postEvents(
        @Body requestBody: List<Map<String, Any>>
    ): Observable<Response<ResponseBody>>
}
