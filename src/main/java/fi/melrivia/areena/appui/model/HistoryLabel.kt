/*
 * Holds a watch-history label (elapsed viewing time, a finished flag and the watch date in epoch
 * milliseconds), built from a card's labels and read back as whole seconds or a local date-time.
 */
package fi.melrivia.areena.appui.model

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

@Serializable
data class HistoryLabel(
    @Contextual
    val elapsed: Duration = Duration.ZERO,
    @SerialName("finished")
    val isFinished: Boolean = false,
    private val date: Long
) : java.io.Serializable {

    /**
     * Truncates to whole seconds, so 90,900 ms gives 90.
     */
    val elapsedSeconds: Int get() = elapsed.toLong(DurationUnit.SECONDS).toInt()

    /**
     * Uses the device's current default time zone, so the same stored date can show different
     * wall-clock times on different devices.
     */
    val watchedDateTime: ZonedDateTime get() = Instant.ofEpochMilli(date).atZone(ZoneId.systemDefault())

    companion object {
        // Missing labels fall back to zero elapsed time, not finished, and date 0; watchedDuration
        // is read as milliseconds.
        fun extractFromViewModelCard(viewModelCard: ViewModelCard): HistoryLabel {
            return HistoryLabel(
                elapsed = viewModelCard.labels.watchedDuration?.milliseconds ?: Duration.ZERO,
                isFinished = viewModelCard.labels.finished ?: false,
                date = viewModelCard.labels.watchedDate ?: 0
            )
        }
    }
}
