package fi.melrivia.areena.auto

import fi.melrivia.areena.appui.model.AppUiConfig

object ConfigSelector : Function2<AppUiConfig, Unit, AppUiConfig> {
  /**
   * Returns the config unchanged and discards the Unit argument.
   */
  override fun invoke(config: AppUiConfig, ignored: Unit): AppUiConfig = config
}
