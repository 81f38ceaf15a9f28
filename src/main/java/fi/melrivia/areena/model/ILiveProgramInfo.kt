/*
 * Serializable contract for a live program, exposing start and end times plus several preformatted
 * text forms.
 */
package fi.melrivia.areena.model

import java.io.Serializable
import java.util.Date

interface ILiveProgramInfo : Serializable {
    val id: String?
    val primaryTitle: String?
    val description: String?
    val image: Image?
    val progress: Int
    /**
     * Progress is exposed as two non-null values: progress as an Int and progressMillis as a Long.
     */
    val progressMillis: Long
    val startTime: Date?
    val endTime: Date?
    val formattedStartTime: String?
    val formattedStartTimeAndEndTime: String?
    val startTimeString: String?
    val titleWithStartTime: String?
}
