package fi.melrivia.areena.auto

import fi.melrivia.areena.appui.model.AppUiConfig
import fi.melrivia.areena.appui.model.ViewModelCard
import rx.Observable

/**
 * Loads the episodes of the series whose media id is "series-" plus the series id.
 */
class SeriesLoader(
    private val service: AreenaMediaBrowserService,
    private val parentId: String,
) : (AppUiConfig) -> Observable<List<ViewModelCard>> {
    override fun invoke(config: AppUiConfig): Observable<List<ViewModelCard>> =
        service.appUiService.createAppUiApi()
            .fetchSeriesEpisodes(parentId.removePrefix("series-"), emptyMap())
            .map { page -> page.data ?: emptyList() }
}
