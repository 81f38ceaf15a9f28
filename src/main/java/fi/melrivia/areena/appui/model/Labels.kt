/*
 * Holds the labels of a UI item as a JSON-bound list, each label keyed by its type string. Each
 * property finds labels of one type and returns the label itself, its formatted text, or its raw
 * string converted to a typed value. The typed conversion in getRawOrNull returns null when the
 * label is missing, the type is unsupported or parsing fails. Durations are read as ISO-8601
 * periods and returned as whole seconds or milliseconds.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import timber.log.Timber
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import org.joda.time.format.ISOPeriodFormat
import java.io.Serializable
import kotlin.reflect.KClass
import kotlin.reflect.full.cast

@JsonIgnoreProperties(ignoreUnknown = true)
class Labels : ArrayList<Label>(), Serializable {

    /**
     * Labels with a null formatted value are dropped, not joined as blanks; an empty input gives
     * "".
     */
    private fun getAsJoinedLabels(labels: List<Label>): String {
        return labels.mapNotNull { it.formatted }.joinToString(" · ", "", "")
    }

    /**
     * Returns "" both when no label has this type and when the first one has no formatted text, so
     * callers cannot tell those two cases apart.
     */
    private fun getFormattedOrEmpty(type: String): String {
        val label = getLabel(type)
        return if (label != null) label.formatted ?: "" else ""
    }

    /**
     * Only the first label of the type in list order is seen; later duplicates are ignored by
     * every single-label property.
     */
    private fun getLabel(type: String): Label? = this.find { label -> label.type == type }

    /**
     * Keeps list order and every duplicate; the result is a new list, so later changes to this
     * list do not affect it.
     */
    private fun getLabelsOfType(type: String): Iterable<Label> = this.filter { label -> label.type == type }

    /**
     * Both a missing label and a missing raw value give null, through the early returns or through
     * the catch below. An unlisted class falls to the else branch and also gives null.
     */
    private fun <T> getRawOrNull(type: String, clazz: KClass<T & Any>): T? {
        try {
            val fd = getLabel(type) ?: return null
            return when (clazz) {
                // KClass.cast throws on a null raw value; the catch turns that into null.
                String::class -> clazz.cast(fd.raw)
                Boolean::class -> {
                    val rawVal = fd.raw ?: return null
                    // Only "true", in any letter case, gives true; any other text gives false, not
                    // null.
                    rawVal.toBoolean() as T
                }
                Int::class -> {
                    val rawVal = fd.raw ?: return null
                    // Non-numeric or out-of-range text throws NumberFormatException, which ends in
                    // null through the catch.
                    rawVal.toInt() as T
                }
                Long::class -> {
                    val rawVal = fd.raw ?: return null
                    rawVal.toLong() as T
                }
                DateTime::class -> {
                    // withOffsetParsed keeps the offset written in the string as the result's zone
                    // instead of converting to the default zone.
                    ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(fd.raw) as T
                }
                else -> null
            }
        } catch (e: Exception) {
            // Failures are logged at debug level only and never reach the caller.
            Timber.d(e, "getRawOrNull: ")
            return null
        }

    }


    override val size: Int
        get() = super.size

    override operator fun contains(element: Label): Boolean = super.contains(element)
    val availabilityDescription: String
        get() = getFormattedOrEmpty(KEY_AVAILABILITY_DESCRIPTION)
    val availableEpisodes: Int?
        get() = getRawOrNull(KEY_AVAILABLEEPISODES, Int::class)
    val availableEpisodesFormatted: String
        get() = getFormattedOrEmpty(KEY_AVAILABLEEPISODES)
    val badgeCountFormatted: String
        get() = getFormattedOrEmpty(KEY_BADGECOUNT)
    val badgeCountLabel: Label?
        get() = getLabel(KEY_BADGECOUNT)
    val broadCastServiceFormatted: String
        get() = getFormattedOrEmpty(KEY_BROADCASTSERVICE)
    val broadCastServiceLabel: Label?
        get() = getLabel(KEY_BROADCASTSERVICE)
    val broadCastServiceTypeLabel: Label?
        get() = getLabel(KEY_BROADCASTSERVICETYPE)
    val broadCastStatusFormatted: String
        get() = getFormattedOrEmpty(KEY_BROADCASTSTATUS)
    val broadcastEndDate: DateTime?
        get() = getRawOrNull(KEY_BROADCASTENDDATE, DateTime::class)
    val broadcastEndDateFormatted: String
        get() = getFormattedOrEmpty(KEY_BROADCASTENDDATE)
    val broadcastEndDateLabel: Label?
        get() = getLabel(KEY_BROADCASTENDDATE)
    val broadcastService: String?
        get() = getRawOrNull(KEY_BROADCASTSERVICE, String::class)
    val broadcastStartDate: DateTime?
        get() = getRawOrNull(KEY_BROADCASTSTARTDATE, DateTime::class)
    val broadcastStartDateFormatted: String
        get() = getFormattedOrEmpty(KEY_BROADCASTSTARTDATE)
    val broadcastStartDateLabel: Label?
        get() = getLabel(KEY_BROADCASTSTARTDATE)
    val broadcastStatus: String?
        get() = getRawOrNull(KEY_BROADCASTSTATUS, String::class)
    val broadcastStatusLabel: Label?
        get() = getLabel(KEY_BROADCASTSTATUS)
    /**
     * Passes true, so the value is in milliseconds, unlike durationSeconds.
     */
    val duration: Int?
        get() = getDuration(true)
    val durationFormatted: String
        get() = getFormattedOrEmpty(KEY_DURATION)
    val durationLabel: Label?
        get() = getLabel(KEY_DURATION)

    /**
     * @return duration in minutes
     */
    val durationMinutes: Int?
        get() = getDuration(false)?.div(60)

    /**
     * @return duration in seconds
     */
    val durationSeconds: Int?
        get() = getDuration(false)
    val expires: DateTime?
        get() = getRawOrNull(KEY_EXPIRES, DateTime::class)
    val expiresLabel: Label?
        get() = getLabel(KEY_EXPIRES)
    val expiresSoonLabel: Label?
        get() = getLabel(KEY_EXPIRESSOON)
    val finished: Boolean?
        get() = getRawOrNull(KEY_FINISHED, Boolean::class)
    val genericLabels: List<Label>
        get() = getLabelsOfType(KEY_GENERIC).toList()
    val hasNowPlayingLabel: Label?
        get() = getLabel(KEY_HAS_NOW_PLAYING)

    val highlightFormatted: String
        get() = getFormattedOrEmpty(KEY_HIGHLIGHT)

    val highlightLabels: List<Label>
        get() = getLabelsOfType(KEY_HIGHLIGHT).toList()

    val itemId: String?
        get() = getRawOrNull(KEY_ITEMID, String::class)

    val itemIdLabel: Label?
        get() = getLabel(KEY_ITEMID)

    val itemType: String?
        get() = getRawOrNull(KEY_ITEMTYPE, String::class)

    val itemTypeLabel: Label?
        get() = getLabel(KEY_ITEMTYPE)

    val joinedGenericLabels: String
        get() = getAsJoinedLabels(genericLabels)

    /**
     * Generic labels without a priority are left out. Labels that share a priority are joined in
     * list order, so priorities 1, 1, 2 give two entries, with the key 1 holding both texts.
     */
    val joinedGenericLabelsByPriority: Map<Int?, String>
        get() {
            val labels = genericLabels.filter { it.priority != null }
            return labels.groupBy { it.priority }.mapValues { getAsJoinedLabels(it.value) }
        }

    val mediaType: String?
        get() = getRawOrNull(KEY_MEDIATYPE, String::class)
    val mediaTypeLabel: Label?
        get() = getLabel(KEY_MEDIATYPE)
    val onDemandEndDate: DateTime?
        get() = getRawOrNull(KEY_ONDEMANDENDDATE, DateTime::class)
    val onDemandEndDateFormatted: String
        get() = getFormattedOrEmpty(KEY_ONDEMANDENDDATE)
    val onDemandEndDateLabel: Label?
        get() = getLabel(KEY_ONDEMANDENDDATE)
    val onDemandStartDate: DateTime?
        get() = getRawOrNull(KEY_ONDEMANDSTARTDATE, DateTime::class)
    val onDemandStartDateFormatted: String
        get() = getFormattedOrEmpty(KEY_ONDEMANDSTARTDATE)
    val onDemandStartDateLabel: Label?
        get() = getLabel(KEY_ONDEMANDSTARTDATE)
    val onDemandStatus: String?
        get() = getRawOrNull(KEY_ONDEMANDSTATUS, String::class)
    val onDemandStatusFormatted: String
        get() = getFormattedOrEmpty(KEY_ONDEMANDSTATUS)
    val ondemandStatusLabel: Label?
        get() = getLabel(KEY_ONDEMANDSTATUS)
    val profileItemId: String?
        get() = getRawOrNull(KEY_PROFILEITEMID, String::class)
    val profileItemIdLabel: Label?
        get() = getLabel(KEY_PROFILEITEMID)
    val ratingAge: Label?
        get() = getLabel(KEY_CONTENTRATING_AGERESTRICTION)
    /**
     * Unlike genericLabels and highlightLabels, this is typed only as Iterable, although filter
     * has already built a full list.
     */
    val ratingReasons: Iterable<Label>
        get() = getLabelsOfType(KEY_CONTENTRATING_REASON)
    val regionFormatted: String
        get() = getFormattedOrEmpty(KEY_REGION)
    val regionLabel: Label?
        get() = getLabel(KEY_REGION)
    val releaseDateFormatted: String
        get() = getFormattedOrEmpty(KEY_RELEASEDATE)
    val releaseDateLabel: Label?
        get() = getLabel(KEY_RELEASEDATE)
    val resultGroupFormatted: String
        get() = getFormattedOrEmpty(KEY_RESULTGROUP)
    val seriesLink: String?
        get() = getRawOrNull(KEY_SERIESLINK, String::class)
    val seriesLinkLabel: Label?
        get() = getLabel(KEY_SERIESLINK)
    val seriesTitleLabel: Label?
        get() = getLabel(KEY_SERIESTITLE)
    val uploadDateLabel: Label?
        get() = getLabel(KEY_UPLOADDATE)
    val watchedDate: Long?
        get() = getRawOrNull(KEY_WATCHED_DATE, Long::class)
    val watchedDuration: Int?
        get() = getWatchedDuration(true) // milliseconds
    val watchedDurationSeconds: Int?
        get() = getWatchedDuration(false) // seconds

    /**
     * Like size and contains above, these overrides only pass through to ArrayList.
     */
    override fun indexOf(element: Label): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Label): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: Label): Boolean {
        return super.remove(element)
    }


    /**
     * Returns duration in seconds, or in milliseconds when [inMillis] is true.
     */
    private fun getDurationFormatted(inMillis: Boolean, duration: Label?): Int? {
        // The period is converted with toStandardSeconds, so "PT1H30M" gives 5400, or 5400000 with
        // inMillis. Periods with years or months cannot be converted; the thrown exception is
        // caught and gives null, as does a null raw value.
        return try {
            if (duration != null && duration.raw != null) {
                val dur = ISOPeriodFormat.standard().parsePeriod(duration.raw).toStandardSeconds().seconds
                dur * (if (inMillis) 1000 else 1)
            } else null
        } catch (e: Exception) {
            Timber.d(e, e.message)
            null
        }

    }

    /**
     * Returns duration in seconds, or in milliseconds when [inMillis] is true.
     */
    fun getDuration(inMillis: Boolean): Int? {
        // Only the first duration label is used; when there is none, the result is null without
        // parsing.
        val duration = getLabel(KEY_DURATION)
        return duration?.let { getDurationFormatted(inMillis, it) }
    }

    /**
     * Returns watched duration in seconds, or in milliseconds when [inMillis] is true.
     */
    fun getWatchedDuration(inMillis: Boolean): Int? {
        // Uses the same parsing as getDuration, but on the watchedDuration label.
        val duration = getLabel(KEY_WATCHED_DURATION)
        return duration?.let { getDurationFormatted(inMillis, it) }
    }

    override fun toString(): String {
        return "Labels{} " + super.toString()
    }

    /**
     * Each key is compared with Label.type by exact, case-sensitive equality, so each value's
     * spelling, such as "itemtype" or "ondemandStatus", must match the incoming type strings.
     */
    companion object {
        const val KEY_AVAILABILITY_DESCRIPTION = "availabilityDescription"
        const val KEY_AVAILABLEEPISODES = "availableEpisodes"
        const val KEY_BADGECOUNT = "badgeCount"
        const val KEY_BROADCASTENDDATE = "broadcastEndDate"
        const val KEY_BROADCASTSERVICE = "broadcastService"
        const val KEY_BROADCASTSERVICETYPE = "broadcastServiceType"
        const val KEY_BROADCASTSTARTDATE = "broadcastStartDate"
        const val KEY_BROADCASTSTATUS = "broadcastStatus"
        const val KEY_CONTENTRATING_AGERESTRICTION = "contentRating.ageRestriction"
        const val KEY_CONTENTRATING_REASON = "contentRating.reason"
        const val KEY_DURATION = "duration"
        const val KEY_EXPIRES = "expires"
        const val KEY_EXPIRESSOON = "expiresSoon"
        const val KEY_FINISHED = "finished"
        const val KEY_GENERIC = "generic"
        const val KEY_HAS_NOW_PLAYING = "hasNowPlaying"
        const val KEY_HIGHLIGHT = "highlight"
        const val KEY_ITEMID = "itemId"
        const val KEY_ITEMTYPE = "itemtype"
        const val KEY_MEDIATYPE = "mediaType"
        const val KEY_ONDEMANDENDDATE = "onDemandEndDate"
        const val KEY_ONDEMANDSTARTDATE = "onDemandStartDate"
        const val KEY_ONDEMANDSTATUS = "ondemandStatus"
        const val KEY_PROFILEITEMID = "profileItemId"
        const val KEY_REGION = "region"
        const val KEY_RELEASEDATE = "releaseDate"
        const val KEY_RESULTGROUP = "resultGroup"
        const val KEY_SERIESLINK = "seriesLink"
        const val KEY_SERIESTITLE = "seriesTitle"
        const val KEY_UPLOADDATE = "uploadDate"
        const val KEY_WATCHED_DATE = "watchedDate"
        const val KEY_WATCHED_DURATION = "watchedDuration"
    }
}
