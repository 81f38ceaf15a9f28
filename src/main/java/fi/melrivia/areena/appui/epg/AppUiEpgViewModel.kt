package fi.melrivia.areena.appui.epg

import androidx.lifecycle.ViewModel
import fi.melrivia.areena.service.ContextualService
import fi.melrivia.areena.util.ConfigStore
import java.text.SimpleDateFormat
import java.util.Date

class AppUiEpgViewModel(val contextualService: ContextualService, val configurationManager: ConfigStore) : ViewModel() {
    var mediaContext: ContextualService.ContextType? = null
    val uiDateFormat = SimpleDateFormat("d.M.yyyy")
    val apiDateFormat = SimpleDateFormat("yyyy-MM-dd")
    var currentDate = Date()
    /**
     * Starts at -1 and is overwritten with the pager's lastPosition each time loadContent runs
     * with an existing pager.
     */
    var selectedTabIndex = -1
}
