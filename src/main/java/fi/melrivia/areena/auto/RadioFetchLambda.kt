/*
 * When the flag is true, fetches on-demand radio cards with arguments 0 and 100. When it is false,
 * emits one null page instead, so downstream still receives a value.
 */
package fi.melrivia.areena.auto

import fi.melrivia.areena.appui.model.ViewModelCard
import app.appui.Page
import fi.melrivia.areena.service.PlaybackContextStore

class RadioFetchLambda(
  private val service: AreenaMediaBrowserService,
) : Function1<Boolean, rx.Observable<out Page<List<ViewModelCard>>?>> {
  override fun invoke(liveRex: Boolean): rx.Observable<out Page<List<ViewModelCard>>?> {
    val result = if ((liveRex)) {
        service.areenaApiService
          .getOnDemandCards(PlaybackContextStore.PlaybackContext.RADIO, 0, 100)
    } else {
        rx.Observable.just<Page<List<ViewModelCard>>?>(null)
    }
    return result
  }
}
