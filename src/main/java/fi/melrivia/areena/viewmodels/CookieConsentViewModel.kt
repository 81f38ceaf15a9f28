/*
 * Holds the state behind the cookie consent dialog and saves the user's choice. `consentUi` and
 * `languageState` feed derived StateFlows that pick the localization for the current language code
 * and build its labels, language-select data and HTML body text. `saveConsent` reads those derived
 * values, sets or deletes the rec cookie through the manager's cookie storage, and writes the
 * consent cookie with its expiry. The derived flows use `WhileSubscribed(5000)`, so their `.value`
 * holds the latest result only while collected and the initial default otherwise.
 */
package fi.melrivia.areena.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yle.webtv.R
import fi.melrivia.areena.config.LanguageCode
import fi.melrivia.areena.config.LanguageManager
import fi.melrivia.areena.extensions.getLocalizedResources
import fi.melrivia.areena.feature.CookieConsentManager
import fi.melrivia.areena.feature.FeatureGroup
import fi.melrivia.areena.model.ConsentUI
import fi.melrivia.areena.util.AppUtils
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import org.joda.time.DateTime

class CookieConsentViewModel(
    internal val cookieConsentManager: CookieConsentManager,
    internal val languageProvider: LanguageManager,
    @SuppressLint("StaticFieldLeak") private val context: Context
) : ViewModel() {

    /**
     * `dialogOpen` is exposed read-only. `dialogShown` only feeds `consentDialogReady` below.
     */
    internal val dialogOpen = MutableStateFlow(false)
    val dialogOpenState = dialogOpen.asStateFlow()
    internal val dialogShown = MutableStateFlow(false)

    internal val eventChannel = MutableSharedFlow<Any>()
    val events = eventChannel.asSharedFlow()

    /**
     * Starts from the provider's code at construction. Later language changes reach the derived
     * flows only by assigning this value.
     */
    internal val languageState = MutableStateFlow(LanguageCode(languageProvider.languageCode))

    internal val selectedTags = MutableStateFlow<Set<String>>(setOf())

    internal val consentUi = MutableStateFlow<ConsentUI?>(null)
    val consentUiState = consentUi.asStateFlow()

    /**
     * Null while no `ConsentUI` is loaded or when it has no entry for the current code.
     */
    val selectedLanguageContent = consentUiState.combine(languageState) { data, langCode ->
        data?.localizations?.get(langCode.code)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Maps each localization key to its language-select dialog, or to an empty map when no data is
     * loaded.
     */
    val languageSelectDialogs = consentUiState.map { data ->
        data?.localizations?.entries?.associate { entry ->
            entry.key to entry.value.languageSelectDialog
        } ?: emptyMap()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    val languageSelectLabel =
        selectedLanguageContent.map { it?.languageSelectDialog?.label ?: "" }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            ""
        )

    /**
     * Tags from `requiredConsentTags` that have no label in the current localization are dropped,
     * so the set can be smaller than that list.
     */
    val consentLabels = selectedLanguageContent.map {
        CookieConsentManager.requiredConsentTags.mapNotNull { tag ->
            it?.consents?.customize?.labels?.get(tag)?.let {
                tag to it
            }
        }.toSet()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), setOf())

    @Suppress("DEPRECATION")
    val consentBodyText = selectedLanguageContent.map {
        val languageCode = languageState.value.code
        // When localized resources come back null, the string is read from the context's own
        // locale instead.
        val readMore = context.getLocalizedResources(Locale(languageCode))
            ?.getString(R.string.consent_read_more)
            ?: context.getText(R.string.consent_read_more)
        // A missing body or link is written into the text as "null" by the string template.
        val contents =
            "${it?.info?.body}<br><br><b>$readMore</b><br>${it?.info?.cookieInfoLink}"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(contents, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(contents)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    /**
     * True only while the dialog has not been shown and a consent model exists.
     */
    val consentDialogReady = dialogShown.combine(consentUiState) { shown, uiModel ->
        !shown && uiModel != null
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    init {
        // Restores the stored cookie tags, if there are any, so that earlier choices start out
        // selected.
        cookieConsentManager.getConsentCookieTags()?.let {
            selectedTags.value = it
        }
    }

    /**
     * The parameter shadows the `selectedTags` field, and the field is left unchanged.
     */
    fun saveConsent(selectedTags: Set<String>) {
        // `consentLabels.value` is the empty initial set unless that flow is being collected.
        val autoSelectedLabels = consentLabels.value.map { it.first }.toSet()
        val consentVersion = consentUiState.value?.consentVersion
        if (consentVersion != null) {
            val timestamp = AppUtils.now().millis
            val acceptedTags = selectedTags.filter { it != FeatureGroup.Required.tag }.toSet()
            val availableTags = autoSelectedLabels.filter { it != FeatureGroup.Required.tag }
            // Consent to every available tag is kept for 12 months, partial consent for 3
            val months = if (acceptedTags.isNotEmpty() && acceptedTags.containsAll(availableTags)) {
                Timber.d("userAcceptedCookies() All tags=$acceptedTags, timestamp=$timestamp")
                12
            } else {
                Timber.d("userAcceptedCookies() Partial tags=$acceptedTags, timestamp=$timestamp")
                3
            }
            val time = DateTime(timestamp)
            // The consent cookie and the rec cookie are kept by the manager's CookieUtils.
            val storage = cookieConsentManager.cookieUtils
            if (acceptedTags.contains(FeatureGroup.Personalization.tag)) {
                storage.generateAndInitializeYleRecCookie(time)
            } else {
                storage.deleteYleRecCookie()
            }
            // The version goes first. For example, version 5 with tags {x, y} gives "v5|x|y".
            val consentValue = (setOf("v$consentVersion") + acceptedTags).joinToString("|")
            // The expiry is the save time plus the chosen months, in epoch milliseconds.
            storage.saveYleConsent(consentValue, time.plusMonths(months).millis, true)
        } else {
            Timber.e("Missing consent version")
        }
    }

    /**
     * Passes 0 when the manager has no stored version, and returns the negation of
     * `shouldAskConsent`.
     */
    fun needsConsent(): Boolean {
        val now = DateTime()
        return !cookieConsentManager.shouldAskConsent(
            cookieConsentManager.getConsentVersion() ?: 0,
            now
        )
    }
}
