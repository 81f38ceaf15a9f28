/*
 * Models one broadcast slot of a live program for ILiveProgramInfo, deriving display strings and
 * playback progress from startTime, endTime and the current time from AppUtils.now(). The ondemand
 * and broadcast status strings drive the availability checks. progress, isLive and progressMillis
 * all go through durationMillisecods and goneMillisecods.
 */
package fi.melrivia.areena.appui.model

import androidx.annotation.StringDef
import androidx.databinding.BaseObservable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fi.melrivia.areena.model.ILiveProgramInfo
import fi.melrivia.areena.model.Image
import fi.melrivia.areena.util.AppUtils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiTransmission : BaseObservable(), ILiveProgramInfo, Serializable {
    companion object {
        /**
         * Pattern "H.mm" turns 9:05 into "9.05"; the companion holds one instance for every
         * transmission.
         */
        private val dateTimeFormatter = SimpleDateFormat("H.mm")

        private const val STATUS_CURRENT = "current"
        private const val STATUS_UPCOMING = "upcoming"
        private const val STATUS_EXPIRED = "expired"
        private const val STATUS_NORIGHTS = "norights"
    }

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(STATUS_CURRENT, STATUS_UPCOMING, STATUS_EXPIRED, STATUS_NORIGHTS)
    annotation class OndemandStatus

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(STATUS_CURRENT, STATUS_UPCOMING, STATUS_EXPIRED)
    annotation class BroadcastStatus

    @JsonProperty
    @OndemandStatus
    private var ondemandStatus: String? = null
    @JsonProperty
    @BroadcastStatus
    private var broadcastStatus: String? = null
    @JsonProperty
    override var description: String? = null
        private set
    @JsonProperty
    var title: String? = null
        private set
    @JsonProperty
    override var startTime: Date? = null
        private set
    @JsonProperty
    override var endTime: Date? = null
        private set
    @JsonProperty
    override var image: Image? = null
        private set
    var pointer: AppUiPointer? = null
        private set
    @JsonProperty
    override var formattedStartTime: String? = null
        private set
    @JsonProperty
    override var id: String? = null
        get() = field ?: pointer?.id
        private set

    /**
     * Upcoming ondemand counts here, whereas isAvailableNow requires current.
     */
    fun hasOndemand(): Boolean = STATUS_CURRENT == ondemandStatus || STATUS_UPCOMING == ondemandStatus
    val isAvailableNow: Boolean get() = STATUS_CURRENT == ondemandStatus
    val isOngoingBroadcast: Boolean get() = STATUS_CURRENT == broadcastStatus

    override val primaryTitle: String?
        get() = title

    override val titleWithStartTime: String
        get() = "${formattedStartTime.orEmpty()} ${title.orEmpty()}".trim()

    override val progressMillis: Long get() {
        // Gives the time left until endTime and needs both times set, since durationMillisecods
        // dereferences them with !!.
        return durationMillisecods - goneMillisecods
    }

    override val progress: Int get() {
        // Go around startTime/endTime not being present
        if (startTime == null || endTime == null) {
            return -1
        }

        val durationMillisecods = durationMillisecods
        val goneMillisecods = goneMillisecods

        // For start 10.00, end 11.00 and now 10.15, 900000 of 3600000 ms have gone, giving 25.
        // Before the start gone is negative and gives -1; after the end it gives 100.
        return when {
            goneMillisecods > durationMillisecods -> 100
            goneMillisecods >= 0 -> ((100 * goneMillisecods) / durationMillisecods).toInt()
            else -> -1
        }
    }

    val isLive: Boolean
        get() {
            val p = progress
            // The range 0..99 excludes 100, so the exact end and later count as not live, as do
            // the -1 cases.
            return p in 0..99
        }

    val durationMillisecods: Long
        get() = endTime!!.time - startTime!!.time

    val goneMillisecods: Long
        get() = AppUtils.now().toDate().time - (startTime?.time ?: 0)

    override val startTimeString: String?
        get() = startTime?.let { dateTimeFormatter.format(it) }
    val endTimeString: String?
        get() = endTime?.let { dateTimeFormatter.format(it) }
    override val formattedStartTimeAndEndTime: String
        get() {
            val startString = startTimeString ?: ""
            val endString = endTimeString ?: ""

            // With both times missing this gives " - ".
            return "$startString - $endString"
        }

    override fun toString(): String {
        return "AppUiTransmission{title='$title', startTime=$startTime, endTime=$endTime, pointer=$pointer}"
    }
}
