package fi.melrivia.areena.auto

import fi.melrivia.areena.appui.model.AppUiConfig
import fi.melrivia.areena.service.PlaybackContextStore

class SearchLambda(
  private val service: AreenaMediaBrowserService,
  private val query: String,
) : Function1<AppUiConfig, Any> {
  override fun invoke(config: AppUiConfig): Any {
    val query2: String = query
    // Search option that sends episodes=false.
    val query3: Pair<String, String> = Pair("episodes", "false")
    // The config is unused. Search results are paired with the login state.
    return rx.Observable.H(
      service.searchHelper.apiService.search(query2,
      PlaybackContextStore.PlaybackContext.RADIO, mapOf(query3)),
      service.observeLoginState(), PairCombiner)
  }
}
