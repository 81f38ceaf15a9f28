/*
 * Holds a watch-history card that Jackson can build from JSON while skipping unknown properties.
 * Values set locally through setTime and setDuration take precedence over the matching label
 * values. isFinished trusts labels.finished first, and otherwise treats time reaching 95% of the
 * duration as finished. historyProgress reports the full duration once an item counts as finished.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

import timber.log.Timber

/**
 * [ViewModelCard] specialised for watching history uses.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class HistoryViewModelCard : ViewModelCard(), Serializable {

    /**
     * Set only through setDuration; when it is non-null it overrides labels.durationSeconds in
     * historyDuration.
     */
    private var durationValue: Float? = null

    /**
     * Set only through setTime; when it is non-null it overrides labels.watchedDurationSeconds in
     * getTime.
     */
    private var time: Float? = null

    /** @return Finished. */
    // Items without a duration are treated as not finished.
    override val isFinished : Boolean
        get() = labels.finished
                ?: (historyDuration > 0 && getTime() >= historyDuration * 0.95)

    /** @return Duration in seconds. */
    val historyDuration : Int
        get() {
            val duration = this.durationValue
            return (if (duration != null) {
                // toInt truncates, so 1799.9f gives 1799.
                duration.toInt()
            } else
                labels.durationSeconds)
                    ?: 0
        }

    /** @return progress in seconds or [historyDuration] if finished. */
    val historyProgress : Int
        get() {
            var progress = getTime().toInt()
            // Zero progress is returned unchanged even if finished. Example: duration 1000 and
            // time 960 means 960 ≥ 950, so the progress becomes 1000.
            if (progress > 0 && isFinished) {
                Timber.d("finished episode")
                progress = historyDuration
            }
            return progress
        }

    /** @return The profile item's id. */
    val profileItemId : String?
        get() = labels.profileItemId

    /** @return time in seconds. */
    fun getTime(): Double {
        val time = this.time
        // Fallback order is local time, then the label's watched seconds, then 0.0.
        return time?.toDouble()
                ?: labels.watchedDurationSeconds?.toDouble()
                        ?: 0.0
    }

    fun setTime(time: Float) {
        this.time = time
    }

    fun setDuration(duration: Float) {
        this.durationValue = duration
    }

    override fun toString(): String {
        // Prints "null" rather than throwing when pointer is absent.
        val type = if (pointer != null) pointer!!.type else "null"
        return "HistoryViewModelCard{" +
                "id='$id'" +
                ", title='$title'" +
                ", description='$description'" +
                ", type='$type'" +
                ", historyProgress='$historyProgress'" +
                ", isFinished='$isFinished'" +
                "} "
    }
}
