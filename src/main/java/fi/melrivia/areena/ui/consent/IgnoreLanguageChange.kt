/*
 * Singleton language-change callback that discards the given LanguageCode and does nothing.
 */
package fi.melrivia.areena.ui.consent

import fi.melrivia.areena.config.LanguageCode

object IgnoreLanguageChange : Function1<LanguageCode, Unit> {
    override fun invoke(language: LanguageCode) {}
}
