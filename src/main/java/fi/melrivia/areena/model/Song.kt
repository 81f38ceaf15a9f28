/*
 * Holds one played or scheduled song parsed from JSON, with unknown fields ignored. It derives the
 * strings shown in now-playing and song-list views. A start time is printed with the shared H.mm
 * formatter and put in front of the performer, or in front of the title when there is no
 * performer.
 */
package fi.melrivia.areena.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@JsonIgnoreProperties(ignoreUnknown = true)
data class Song(
    val performer: String? = null,
    val title: String = "",
    val description: String? = null,
    val time: Time? = null,
    val startTime: Date? = null,
    val endTime: Date? = null,
    val playCount: Int? = null
) : Serializable {

    private val startTimeFormatted: String? get() = startTime?.let { dateTimeFormatter.print(it.time) }
    private val endTimeFormatted: String? get() = endTime?.let { dateTimeFormatter.print(it.time) }

    val timeFormatted: String
        get() = time?.formatted ?: ""

    val nowPlayingPerformer: String
        get() = when {
            // When there is no performer this gives an empty string, and the start time moves into
            // nowPlayingTitle instead.
            performer == null -> ""
            startTime != null -> "$startTimeFormatted $performer"
            else -> performer
        }

    val nowPlayingTitle: String
        get() = when {
            startTime != null && performer == null -> "$startTimeFormatted $title"
            else -> title
        }

    /**
     * Falls back to description only when the title is empty. For example, title "" with
     * description "Live" gives "Live".
     */
    val songListTitle: String?
        get() = if (description != null && title.isEmpty()) description else title

    fun isInPastOrFuture(currentDate: Date): Boolean {
        // The end time is shifted forward by one before comparing
        val isPastSong = endTime?.let {
            val endTimeDate = DateTime(it)
            // after() is strict, so a song ending at 12:00:00 counts as past only once the current
            // time is later than 12:00:01.
            currentDate.after(endTimeDate.plusSeconds(1).toDate())
        } ?: false
        val isFutureSong =
            startTime != null && currentDate.before(DateTime(startTime).toDate())

        return isPastSong || isFutureSong
    }
}

private val dateTimeFormatter = DateTimeFormat.forPattern("H.mm")
