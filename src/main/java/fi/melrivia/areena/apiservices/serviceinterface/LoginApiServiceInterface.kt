/*
 * Declares login-service endpoints: password login and registration as form posts, password-reset
 * mail, login verification, email lookup, logout, and a device-token flow. login, verifyLogin and
 * logout all share the user/login path and use POST, GET and DELETE respectively. The device-token
 * flow is split into creating a session and then logging in with a session id in the path.
 */
package fi.melrivia.areena.apiservices.serviceinterface

import fi.melrivia.areena.model.DeviceTokenRequest
import fi.melrivia.areena.model.DeviceTokenSession
import fi.melrivia.areena.model.LoginResponse
import fi.melrivia.areena.model.RegistrationResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LoginApiServiceInterface {

    @FormUrlEncoded
    @POST("user/login")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String,
    ): rx.Observable<LoginResponse>

    /**
     * birthYear is a String and is sent as given, with no numeric check here.
     */
    @FormUrlEncoded
    @POST("register/email")
    fun register(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("birthYear") birthYear: String,
        @Field("gender") gender: String,
    ): rx.Observable<RegistrationResponse>

    @FormUrlEncoded
    @POST("account/requestChangePasswordEmail")
    fun resetPassword(
        @Field("email") email: String,
        @Field("language") language: String,
    ): rx.Observable<Response<ResponseBody>>

    @GET("user/login")
    fun verifyLogin(): rx.Observable<LoginResponse>

    @GET("account/email")
    fun getUserEmail(): rx.Observable<Map<String, String>>

    /**
     * With a Unit return type, Retrofit discards the response body, so only success or failure
     * reaches the subscriber.
     */
    @DELETE("user/login")
    fun logout(): rx.Observable<Unit>

    @POST("deviceToken")
    fun createDeviceTokenSession(@Body historyEventRequest: DeviceTokenRequest): rx.Observable<DeviceTokenSession>

    @POST("deviceToken/{sessionId}/login")
    fun loginUsingDeviceTokenSession(@Path("sessionId") sessionId: String): rx.Observable<Unit>
}
