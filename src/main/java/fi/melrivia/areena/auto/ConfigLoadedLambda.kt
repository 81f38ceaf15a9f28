/*
 * Handles a freshly loaded config: it logs, marks the configuration manager as loaded for this
 * session, and then pushes the config into the service's config subject.
 */
package fi.melrivia.areena.auto

import fi.melrivia.areena.appui.model.AppUiConfig

class ConfigLoadedLambda(
  private val service: AreenaMediaBrowserService,
) : Function1<AppUiConfig, Any> {
  override fun invoke(config: AppUiConfig) {
              timber.log.Timber.d("AUTO: Config Loaded")
              service.configurationManager
                .setLoadedDuringCurrentSession()
              service.configSubject.onNext(config)
  }
}
