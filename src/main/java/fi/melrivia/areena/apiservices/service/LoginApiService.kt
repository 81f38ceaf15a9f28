/*
 * Wraps the login backend's HTTP endpoints as methods for the app. Most methods return RxJava
 * Observables, and clearing terms acceptance is a suspend function. Every method first builds a
 * new Retrofit through getRetrofit. That means the app id, app key and configured base URL are
 * read again on each call. Each stream from the login interface is then composed with
 * SchedulerTransformer.
 */
package fi.melrivia.areena.apiservices.service

import fi.melrivia.areena.apiservices.interceptor.LogInterceptor
import fi.melrivia.areena.apiservices.interceptor.ParamAndHeaderInterceptor
import api.UserApi
import fi.melrivia.areena.apiservices.serviceinterface.LoginApiServiceInterface
import fi.melrivia.areena.model.DeviceTokenRequest
import fi.melrivia.areena.model.DeviceTokenSession
import fi.melrivia.areena.model.LoginResponse
import fi.melrivia.areena.model.RegistrationRequest
import fi.melrivia.areena.model.RegistrationResponse
import fi.melrivia.areena.util.ConfigurationManager
import fi.melrivia.areena.util.OkHttp3ClientFactory
import fi.melrivia.areena.util.SchedulerTransformer
import fi.melrivia.areena.util.Utils
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import rx.Observable
import timber.log.Timber

@Singleton
class LoginApiService @Inject constructor(
        @Named("language") private val language: Provider<String>,
        @Named("areena_api_app_id") private val apiAppId: Provider<String>,
        @Named("areena_api_app_key") private val apiAppKey: Provider<String>,
        private val logInterceptor: LogInterceptor,
        private val converterFactory: JacksonConverterFactory,
        private val rxJavaCallAdapterFactory: RxJavaCallAdapterFactory,
        private val configurationManager: ConfigurationManager

) {

    private fun getService(): LoginApiServiceInterface =
        getRetrofit().create(LoginApiServiceInterface::class.java)

    /**
     * newBuilder copies the factory client's settings and adds interceptors only to this copy.
     * OkHttp runs application interceptors in the order they were added, so the logging
     * interceptor runs after the interceptor holding the app_id and app_key map.
     */
    private fun getRetrofit(): Retrofit {
        Timber.d("Service init")
        val defaultQueryParams = mapOf(
            "app_id" to apiAppId.get(),
            "app_key" to apiAppKey.get())
        val client = OkHttp3ClientFactory
            .okHttpClient
            .newBuilder()
            .addInterceptor(ParamAndHeaderInterceptor(defaultQueryParams, null))
            .addInterceptor(logInterceptor)
            .build()

        // A base URL from the app configuration wins. Only when that value or apiUrlConfig is null
        // does Utils.useTestApis choose between the built-in test and production hosts.
        val loginApiBaseUrl = configurationManager.appConfig.apiUrlConfig?.loginApiBaseUrl
            ?: if (Utils.useTestApis) {
                "https://login.api-test.broadcaster.example/v1/"
            } else {
                "https://login.api.broadcaster.example/v1/"
            }

        // Retrofit rejects a base URL that does not end in a slash, so a configured value such as
        // ".../v1" must become ".../v1/" before build.
        val fixedLoginApiBaseUrl = Utils.uriAddTrailingSlashIfMissing(loginApiBaseUrl)

        val retrofitBuilder = Retrofit.Builder()
                .baseUrl(fixedLoginApiBaseUrl)
                .client(client)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build()
        return retrofitBuilder
    }

    /**
     * Clears the logged-in user's acceptance of the latest terms of service.
     */
    suspend fun invalidateCurrentUserTermsOfServiceAcceptance() {
        // Unlike the other calls, this one goes through UserApi rather than
        // LoginApiServiceInterface, while still using the same client, keys and base URL.
        getRetrofit().create(UserApi::class.java).deleteTermsAcceptance()
    }

    fun verifyLogin(): Observable<LoginResponse> {
        return getService().verifyLogin()
                .compose(SchedulerTransformer())
    }

    fun login(username: String, password: String): Observable<LoginResponse> {
        return getService().login(username, password)
                .compose(SchedulerTransformer())
    }

    /**
     * The response value is discarded by mapping to Unit, so subscribers only learn of completion
     * or error.
     */
    fun logout(): Observable<Unit> {
        return getService().logout()
                .compose(SchedulerTransformer())
            .map { _ -> }
    }

    fun resetPassword(email: String): Observable<Unit> {
        // The language is read from its provider on every call and sent along with the email.
        return getService().resetPassword(email, language.get())
            .compose(SchedulerTransformer())
            .map { _ -> }
    }

    fun register(registrationRequest: RegistrationRequest): Observable<RegistrationResponse> {
        // Splits the request object into its separate fields for the interface call.
        return getService().register(registrationRequest.email, registrationRequest.password, registrationRequest.birthYear, registrationRequest.gender)
            .compose(SchedulerTransformer())
    }

    fun createDeviceTokenSession(): Observable<DeviceTokenSession> {
        val deviceId = Utils.deviceId
        val deviceFriendlyName = Utils.deviceFriendlyName
        Timber.d("dev name: %s", deviceFriendlyName)

        // The device id and friendly name are read from Utils each time a session is created.
        return getService().createDeviceTokenSession(DeviceTokenRequest(deviceId, deviceFriendlyName))
            .compose(SchedulerTransformer())
    }

    fun loginUsingDeviceTokenSession(sessionId: String): Observable<Unit> {
        return getService().loginUsingDeviceTokenSession(sessionId)
            .compose(SchedulerTransformer())
    }
}
