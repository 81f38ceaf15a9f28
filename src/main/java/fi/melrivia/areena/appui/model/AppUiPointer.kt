/*
 * Holds a deserialized link target: a uri with its type, the authentication kinds it requires and
 * optional request data. Getters re-parse uri with Android's Uri on every access to read scheme,
 * host, path, id and query values. The two query mutators instead rebuild uri with OkHttp's
 * HttpUrl and write the result back, so any getter called afterwards sees the change. Jackson or
 * the constructors set most fields; only nativeApp has a public setter.
 */
package fi.melrivia.areena.appui.model

import android.net.Uri
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
open class AppUiPointer : Serializable {

    companion object {

        const val AUTHENTICATION_YLE_LOGIN = "ylelogin"
        const val AUTHENTICATION_YLE_API = "yle-api"

        const val TYPE_VIEW = "view"
        const val TYPE_CLIP = "clip"
        const val TYPE_PLAYER = "player"
        const val TYPE_SERIES = "series"
        const val TYPE_PACKAGE = "package"
        const val TYPE_SERVICE = "service"
        const val TYPE_PROGRAM = "program"

        @JvmStatic
        fun withUri(uri: String, type: String?): AppUiPointer {
            return AppUiPointer(uri, type)
        }

    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Authentication

    @JsonProperty
    var authentication: ArrayList<String>? = null
        private set

    @JsonProperty
    var body: String? = null
        private set

    @JsonProperty
    var headers: HttpHeaders? = null
        private set

    @JsonProperty
    var method: String? = null
        private set

    @JsonProperty
    var type: String? = null
        private set

    @JsonProperty
    var uri: String? = null
        private set

    @JsonProperty
    var nativeApp: AppUiNativeApp? = null

    constructor()

    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list are not
     * seen here; null stays null.
     */
    constructor(uri: String, type: String?, authentication: List<String>? = null) {
        this.uri = uri
        this.type = type
        this.authentication = authentication?.let { ArrayList(it) }
    }

    constructor(authentication: List<String>?, type: String?, nativeApp: AppUiNativeApp, uri: String) {
        this.authentication = authentication?.let { ArrayList(it) }
        this.type = type
        this.nativeApp = nativeApp
        this.uri = uri
    }

    fun isWebUrl() = uri?.startsWith("http://", true) == true || uri?.startsWith("https://", true) == true

    /**
     * Returns true when any authentication entry equals required ignoring case; a null or empty
     * list gives false.
     */
    fun isAuthenticationRequired(required: String): Boolean {
        var matched = false

        if (authentication != null && !authentication.isNullOrEmpty()) {
            authentication?.forEach {
                if (it.equals(required, true)) {
                    matched = true
                    return@forEach
                }
            }
        }

        return matched
    }

    /**
     * Uses the same case-insensitive match over authentication as isAuthenticationRequired.
     */
    fun isBrowserIdRequired(required: String): Boolean {
        var matched = false

        if (authentication != null && !authentication.isNullOrEmpty()) {
            authentication?.forEach {
                if (it.equals(required, true)) {
                    matched = true
                    return@forEach
                }
            }
        }

        return matched
    }

    val autoPlay: Boolean get() = Uri.parse(uri).getBooleanQueryParameter("autoplay", false)

    val scheme: String? get() = Uri.parse(uri).scheme

    // Scheme-specific part without the leading "//"
    val relativePart: String get() {
        var part: String = Uri.parse(uri).schemeSpecificPart
        if (part.startsWith("//")) {
            part = part.substring(2)
        }
        return part
    }

    // e.g. "view/4869"
    val contextPath: String get() {
        // An absent path becomes the text "null" through toString.
        var path = Uri.parse(uri).path.toString()
        if (path.startsWith("/")) {
            path = path.substring(1) //strip out the leading slash
        }
        return path
    }

    val host: String? get() = Uri.parse(uri).host

    // e.g. "view-456"
    val id: String? get() = Uri.parse(uri).lastPathSegment?.removeSuffix(".json")

    val pathSegments: List<String>? get() = Uri.parse(uri).pathSegments

    val baseUrl: String get() {
        val parsed = Uri.parse(uri)
        return String.format("%s://%s", parsed.scheme, parsed.authority)
    }

    /**
     * Returns -1 when there is no seek parameter; a value that is not an integer makes toInt throw
     * NumberFormatException.
     */
    val startTime: Int get() = Uri.parse(uri).getQueryParameter("seek")?.toInt() ?: -1

    val queryMap: Map<String, String> get() {
        val parsed = Uri.parse(uri)
        val map = HashMap<String, String>()
        // Each name maps only to its first value, as getQueryParameter returns it.
        parsed.queryParameterNames.forEach { key ->
            map[key] = parsed.getQueryParameter(key)!!
        }
        return map
    }

    fun putToQueryMap(key: String, value: String) {
        // Replaces every existing value of key with the single new one. Only a uri that OkHttp
        // parses as http or https survives; for any other, or a null uri, uri becomes null.
        uri = uri?.toHttpUrlOrNull()
                ?.newBuilder()
                ?.removeAllQueryParameters(key)
                ?.addQueryParameter(key, value)
                ?.build()
                ?.toString()
    }

    fun removeFromQueryMap(key: String) {
        // Drops all values of key under the same parse rule as putToQueryMap.
        uri = uri?.toHttpUrlOrNull()
                ?.newBuilder()
                ?.removeAllQueryParameters(key)
                ?.build()
                ?.toString()
    }

    override fun toString(): String {
        return "AppUiPointer{type='$type', uri='$uri'}"
    }
}
