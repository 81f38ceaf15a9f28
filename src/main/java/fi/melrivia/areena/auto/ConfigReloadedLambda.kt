/*
 * Handles a reloaded config by logging it and pushing it into the service's config subject,
 * without marking the session as loaded.
 */
package fi.melrivia.areena.auto

import fi.melrivia.areena.appui.model.AppUiConfig

class ConfigReloadedLambda(
  private val service: AreenaMediaBrowserService,
) : Function1<AppUiConfig, Any> {
  override fun invoke(config: AppUiConfig) {
              timber.log.Timber.d("AUTO: autoConfig reloaded")
              service.configSubject.onNext(config)
  }
}
