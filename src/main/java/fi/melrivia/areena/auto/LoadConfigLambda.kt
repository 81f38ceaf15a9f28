/*
 * Loads the app UI config alongside a login check, and emits only the config.
 */
package fi.melrivia.areena.auto

import fi.melrivia.areena.appui.model.AppUiConfig
import fi.melrivia.areena.util.ConfigurationManager

@Suppress("UNCHECKED_CAST")
class LoadConfigLambda(
  private val service: AreenaMediaBrowserService,
) : Function1<ConfigurationManager, rx.Observable<AppUiConfig>> {
  /**
   * A login-check error becomes Unit through IgnoreErrorLambda, so it cannot fail the zip.
   */
  override fun invoke(configStore: ConfigurationManager): rx.Observable<AppUiConfig> = rx.Observable.zip(
    service.appUiService.getAppUiConfig(), service.loginService
    .verifyLogin().map<Any?> { Unit }.onErrorReturn(SwitchedFunc(0, IgnoreErrorLambda as Function1<Any?, Any?>)),
    ConfigSelector::invoke)
}
