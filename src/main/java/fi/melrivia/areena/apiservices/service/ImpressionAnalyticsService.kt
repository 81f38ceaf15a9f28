/*
 * Posts batches of impression analytics maps to the configured card-analytics endpoint through
 * Retrofit and RxJava. The service property builds a fresh Retrofit client from the current config
 * on every read. It returns null when no analytics URL is configured, and postImpressionAnalytics
 * then returns null instead of an Observable. Requests are subscribed on the io scheduler.
 */
package fi.melrivia.areena.apiservices.service

import fi.melrivia.areena.apiservices.serviceinterface.ImpressionAnalyticsServiceInterface
import fi.melrivia.areena.util.ConfigurationManager
import fi.melrivia.areena.util.OkHttp3ClientFactory
import fi.melrivia.areena.util.Utils
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import rx.Observable
import rx.schedulers.Schedulers
import timber.log.Timber

@Singleton
class ImpressionAnalyticsService @Inject constructor(
        private val configurationManager: ConfigurationManager,
        private val converterFactory: JacksonConverterFactory,
        private val rxJavaCallAdapterFactory: RxJavaCallAdapterFactory
) {

    private val baseUrl: String?
        get() {
            val apiUrls = configurationManager.appConfig.apiUrlConfig
            return apiUrls?.cardAnalyticsUrl
        }

    /**
     * Because the client is rebuilt on each access, a URL that appears later in config is picked
     * up. The trailing slash is added because Retrofit requires base URLs to end in a slash.
     */
    private val service: ImpressionAnalyticsServiceInterface?
        get() {
            Timber.d("Service init")
            val baseUrl = baseUrl ?: return null

            return Retrofit.Builder()
                    .baseUrl(Utils.uriAddTrailingSlashIfMissing(baseUrl))
                    .client(OkHttp3ClientFactory.okHttpClient)
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory).build()
                    .create(ImpressionAnalyticsServiceInterface::class.java)
        }

    fun postImpressionAnalytics(jsonArray: List<Map<String, Any>>): Observable<Response<ResponseBody>>? {
        Timber.d("size:" + jsonArray.size + " content:" + jsonArray)
        // Reading the property once into a local builds only one Retrofit client per post.
        val service = service
        return service?.postImpressionAnalytics(jsonArray)?.subscribeOn(Schedulers.io())
    }

}
