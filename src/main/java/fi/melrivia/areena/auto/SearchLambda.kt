/*
 * Runs a radio search for the stored query and zips it with the login-state stream, emitting each
 * search page paired with a login page.
 */
package fi.melrivia.areena.auto

import fi.melrivia.areena.appui.model.AppUiConfig
import app.appui.Page
import fi.melrivia.areena.service.PlaybackContextStore

class SearchLambda(
  private val service: AreenaMediaBrowserService,
  private val query: String,
) : Function1<AppUiConfig, rx.Observable<Pair<Page<*>?, Page<*>?>>> {
  override fun invoke(config: AppUiConfig): rx.Observable<Pair<Page<*>?, Page<*>?>> {
    // Sent to search as a one-entry options map.
    val episodesOption: Pair<String, String> = Pair("episodes", "false")
    return rx.Observable.zip(
      service.areenaApiService.search(query,
      PlaybackContextStore.PlaybackContext.RADIO, mapOf(episodesOption)),
      AreenaMediaBrowserService.observeLoginState(service), PairCombiner::invoke)
  }
}
