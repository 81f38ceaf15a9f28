/*
 * Second do-nothing language-change singleton, passed by ConsentContentPreviewAlt in place of
 * IgnoreLanguageChange.
 */
package fi.melrivia.areena.ui.consent

import fi.melrivia.areena.config.LanguageCode

object IgnoreLanguageChangePreview : Function1<LanguageCode, Unit> {
    override fun invoke(language: LanguageCode) {}
}
