package fi.melrivia.areena.apiservices.interceptor

import fi.melrivia.areena.ObjectGraphProvider
import fi.melrivia.areena.util.Utils
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that sets the User-Agent header from the client name, app version and the system http.agent.
 */
class UserAgentInterceptor(private val forPlayer: Boolean) : Interceptor {
    private val UA_HACK_FOR_PLAYER = "AppleCoreMedia/1.0.0.16B91 (iPhone; U; CPU OS 12_1 like Mac OS X; en_us)"
    private val TEST_STRING_FOR_INVALID_UA_THAT_THROWS_EXCEPTION = "MOTO Z²"

    /**
     * clientName is filled by field injection here, so the object graph must be available when
     * this interceptor is constructed.
     */
    init {
        ObjectGraphProvider.getObjectGraph().inject(this)
    }

    @Inject @Named("client") lateinit var clientName: String

    private fun getUserAgentString(): String {
        // Drop characters that are not allowed in a header value
        val userAgent = System.getProperty("http.agent")?.replace("[^\\u001F-\\u007F\\t]".toRegex(), "")

        // With clientName "areena", version "5.0" and http.agent "Dalvik/2.1.0", this gives
        // "areena/5.0 Dalvik/2.1.0". Without http.agent there is no trailing space.
        return clientName + "/" + Utils.version + if (userAgent != null) " $userAgent" else ""
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // header() replaces any user-agent already set on the request.
        val request = original.newBuilder()
                .header("user-agent", getUserAgentString())
                .build()

        return chain.proceed(request)
    }
}
