/*
 * Posts a batch of impression events, each a map with string keys, as one list body and returns
 * the raw Response.
 */
package fi.melrivia.areena.apiservices.serviceinterface

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ImpressionAnalyticsServiceInterface {
    @POST("yya/events")
    fun postImpressionAnalytics(@Body requestBody: @JvmSuppressWildcards List<Map<String, Any>>): rx.Observable<Response<ResponseBody>>
}
