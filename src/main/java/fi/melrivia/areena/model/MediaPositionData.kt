/*
 * Holds a playback position and duration in whole seconds.
 */
package fi.melrivia.areena.model

import java.io.Serializable

data class MediaPositionData(
    val progressSeconds: Int,
    var durationSeconds: Int
) : Serializable {
    companion object {
        /**
         * Divides by 1000 and truncates toward zero, so 2999.9 ms becomes 2 seconds.
         */
        fun fromMillis(progressMillis: Float, durationMillis: Float): MediaPositionData {
            return MediaPositionData(
                (progressMillis / 1000F).toInt(),
                (durationMillis / 1000F).toInt()
            )
        }
    }
}
