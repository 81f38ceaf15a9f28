/*
 * Holds the program guide screen's state: the chosen media context, the displayed date and the
 * last selected tab. It turns that state into the pointer for that day's guide. Its services are
 * injected in init, so they are ready before any member reads them.
 */
package fi.melrivia.areena.appui.epg

import androidx.lifecycle.ViewModel
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.dagger.AppComponentProvider
import fi.melrivia.areena.service.ContextualService
import fi.melrivia.areena.util.ConfigurationManager
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class AppUiEpgViewModel : ViewModel() {
    @Inject
    lateinit var contextualService: ContextualService

    @Inject
    lateinit var configurationManager: ConfigurationManager

    init {
        AppComponentProvider.appComponent.inject(this)
    }

    var mediaContext: ContextualService.ContextType? = null
    /**
     * Day and month stay unpadded here but are zero-padded in apiDateFormat, and both formats use
     * the default locale and time zone.
     */
    val uiDateFormat = SimpleDateFormat("d.M.yyyy")
    val apiDateFormat = SimpleDateFormat("yyyy-MM-dd")
    var currentDate = Date()
    /**
     * Stays -1 until the fragment copies a pager position into it.
     */
    var selectedTabIndex = -1

    val currentDateFormatted: String
        get() = uiDateFormat.format(currentDate)

    /**
     * The guide of the current date: "<appUIUrl>/v1/ui/views/<tv|radio>-guides/<yyyy-MM-dd>.json". Without a
     * chosen media context the current TV or radio context decides.
     */
    fun generateContentPointer(): AppUiPointer {
        val baseUrl = configurationManager.appConfig.apiUrlConfig?.appUIUrl + "/v1/ui/"
        val context = when (mediaContext ?: if (contextualService.isTvContext()) ContextualService.ContextType.TV else ContextualService.ContextType.RADIO) {
            ContextualService.ContextType.RADIO -> "radio"
            else -> "tv"
        }
        return AppUiPointer(baseUrl + "views/" + context + "-guides/" + apiDateFormat.format(currentDate) + ".json", null, listOf("yle-api"))
    }
}
