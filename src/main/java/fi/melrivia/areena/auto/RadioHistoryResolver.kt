/*
 * Resolves the radio history cards once a config is available, although the config argument itself
 * is never read.
 */
package fi.melrivia.areena.auto

import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat
import fi.melrivia.areena.appui.model.AppUiConfig
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.service.ContextualService
import rx.Observable

/**
 * Loads the radio listening history of the logged-in user; without a user the node is empty.
 */
class RadioHistoryResolver(
    private val service: AreenaMediaBrowserService,
    private val result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>,
) : (AppUiConfig) -> Observable<List<ViewModelCard>> {
    override fun invoke(config: AppUiConfig): Observable<List<ViewModelCard>> =
        if (!service.currentUser.hasUser()) {
            // Emits one empty list and completes, so downstream operators still receive a single
            // value.
            Observable.just(emptyList())
        } else {
            // A page with null data becomes an empty list rather than null.
            service.areenaApiService.readAreenaHistory(ContextualService.ContextType.RADIO)
                .map { page -> page.data ?: emptyList() }
        }
}
