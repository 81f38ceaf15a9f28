package fi.melrivia.areena.util

import fi.melrivia.areena.model.Subtitle
import optional.NoValue
import optional.SomeValue

object SubtitleOptionalMapper :
    (Subtitle?) -> Any {
    /**
     * Null becomes NoValue.INSTANCE, and any subtitle is wrapped in SomeValue.
     */
    override fun invoke(subtitle: Subtitle?): Any {
        return if (subtitle == null) {
            NoValue.INSTANCE
        } else {
            SomeValue(subtitle)
        }
    }
}
