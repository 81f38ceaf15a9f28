package fi.melrivia.areena.util

import fi.melrivia.areena.model.Subtitle
import com.google.common.base.Optional

object SubtitleOptionalMapper :
    (Subtitle?) -> Any {
    /**
     * Null becomes an absent Optional, and any subtitle is wrapped in a present one.
     */
    override fun invoke(subtitle: Subtitle?): Any {
        return if (subtitle == null) {
            Optional.absent<Subtitle>()
        } else {
            Optional.of(subtitle)
        }
    }
}
