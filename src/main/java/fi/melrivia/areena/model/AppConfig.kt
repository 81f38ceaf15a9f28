package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fi.melrivia.areena.apiservices.config.ApiGlobalConfig
import fi.melrivia.areena.apiservices.config.ApiUrlConfig
import fi.melrivia.areena.appui.model.AppUiConfig

import java.io.Serializable

import org.joda.time.DateTime

/**
 * Wraps all app specific config files
 *
 * @property appUiConfigLastenAreena AppConfig for LastenAreena app
 * @property appUiConfigTv AppConfig for Areena app
 * @property appUiConfigRadio AppConfig for Radio app
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AppConfig: Serializable {
    var apiGlobalConfig: ApiGlobalConfig? = null
    var apiUrlConfig: ApiUrlConfig? = null
    var appUiConfigTv: AppUiConfig? = null
    var appUiConfigRadio: AppUiConfig? = null
    var appUiConfigLastenAreena: AppUiConfig? = null
    var locationInfo: LocationInfo? = null
    var lastLocationUpdate: DateTime? = null
    var isValidConfig: Boolean = true
    var loadedDuringCurrentSession: Boolean = false

    /**
     * @return true if required config files are loaded for this session
     */
    val isLoaded: Boolean
        get() = isValidConfig && loadedDuringCurrentSession && apiUrlConfig?.areenaApiBaseUrl != null && appUiConfigTv != null && appUiConfigRadio != null

    /**
     * This is weaker than isLoaded: it needs only a valid config with a base URL, and ignores
     * session loading and the UI configs.
     */
    val isRequiredConfigLoaded: Boolean
        get() = isValidConfig && apiUrlConfig != null && apiUrlConfig?.areenaApiBaseUrl != null

    /**
     * @return true if country info is not loaded or user is in Finland
     */
    fun isUserInFinland(): Boolean {
        // Missing location data counts as Finland. The country match ignores case, so "FI" also
        // passes.
        return if (locationInfo != null) {
            "fi".equals(locationInfo?.country, ignoreCase = true)
        } else {
            true
        }
    }

    fun isInPortabilityRegion(): Boolean {
        // portabilityRegion wins whenever it is set, even to false. eu is used only when
        // portabilityRegion is null, and no location gives false.
        return locationInfo?.portabilityRegion ?: locationInfo?.eu ?: false
    }

}
