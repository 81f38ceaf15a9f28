package fi.melrivia.areena.auto

import fi.melrivia.areena.appui.model.AppUiConfig

class ConfigReloadedLambda(
  private val service: AreenaMediaBrowserService,
) : Function1<AppUiConfig, Any> {
  override fun invoke(config: AppUiConfig) {
              // Unlike ConfigLoadedLambda, this leaves the session-loaded flag untouched.
              nh.a_2.a("AUTO: autoConfig reloaded")
              service.configSubject.d(config)
  }
}
