/*
 * Declares a Retrofit endpoint that posts a JSON array of card analytics events and emits the raw
 * response.
 */
package fi.melrivia.areena.apiservices.serviceinterface

import com.google.gson.JsonArray

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import rx.Observable

interface CardAnalyticsServiceInterface {

    @POST("yya/events")
    fun postCardAnalytics(@Body requestBody: JsonArray) : Observable<Response<ResponseBody>>
}
