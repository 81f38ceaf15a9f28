package fi.melrivia.areena.auto

import fi.melrivia.areena.util.ConfigStore

@Suppress("UNCHECKED_CAST")
class LoadConfigLambda(
  private val service: AreenaMediaBrowserService,
) : Function1<ConfigStore, Any> {
  /**
   * Combines the config with the login check, whose errors go to IgnoreErrorLambda. Only the
   * config is returned.
   */
  override fun invoke(configStore: ConfigStore): Any = rx.Observable.H(
    service.appUiService.getAppUiConfig(), service.loginService
    .verifyLoginSubscription().q(SwitchedFunc(0, IgnoreErrorLambda as Function1<Any?, Any?>)),
    ConfigSelector)
}
