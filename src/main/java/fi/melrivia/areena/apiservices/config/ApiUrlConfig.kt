/*
 * Carries service endpoints, feature switches and playback settings read from JSON, and resolves
 * per-device overrides from a list of special configs. Device matching compares the platform's
 * manufacturer, model and OS release against each special config. findSpecialConfigForDevice
 * stores its result and a done flag, which getResolvedPlayer reuses, while the other resolved
 * getters search again on each call. Resolution prefers a matching special config's value and
 * falls back to this object's own default. Unknown JSON fields are ignored, and most properties
 * are read-only to callers.
 */
package fi.melrivia.areena.apiservices.config

import android.os.Build

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fi.melrivia.areena.model.Quality
import fi.melrivia.areena.model.SpecialConfig

import java.io.Serializable

import timber.log.Timber
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiUrlConfig: Serializable {

    var pixelUrl: String? = null
        private set
    var metricsApiUrl: String? = null
        private set

    val appUIUrl = "https://catalog.api.example"

    val areenaApiBaseUrl = "https://catalog.api.example/v1/"
    var programsApiBaseUrl: String? = null
        private set
    var mediaApiBaseUrlv2: String? = null
        private set
    var mediaApiBaseUrlv3: String? = null
        private set
    var locationsApiBaseUrl: String? = null
        private set
    var locationsApiBaseUrlv3: String? = null
        private set
    /**
     * Mapped to the JSON key loginApiBaseUrlNew, not to the property name.
     */
    @JsonProperty("loginApiBaseUrlNew") val loginApiBaseUrl = "https://login.api.example/v1/"
    /**
     * Private, so callers reach both share URLs only through getShareBaseUrl.
     */
    @JsonProperty("shareBaseUrl") private val shareBaseUrl = "https://share.example/"
    @JsonProperty("shareBaseUrlSv") private val shareBaseUrlSv = "https://share-sv.example/"
    var imageApiBaseUrl: String? = null
        private set
    @JsonProperty("badgeEnabled") var isBadgeEnabled: Boolean = false
        private set
    private var liveRadioQualities: ArrayList<Quality>? = null
    /** Default maximum video bitrate; a device-specific config may override it. */
    var maxVideoBitrate: Int = 0
        private set
    var minVideoBitrate: Int = 0
        private set
    var preferredVideoBitrate: Int = 0
        private set
    var videoThumbnailUrl: String? = null
        private set
    var minVer: Int = 0
        private set
    var pkgNameOfNewVer: String? = null
        private set
    /**
     * The JSON key playerToUse fills the on-demand player and playerToUseLive fills the live one;
     * both are read through getConfigurationPlayer.
     */
    @JsonProperty("playerToUse") private var playerToUseOndemand: String? = null
    @JsonProperty("playerToUseLive") private var playerToUseLive: String? = null
    /**
     * Default for getResolvedOMX when no matching special config sets useOMX.
     */
    val useOMX:Boolean = true
    private var resolutionLimits: HashMap<String, Int>? = null
    @JsonProperty("useSola") var isSolaEnabled: Boolean = false
        private set
    var solaConfigUrl:String? = null
        private set
    var solaLiveConfigUrl:String? = null
        private set
    var solaOnDemandConfigUrl:String? = null
        private set
    /**
     * Null means unset; it is read only through getMetricsTimeout.
     */
    private var metricsTimeout: Int? = null
    var yleBasicAndContactInformationUrlFi: String? = null
        private set
    var yleBasicAndContactInformationUrlSv: String? = null
        private set
    var tunnusLoginUrl: String? = null
        private set
    var tunnusIdentificationUrl: String? = null
        private set
    var tunnusRegisterUrl: String? = null
        private set
    var tunnusTosUrl: String? = null
        private set
    var tunnusOmatTiedotUrl: String? = null
        private set
    var tunnusIdentificationCompleteUrl: String? = null
        private set
    @JsonProperty("vttPreferred") var isVttPreferred: Boolean = false
        private set
    var tunnusLoginWebviewAllowedHosts: ArrayList<String>? = null
        private set
    var maxVersionForPip: Int? = null
        private set

    var forcedAbTests: String? = null
        private set

    var consentUIUrlv1: String? = null
        private set
    var consentUIUrlv2: String? = null
        private set

    /**
     * getResolvedPlayer checks this to reuse foundSpecialConfig instead of searching again.
     */
    private var specialConfigSearchDone : Boolean = false
    private var specialConfigs: ArrayList<SpecialConfig>? = null

    /**
     * Holds the last search result. It is null both before any search and when nothing matched, so
     * specialConfigSearchDone tells the two apart.
     */
    private var foundSpecialConfig : SpecialConfig? = null

    @JvmField var configName: String? = null

    /**
     * Returns the backing list itself, typed as a read-only List; the same holds for the
     * resolution-limit and special-config getters below.
     */
    fun getLiveRadioQualities() : List<Quality>? {
        return liveRadioQualities
    }

    fun getResolutionLimits() : Map<String, Int>? {
        return resolutionLimits
    }

    fun getSpecialConfigs() : List<SpecialConfig>? {
        return specialConfigs
    }

    /* Picks the most specific matching device config: exact device and version first,
     * then progressively looser matches. */
    fun findSpecialConfigForDevice() : SpecialConfig? {
        // Set before the null check, so a missing list still counts as a completed search.
        specialConfigSearchDone = true

        if (specialConfigs == null)
            return null

        // Runs five passes, each taking the first entry it accepts: manufacturer+model+version,
        // manufacturer+version with no model, manufacturer+model with no version, manufacturer
        // alone, then version alone with neither manufacturer nor model. Manufacturer and model
        // compare ignoring case. An entry with a model but no manufacturer matches no pass.
        // Example: on release 9, an entry for the device's manufacturer with model null and
        // version "9" wins over one with the exact model and no version.
        val specConfig = specialConfigs?.firstOrNull {
            it != null && Build.MANUFACTURER.equals(it.manufacturer, true) && Build.MODEL.equals(it.model, true) && versionMatches(it.version)
        } ?: specialConfigs?.firstOrNull {
            it != null && Build.MANUFACTURER.equals(it.manufacturer, true) && it.model==null && versionMatches(it.version)
        } ?: specialConfigs?.firstOrNull {
            it != null && Build.MANUFACTURER.equals(it.manufacturer, true) && Build.MODEL.equals(it.model, true) && it.version==null
        } ?: specialConfigs?.firstOrNull {
            it != null && Build.MANUFACTURER.equals(it.manufacturer, true) && it.model==null && it.version==null
        } ?: specialConfigs?.firstOrNull {
            it != null && versionMatches(it.version) && it.manufacturer==null && it.model==null
        }

        // Overwritten on every search, including with null.
        foundSpecialConfig = specConfig

        return specConfig
    }

    fun getConfigName() : String {
        // Searches anew on each call. A match without a name yields an empty string; no match, or
        // no list, yields "default".
        val specialConfig = findSpecialConfigForDevice()
        return if (specialConfig != null) {
            if (specialConfig.name != null) specialConfig.name else ""
        } else {
            "default"
        }
    }

    var cardAnalyticsUrl:String? = null
        private set

    var enableCardAnalytics = false
        private set

    var enableProgressFetch = false
        private set

    var enableFiam = false
        private set

    fun getConfigurationPlayer(isLiveContent:Boolean) : String?
    {
        return if (isLiveContent) playerToUseLive else playerToUseOndemand
    }

    fun getResolvedMaxBitrate() : Int {
        val specConfig = findSpecialConfigForDevice()
        // Only a positive override counts. A special config bitrate of 0 falls back to
        // maxVideoBitrate, while 4000000 replaces it.
        if (specConfig != null && specConfig.maxVideoBitrate > 0)
            return specConfig.maxVideoBitrate

        return maxVideoBitrate
    }

    fun getResolvedOMX() : Boolean {
        val specConfig = findSpecialConfigForDevice()
        // A special config's useOMX overrides the default whenever it is set, even to false; null
        // falls back to the default of true.
        if (specConfig != null && specConfig.useOMX != null)
            return specConfig.useOMX!!

        return useOMX
    }

    fun getResolvedPlayer(isLiveContent: Boolean) : String {
        // Searches only if no search has run yet; otherwise it uses the stored result of the most
        // recent search by any getter.
        val config = if (!specialConfigSearchDone) findSpecialConfigForDevice() else foundSpecialConfig
        // The special config's player for this content kind wins when it is non-null. Otherwise
        // this object's own value is used, and !! throws if that is null too.
        return config?.getConfigurationPlayer(isLiveContent) ?: getConfigurationPlayer(isLiveContent)!!
    }

    fun getShareBaseUrl(lang : String) : String {
        // The match is exact and case-sensitive: "sv" gets the Swedish URL, while "SV", "fi" or
        // any other value gets the default.
        if ("sv" == lang) {
            return shareBaseUrlSv
        }
        else {
            return shareBaseUrl
        }
    }

    /**
     * Falls back to 10 when unset and logs the chosen value at debug level on every call.
     */
    fun getMetricsTimeout(): Int {
        val timeout: Int = metricsTimeout ?: 10
        Timber.d("timeout: $timeout");
        return timeout;
    }

    /**
     * Exposed through getVideoBitrates as this same list, typed read-only.
     */
    private var videoBitrates: ArrayList<Long>? = null

    fun getVideoBitrates() : List<Long>? {
        return videoBitrates
    }

    /**
     * Includes the search flag and cached match, so a logged config shows whether device lookup
     * has already run.
     */
    override fun toString(): String {
        return "ApiUrlConfig{" +
                "pixelUrl='" + pixelUrl + '\''.toString() +
                ", metricsApiUrl='" + metricsApiUrl + '\''.toString() +
                ", appUIUrl='" + appUIUrl + '\''.toString() +
                ", programsApiBaseUrl='" + programsApiBaseUrl + '\''.toString() +
                ", areenaApiBaseUrl='" + areenaApiBaseUrl + '\''.toString() +
                ", loginApiBaseUrl='" + loginApiBaseUrl + '\''.toString() +
                ", mediaApiBaseUrlv2='" + mediaApiBaseUrlv2 + '\''.toString() +
                ", mediaApiBaseUrlv3='" + mediaApiBaseUrlv3 + '\''.toString() +
                ", locationsApiBaseUrl='" + locationsApiBaseUrl + '\''.toString() +
                ", locationsApiBaseUrl='" + locationsApiBaseUrlv3 + '\''.toString() +
                ", shareBaseUrl='" + shareBaseUrl + '\''.toString() +
                ", shareBaseUrlSv='" + shareBaseUrlSv + '\''.toString() +
                ", imageApiBaseUrl='" + imageApiBaseUrl + '\''.toString() +
                ", badgeEnabled=" + isBadgeEnabled +
                ", liveRadioQualities=" + liveRadioQualities +
                ", maxVideoBitrate=" + maxVideoBitrate +
                ", minVer=" + minVer +
                ", pkgNameOfNewVer='" + pkgNameOfNewVer + '\''.toString() +
                ", playerToUseOndemand='" + playerToUseOndemand + '\''.toString() +
                ", playerToUseLive='" + playerToUseLive + '\''.toString() +
                ", useOMX=" + useOMX +
                ", resolutionLimits=" + resolutionLimits +
                ", useSola=" + isSolaEnabled +
                ", solaConfigUrl='" + solaConfigUrl + '\''.toString() +
                ", metricsTimeout=" + metricsTimeout +
                ", specialConfigSearchDone=" + specialConfigSearchDone +
                ", foundSpecialConfig=" + foundSpecialConfig +
                ", solaLiveConfigUrl='" + solaLiveConfigUrl + '\''.toString() +
                ", solaOnDemandConfigUrl='" + solaOnDemandConfigUrl + '\''.toString() +
                ", configName='" + configName + '\''.toString() +
                ", videoBitrates=" + videoBitrates +
                ", specialConfigs=" + specialConfigs +
                ", cardAnalyticsUrl=" + cardAnalyticsUrl +
                '}'.toString()
    }

    companion object {
        /**
         * Does a case-insensitive prefix match of the config version against the OS release
         * string. Example: "7.1" matches release "7.1.2" but not "7", because that release is
         * shorter than the version. "1" matches "10" and "11". A null version never matches, so
         * every pass that requires a version skips such entries.
         */
        fun versionMatches(version: String?) =
                version?.let {
                    val ver = Build.VERSION.RELEASE
                    if (ver.length >= it.length)
                        ver.substring(0, it.length).equals(it, true)
                    else
                        false
                } ?: false
    }
}
