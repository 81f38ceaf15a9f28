package fi.melrivia.areena.feature

import fi.melrivia.areena.interfaces.IAppInfo
import fi.melrivia.areena.model.ConsentUI
import fi.melrivia.areena.util.CookieUtils
import timber.log.Timber
import org.joda.time.DateTime

class CookieConsentManager @JvmOverloads constructor(
    val consentUIRepository: ConsentUIRepository,
    private val appInfo: IAppInfo? = null,
    val cookieUtils: CookieUtils = CookieUtils
) {

    private var consentVersion: Int? = 0

    companion object {
        val requiredConsentTags = listOf(
            FeatureGroup.Required.tag,
            FeatureGroup.Personalization.tag,
            FeatureGroup.Development.tag,
            FeatureGroup.EmbeddedSocialMedia.tag
        )
    }

    /**
     * The version of the last fetched consent UI, 0 before any fetch.
     */
    fun getConsentVersion(): Int? = consentVersion

    suspend fun fetchConsentUI(): ConsentUI? {
        return consentUIRepository.fetchConsentUI()?.also {
            consentVersion = it.consentVersion
        }
    }

    suspend fun fetchConsentUIAndCheckIfShouldAskConsent(now: DateTime): Boolean {
        val uiVersion = fetchConsentUI()
        // Returns false when the UI cannot be fetched or has no version, so a failed fetch never
        // prompts for consent.
        return uiVersion?.consentVersion?.let { version ->
            shouldAskConsent(version, now)
        } ?: false
    }

    /**
     * True when the stored consent includes the development (analytics) group.
     */
    val developmentConsentExists: Boolean
        get() = getConsentCookieTags()?.contains(FeatureGroup.Development.tag) == true

    fun getConsentCookieTags(): Set<String>? {
        return parseConsentTagsCookie(
            cookieUtils.getYleConsentCookieValue()
        )
    }

    fun shouldAskConsent(currentContractVersion: Int, now: DateTime): Boolean {
        Timber.d(
            "shouldAskConsent currentContractVersion=$currentContractVersion now=$now"
        )
        val versionInCookie: String? = cookieUtils.getYleConsentCookieValue()
        val versionNumber: Int? = try {
            // The first "|"-separated part of the cookie is the version, with or without a leading
            // "v". For example "v3|..." and "3|..." both give 3. A non-numeric part throws and
            // becomes null, which asks for consent.
            val numberFromToken = versionInCookie?.split("|")?.get(0)?.let { numberStr ->
                numberStr.substringAfter("v", numberStr).toInt()
            }
            numberFromToken
        } catch (e: Exception) {
            null
        }

        // If there is no version number in cookie or no tags -> ask consent
        if (versionNumber == null || getConsentCookieTags() == null) {
            return true
        }

        // If stored cookie version number is smaller than contract version number -> ask consent
        if (versionNumber < currentContractVersion) {
            return true
        }

        // If the stored consent cookie expires within three months from now, ask consent
        return now.plusMonths(3).millis >=
            (cookieUtils.getYleConsentCookie()?.expiresAt ?: 0L)
    }
}
