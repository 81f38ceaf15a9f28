package fi.melrivia.areena.appui.model

import androidx.annotation.IntDef
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * Appui cursor defines how to step through the list if "next" content is requested.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiCursor : Serializable {

    /**
     * Offset of the cursor.
     */
    var offset: Int = 0
        internal set

    /**
     * Step of the cursor.
     */
    var step: Int = 0
        internal set

    /**
     * Direction of the cursor.
     */
    @Direction
    val direction: Int
        get() = when {
            // Only the sign of step matters, so step 5 and step 1 both give DIRECTION_FORWARDS. A
            // zero step gives DIRECTION_NONE.
            step > 0 -> DIRECTION_FORWARDS
            step < 0 -> DIRECTION_BACKWARDS
            else -> DIRECTION_NONE
        }

    /**
     * Direction of the cursor.
     */
    @IntDef(DIRECTION_FORWARDS, DIRECTION_BACKWARDS, DIRECTION_NONE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Direction

    /**
     * DIRECTION_FORWARDS has value 0, so a zero step and the forwards constant must not be
     * confused.
     */
    companion object {

        /**
         * Follow the cursor towards the higher indices.
         */
        const val DIRECTION_FORWARDS = 0

        /**
         * Follow the cursor towards the lower indices.
         */
        const val DIRECTION_BACKWARDS = 1

        /**
         * Cursor doesn't point anywhere.
         */
        const val DIRECTION_NONE = 2
    }
}
