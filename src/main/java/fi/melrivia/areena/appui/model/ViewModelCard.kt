/*
 * Models one card of the app UI JSON as Jackson deserializes it, and also serves as a data-binding
 * model for the views that show it. Raw fields such as the presentation string, pointer, labels,
 * controls, transmissions and nested cards are filled at deserialization and mostly have private
 * setters. Almost every public property is computed again on each read from those fields, mainly
 * from labels, so nothing derived is cached. Status strings in the labels drive the upcoming,
 * current and restricted checks, and the controls tree is flattened into activators, navigators,
 * operators and references. Observable fields hold UI state that callers set, and the local
 * duration overrides take precedence over label values in the history and progress math.
 */
package fi.melrivia.areena.appui.model

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.annotation.IntDef
import androidx.annotation.StringDef
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.yle.webtv.R
import fi.melrivia.areena.model.ImpressionAnalytics
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.Image
import fi.melrivia.areena.util.AppUtils
import timber.log.Timber
import org.joda.time.DateTime
import java.io.Serializable
import java.util.Locale
import kotlin.math.floor

/**
 * Unknown keys in the card JSON are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class ViewModelCard : AppUiElement, Serializable, ICommonMediaInfo {
    companion object {
        /**
         * These are the values the presentation getter returns, and 0 is what it returns for a
         * null or unrecognized presentation string.
         */
        const val PRESENTATION_UNKNOWN = 0
        const val PRESENTATION_ONDEMAND = 1
        const val PRESENTATION_BROADCAST = 2
        const val PRESENTATION_LINK = 3
        const val PRESENTATION_PACKAGE = 4
        const val PRESENTATION_PROGRAM = 5
        const val PRESENTATION_SERIES = 6
        const val PRESENTATION_DETAILS = 7
        const val PRESENTATION_BROADCAST_DECK = 8
        const val PRESENTATION_SCHEDULE = 9
        const val PRESENTATION_LIST = 10
        const val PRESENTATION_ARTICLE = 11
        const val PRESENTATION_ACTION = 12
        const val PRESENTATION_LIVE_HEADER = 13
        const val PRESENTATION_EPISODE = 14

        const val IMAGE_SIZE_SMALL = "small"
        const val IMAGE_SIZE_MEDIUM = "medium"
        const val IMAGE_SIZE_LARGE = "large"
        const val IMAGE_SIZE_HUGE = "huge"
        const val IMAGE_SIZE_XHUGE = "xhuge"

        /**
         * These are compared against labels.onDemandStatus and labels.broadcastStatus with the
         * constant on the left, so a null status simply gives false.
         */
        private const val STATUS_UPCOMING = "upcoming"
        private const val STATUS_CURRENT = "current"
        private const val STATUS_NORIGHTS = "norights"
        private const val STATUS_EXPIRED = "expired"

        /**
         * Unknown is -1 so that 0 can stand for a program, and getType maps pointer.type onto
         * these values.
         */
        const val TYPE_UNKNOWN = -1
        const val TYPE_PROGRAM = 0
        const val TYPE_SERIES = 1
        const val TYPE_PACKAGE = 2
        const val TYPE_SERVICE = 3
        const val TYPE_CLIP = 4
    }

    @JsonProperty
    override var image: Image? = null

    /**
     * When this is null, isVideo inspects the labels. A non-null value set through setVideo wins
     * outright, so false hides a "video" media label.
     */
    private var videoOverride: Boolean? = null

    @JsonProperty
    override var title: String? = null
        set(title) {
            field = title
        }

    @JsonProperty
    override var description: String? = null
        set(description) {
            field = description
        }

    @JsonProperty
    override var id: String? = null
        get() {
            // The id in the JSON (or set by the code) wins over the item id from the labels, and the
            // pointer id is the last fallback. Equality, hashing and the series and favourite ids
            // all go through this getter.
            val labelItemId = labels.itemId
            return field ?: labelItemId ?: pointer?.id
        }

    /**
     * Besides Jackson, setPresentation is the only writer, and every isPresentation* flag reads it
     * again through presentation.
     */
    @JsonProperty("presentation")
    var presentationString: String? = null
        private set

    /**
     * Mapped on each read, and some values have two spellings: "packageCard" and "package-view"
     * both give 4, "series-view" and "seriesCard" both give 6, and any other string gives 0.
     */
    @Presentation
    val presentation: Int
        get() = when (presentationString) {
            "onDemandCard" -> PRESENTATION_ONDEMAND
            "broadcastCard" -> PRESENTATION_BROADCAST
            "packageCard", "package-view" -> PRESENTATION_PACKAGE
            "program-view" -> PRESENTATION_PROGRAM
            "series-view", "seriesCard" -> PRESENTATION_SERIES
            "detailsCard" -> PRESENTATION_DETAILS
            "broadcastDeck" -> PRESENTATION_BROADCAST_DECK
            "episodeCard" -> PRESENTATION_EPISODE
            "scheduleCard" -> PRESENTATION_SCHEDULE
            "linkCard" -> PRESENTATION_LINK
            "listCard" -> PRESENTATION_LIST
            "articleCard" -> PRESENTATION_ARTICLE
            "actionCard" -> PRESENTATION_ACTION
            "liveHeaderCard" -> PRESENTATION_LIVE_HEADER
            null -> PRESENTATION_UNKNOWN
            else -> PRESENTATION_UNKNOWN
        }

    /**
     * isBroadcastCard is the same test. Schedule cards count as broadcast only in isBroadcast, for
     * availability dates, and not in isCurrent or isUpcoming.
     */
    val isPresentationBroadcast: Boolean
        get() = presentation == PRESENTATION_BROADCAST

    val isPresentationOnDemand: Boolean
        get() = presentation == PRESENTATION_ONDEMAND

    val isPresentationPackage: Boolean
        get() = presentation == PRESENTATION_PACKAGE

    val isPresentationProgram: Boolean
        get() = presentation == PRESENTATION_PROGRAM

    val isPresentationSeries: Boolean
        get() = presentation == PRESENTATION_SERIES

    val isPresentationLink: Boolean
        get() = presentation == PRESENTATION_LINK

    val isPresentationDetails: Boolean
        get() = presentation == PRESENTATION_DETAILS

    val isPresentationBroadcastDeck: Boolean
        get() = presentation == PRESENTATION_BROADCAST_DECK

    val isPresentationSchedule: Boolean
        get() = presentation == PRESENTATION_SCHEDULE

    val isPresentationArticle: Boolean
        get() = presentation == PRESENTATION_ARTICLE

    val isLiveHeaderCard: Boolean
        get() = presentation == PRESENTATION_LIVE_HEADER

    /**
     * Read only as the fallback in durationText when labels.durationFormatted is blank.
     */
    @JsonProperty
    var formattedDuration: String? = null
        private set

    /**
     * Parsed in getIntColor, and a value that Color.parseColor rejects gives transparent.
     */
    @JsonProperty
    var color: String? = null
        private set

    /**
     * Supplies the last id fallback, pointerUri, pointerType and the type that getType reports.
     */
    @JsonProperty
    var pointer: AppUiPointer? = null

    @JsonProperty
    var player: Player? = null
        private set

    /**
     * The raw menu tree, which is read through controlsFiltered, where each child is expanded with
     * allChildrenFiltered.
     */
    @JsonProperty("controls")
    var controls: ArrayList<AppUiMenuChild>? = null
        private set
    /**
     * The first entry is treated as the current transmission, the second title as the next one in
     * nextTransmissionOrDescription, and the last title in secondaryTitle; any non-empty list
     * makes isLive true.
     */
    @JsonProperty
    var transmissions: Transmissions? = null
        private set

    @JsonProperty
    var header: Header? = null
        private set

    @JsonProperty
    private var itemType: String? = null

    @JsonProperty
    private var type: String? = null

    /**
     * Nested cards: childCard is the first one, and detailsCard is the first one with the details
     * presentation.
     */
    @JsonProperty
    private var cards: ArrayList<ViewModelCard>? = null

    /**
     * Returns the backing list itself, only typed as read-only.
     */
    fun getCards(): List<ViewModelCard>? {
        return cards
    }

    @JsonProperty
    var overlayLogoImage: Image? = null
        private set

    @JsonProperty
    var persistentState: PersistentState? = null
        private set

    /**
     * Starts as an empty Labels(), so the label-derived getters never need a null check on labels
     * itself.
     */
    @JsonProperty
    val labels: Labels = Labels()

    /**
     * Set only from code and never from JSON, and hasReferenceControls reads it.
     */
    private var referenceControls: ArrayList<AppUiMenuChild>? = null

    fun getReferenceControls(): List<AppUiMenuChild>? {
        return referenceControls
    }

    fun setReferenceControls(list: List<AppUiMenuChild>?) {
        // Copies into a new ArrayList, so later changes to the caller's list don't reach the card,
        // and null clears the field.
        referenceControls = list?.let { ArrayList(it) }
    }

    @JsonIgnore
    var presentationTitle: String? = null
        set(presentationTitle) {
            field = presentationTitle
        }

    /**
     * Gravity flags are bit masks, so the default is horizontally left and vertically centered.
     */
    var headerTitleGravity: Int = Gravity.LEFT or Gravity.CENTER_VERTICAL

    /**
     * A non-null value overrides the label durations in historyDurationSeconds, and
     * localWatchedDurationMillis does the same in watchedDurationMillis, watchedDurationSeconds
     * and localProgressSeconds.
     */
    @JsonIgnore
    var localDurationMillis: Int? = null

    @JsonIgnore
    var localWatchedDurationMillis: Int? = null

    /**
     * Bound views observe these fields, and callers set them directly.
     */
    val selected = ObservableBoolean(false)
    val hasReminder = ObservableBoolean(false)
    val isInUserQueue = ObservableBoolean(false)
    /**
     * Written only by setLive, and it is one of the three sources of isLive.
     */
    private var live: Boolean = false
    /**
     * Exposed through isBuffering() and isPlaying(), whose setters compare first and write only on
     * a change.
     */
    private val isBuffering = ObservableBoolean(false)
    private val isPlaying = ObservableBoolean(false)

    @JsonProperty
    val backgroundColor: ObservableField<String?> = ObservableField()

    /**
     * currentProgress and maxProgress feed the two derived observables below, and a maxProgress of
     * Integer.MAX_VALUE keeps the ratio at 0 until a real maximum is set.
     */
    @JsonIgnore
    val currentProgress = ObservableInt(0)
    val maxProgress = ObservableInt(Integer.MAX_VALUE)
    /**
     * Built with currentProgress and maxProgress as dependencies, so its observers are notified
     * when either one changes, and get() works the value out again.
     */
    val isProgress: ObservableBoolean = object : ObservableBoolean(currentProgress, maxProgress) {
        override fun get(): Boolean {
            return currentProgress.get() > 0
        }
    }
    /**
     * For example, progress 250 of max 1000 with durationSeconds 3600 gives floor(0.75 × 3600 /
     * 60) = 45. durationSeconds is not a dependency, so a change in the labels alone sends no
     * notification.
     */
    val progressLeftInMinutes: ObservableInt = object : ObservableInt(currentProgress, maxProgress) {
        override fun get(): Int {
            val progress = currentProgress.get()
            val max = maxProgress.get()
            return floor((1 - (progress.toFloat() / max)) * durationSeconds / 60).toInt()
        }
    }

    var impressionAnalytics: ImpressionAnalytics? = null

    val isTypeUnknown: Boolean
        get() = getType() == TYPE_UNKNOWN

    /**
     * It checks the override first, then three label tests, all case-insensitive. Although the
     * type is Boolean?, it returns null only if no path yields a value, and every shown path
     * returns true or false.
     */
    override val isVideo: Boolean? get() {
        if (videoOverride != null)
            return videoOverride
        if (labels.mediaTypeLabel?.raw?.contains("video", true) == true)
            return true
        if (labels.itemTypeLabel?.raw?.startsWith("tv", true) == true)
            return true
        if (labels.broadCastServiceTypeLabel?.raw?.startsWith("tv", true) == true)
            return true

        return false
    }

    open fun setVideo(video: Boolean?) {
        videoOverride = video
    }

    /**
     * This ignores videoOverride, so setVideo(false) does not make a card count as audio.
     */
    val isAudio: Boolean
        get() {
            if (labels.mediaTypeLabel?.raw?.contains("audio", true) == true)
                return true
            if (labels.itemTypeLabel?.raw?.startsWith("radio", true) == true)
                return true
            if (labels.broadCastServiceTypeLabel?.raw?.startsWith("radio", true) == true)
                return true
            return labels.broadCastServiceTypeLabel?.raw?.startsWith("WebcastService", true) == true
        }

    /**
     * isLive feeds favoritableId, notificationSubscriptionId, players, isRestricted, isSimulcast
     * and isLiveAudio, so a change here moves all of them.
     */
    open override val isLive: Boolean get() = live || hasTransmissions() || isBroadcastCard

    fun setLive(live: Boolean) {
        this.live = live
    }

    override val pointerUri: String?
        get() = pointer?.uri

    /**
     * Gives 0 when the label yields null.
     */
    val durationMillis: Int
        get() = labels.getDuration(true) ?: 0

    override val watchedDurationMillis: Int?
        get() = localWatchedDurationMillis ?: labels.getWatchedDuration(true)

    override val duration: Int
        get() = durationMillis

    override val metas: String
        get() = meta.joinToString(" • ")

    /**
     * The parts keep a fixed order, and null or blank ones are dropped. For example, a highlight
     * of "New" and a duration of " 45 min" give ["New", "45 min"], which metas joins as "New • 45
     * min".
     */
    val meta: List<String>
        get() {
            val list = mutableListOf<String?>()
            list.add(labels.highlightFormatted)
            list.add(durationText)
            list.add(labels.availableEpisodesFormatted)
            list.add(availabilityStartFormatted)
            list.add(availabilityEndFormatted)
            return list.filterNotNull().filter { it.isNotBlank() }.map { it.trim() }
        }

    override val onDemandEndDate: String?
        get() = labels.onDemandEndDateLabel?.raw

    /**
     * Broadcast and schedule presentations take the broadcast dates, and every other presentation
     * takes the on-demand dates; the same switch applies to the start date and to the formatted
     * variants.
     */
    val availabilityEnd: DateTime?
        get() = if (isBroadcast()) labels.broadcastEndDate else labels.onDemandEndDate

    fun getAvailabilityStart(): DateTime? {
        return if (isBroadcast()) labels.broadcastStartDate else labels.onDemandStartDate
    }

    val availabilityEndFormatted: String?
        get() = if (isBroadcast()) labels.broadcastEndDateFormatted else labels.onDemandEndDateFormatted

    val availabilityStartFormatted: String?
        get() = if (isBroadcast()) labels.broadcastStartDateFormatted else labels.onDemandStartDateFormatted

    override val broadcastService: String?
        get() = labels.broadCastServiceFormatted

    open fun getImageUrl(): String? {
        return null
    }

    /**
     * This goes through the title and description setters, so it has the same effect as setting
     * each property.
     */
    fun setDialogStrings(title: String, description: String) {
        this.title = title
        this.description = description
    }

    ///Labels and images

    @get:JsonIgnore
    val itemId: String?
        get() = labels.itemId

    /**
     * A series card reports its own resolved id, and any other card reports the pointer id of its
     * series link label, or null when there is none.
     */
    override val seriesId: String?
        get() =
            if (isSeries) {
                id
            } else {
                labels.seriesLinkLabel?.pointer?.id
            }

    /**
     * Live cards give null. Otherwise the series id wins, so an episode whose series link points
     * at "s1" is favorited as "s1", and its own id is used only without a series.
     */
    override val favoritableId: String?
        get() = if (isLive) null else seriesId ?: id

    /**
     * Unlike favoritableId, this never falls back to the card's own id.
     */
    val notificationSubscriptionId: String?
        get() = if (isLive) null else seriesId

    override val seriesTitle: String?
        get() = labels.seriesTitleLabel?.formatted

    val overlayLogoImageId: String?
        get() = overlayLogoImage?.id

    /**
     * Returns an empty string when there is no overlay image, so callers never get null.
     */
    val overlayLogoImageVersion: String
        get() = overlayLogoImage?.version ?: ""

    val overlayLogoImageFallbackId: String?
        get() = null

    val highlight: String
        get() = labels.highlightFormatted

    fun hasHighlight(): Boolean {
        return !highlight.isNullOrBlank()
    }

    /**
     * Checks run in priority order: the badge count, then a live or ongoing first transmission,
     * then upcoming status. A service card tries the formatted service label, then the raw one,
     * then the generic live text. An upcoming badge is skipped once on-demand is already current.
     */
    fun getLeanbackBadgeText(context: Context): String? {
        if (labels.badgeCountFormatted.isNotBlank()) {
            return labels.badgeCountFormatted
        } else if (hasTransmissions() && (transmissions?.firstOrNull()?.isLive == true || transmissions?.firstOrNull()?.isOngoingBroadcast == true)) {
            if (isService()) {
                return labels.broadCastServiceLabel?.formatted ?: labels.broadCastServiceLabel?.raw ?: context.resources.getString(R.string.badge_live)
            }
            return context.resources.getString(R.string.badge_live)
        } else if (!isOndemandCurrent && (isOndemandUpcoming || isBroadcastUpcoming)) {
            return context.resources.getString(R.string.badge_upcoming)
        }
        return null
    }

    val unavailableReason: String?
        get() {
            // A geo-restricted card shows its region text, and any other card shows when it
            // becomes available.
            return if (isGeoRestricted)
                labels.regionFormatted
            else availabilityStartFormatted
        }

    /**
     * The text shows only for a card that is upcoming, not current, not geo-restricted and has
     * non-empty status text; any one failing condition hides it.
     */
    val unavailableReasonTextHidden: Boolean
        get() = isGeoRestricted || !isUpcoming() || isCurrent() || statusFormatted.isEmpty()

    fun hasAvailabilityStart(): Boolean {
        return !availabilityStartFormatted.isNullOrBlank()
    }

    fun hasAvailabilityEnd(): Boolean {
        return !availabilityEndFormatted.isNullOrBlank()
    }

    fun hasCards(): Boolean {
        return !cards.isNullOrEmpty()
    }

    fun hasColor(): Boolean {
        return color != null
    }

    fun hasControls(): Boolean {
        return !controls.isNullOrEmpty()
    }

    val georestrictionMessage: String?
        get() = labels.regionFormatted

    val georestrictionMessageIsEmpty
        get() = labels.regionFormatted.isEmpty()

    /**
     * Geo restriction is decided only by whether labels.regionFormatted is non-empty.
     */
    val isGeoRestricted: Boolean
        get() = labels.regionFormatted.isNotEmpty()

    /**
     * It also needs AppUtils.instance to report that the user is in the portability region.
     */
    val isGeoRestrictedAndUserInEU: Boolean
        get() = isGeoRestricted && AppUtils.instance.isInPortabilityRegion

    val isOndemandUpcoming: Boolean
        get() = STATUS_UPCOMING == ondemandStatus

    val isOndemandCurrent: Boolean
        get() = STATUS_CURRENT == ondemandStatus

    val isOndemandNorights: Boolean
        get() = STATUS_NORIGHTS == ondemandStatus

    val isOndemandExpired: Boolean
        get() = STATUS_EXPIRED == ondemandStatus

    val isBroadcastUpcoming: Boolean
        get() = STATUS_UPCOMING == broadcastStatus

    val isBroadcastCurrent: Boolean
        get() = STATUS_CURRENT == broadcastStatus

    val isBroadcastNorights: Boolean
        get() = STATUS_NORIGHTS == broadcastStatus

    val isBroadcastExpired: Boolean
        get() = STATUS_EXPIRED == broadcastStatus

    val launchUrl: String?
        get() = null

    val isBroadcastCard: Boolean
        get() = isPresentationBroadcast

    // Falls back to the card's own formatted duration when the label has none
    val durationText: String?
        get() {
            val durationFormatted = labels.durationFormatted
            return if (durationFormatted.isBlank()) formattedDuration else durationFormatted
        }

    fun hasDuration(): Boolean {
        return !durationText.isNullOrBlank()
    }

    val nextTransmissionOrDescription: String?
        get() {
            // With no transmissions this is the description, with two or more it is the second
            // title, and with exactly one it is that transmission's description.
            return if (transmissions.isNullOrEmpty()) {
                description
            } else if ((transmissions?.size ?: 0) > 1) {
                transmissions?.get(1)?.title
            } else {
                transmissions?.firstOrNull()?.description
            }
        }
    val ondemandStatus: String?
        get() = labels.onDemandStatus
    val onDemandStatusFormatted: String?
        get() = labels.onDemandStatusFormatted
    val broadcastStatus: String?
        get() = labels.broadcastStatus
    val broadcastStatusFormatted: String?
        get() = labels.broadCastStatusFormatted

    /**
     * Gives 0 when the label is missing, and progressLeftInMinutes multiplies by this value.
     */
    val durationSeconds: Int
        get() = labels.durationSeconds ?: 0

    val releaseDate: Label?
        get() = labels.releaseDateLabel

    fun hasOndemand(): Boolean {
        // True only for current or upcoming, so norights, expired or a missing status all give
        // false.
        return STATUS_CURRENT == ondemandStatus || STATUS_UPCOMING == ondemandStatus
    }

    val releaseDateFormatted: String?
        get() = labels.releaseDateFormatted

    fun hasBroadcastStatusFormatted(): Boolean {
        return !AppUtils.isNullOrEmpty(broadcastStatusFormatted)
    }

    val currentTransmissionOrTitle: String?
        get() = if (!hasTransmissions()) title else transmissions?.firstOrNull()?.title

    fun hasNowPlaying(): Boolean {
        return labels.hasNowPlayingLabel?.let {
            // parseBoolean is true only for "true" in any letter case, and a null raw value gives
            // false.
            java.lang.Boolean.parseBoolean(it.raw)
        } ?: false
    }

    val broadcastStartDate: DateTime?
        get() = labels.broadcastStartDate

    val broadcastEndDate: DateTime?
        get() = labels.broadcastEndDate

    // Percentage of the current broadcast that has already aired
    val liveProgress: Int
        get() {
            // For example, a start at 1000 s, an end at 4600 s and now at 2800 s give 1800 / 3600
            // × 100 = 50.
            if (isBroadcastCurrent) {
                val now = AppUtils.now().millis / 1000
                val start = (broadcastStartDate?.millis ?: 0L) / 1000
                val end = (broadcastEndDate?.millis ?: 0L) / 1000
                return ((now - start).toFloat() / (end - start) * 100).toInt()
            }
            return 0
        }

    val liveProgressMs: Long
        get() {
            // Milliseconds elapsed since the broadcast start, and 0 when no broadcast is current.
            if (isBroadcastCurrent) {
                return AppUtils.now().millis - (broadcastStartDate?.millis ?: 0L)
            }
            return 0L
        }

    fun setPresentation(presentation: String) {
        presentationString = presentation
    }

    /**
     * A text frame is shown exactly when there are no transmissions.
     */
    fun hasTextFrame(): Boolean {
        return !hasTransmissions()
    }

    fun hasTransmissions(): Boolean {
        return !transmissions.isNullOrEmpty()
    }

    fun hasGenericLabels(): Boolean {
        return labels.genericLabels.isNotEmpty()
    }

    fun isBuffering(): ObservableBoolean {
        return isBuffering
    }

    fun setIsBuffering(isBuffering: Boolean) {
        if (this.isBuffering.get() != isBuffering) {
            this.isBuffering.set(isBuffering)
        }
    }

    fun isPlaying(): ObservableBoolean {
        return isPlaying
    }

    fun setIsPlaying(isPlaying: Boolean) {
        if (this.isPlaying.get() != isPlaying) {
            this.isPlaying.set(isPlaying)
        }
    }

    fun setCurrentProgress(progress: Int) {
        currentProgress.set(progress)
    }

    /**
     * Integer division truncates, so 90500 ms of local watch time gives 90 seconds.
     */
    val watchedDurationSeconds: Int
        get() = if (localWatchedDurationMillis != null) (localWatchedDurationMillis!! / 1000) else labels.watchedDurationSeconds
                ?: 0

    open val isFinished: Boolean
        get() {
            // A non-null finished label decides on its own. Otherwise a 3600 s item counts as
            // finished from 3420 s of progress, and a zero duration is never finished.
            return labels.finished ?: (historyDurationSeconds > 0 && localProgressSeconds >= (historyDurationSeconds * 0.95))
        }

    /**
     * Keeps fractional seconds, so the 95% comparison in isFinished is not cut short by
     * truncation.
     */
    private val localProgressSeconds: Double
        get() = if (localWatchedDurationMillis != null) (localWatchedDurationMillis!!.toDouble() / 1000.0) else labels.watchedDurationSeconds?.toDouble()
                ?: 0.0

    val historyDurationSeconds: Int
        get() = if (localDurationMillis != null) (localDurationMillis!! / 1000) else labels.durationSeconds
                ?: 0

    /**
     * A finished item with some progress reports the full duration, so 3500 s watched of 3600 s
     * gives 3600.
     */
    val historyProgressSeconds: Int
        get() {
            val progress = localProgressSeconds.toInt()
            return if (progress > 0 && isFinished) {
                Timber.d("finished episode")
                historyDurationSeconds
            } else {
                progress
            }
        }

    /**
     * Only broadcast cards use the broadcast status here, and schedule cards use the on-demand
     * status.
     */
    fun isCurrent(): Boolean {
        return if (isBroadcastCard) isBroadcastCurrent else isOndemandCurrent

    }

    fun isAvailableNow(): Boolean {
        // Only on-demand status counts here, so a current broadcast alone does not make the card
        // available now.
        return isOndemandCurrent && !isGeoRestricted
    }

    fun isUpcoming(): Boolean {
        return if (isBroadcastCard) isBroadcastUpcoming else isOndemandUpcoming

    }

    val isOnGoingWebcast: Boolean
        get() = isWebcast && isBroadcastCurrent

    /**
     * isVideo is nullable, so the test compares with false explicitly.
     */
    override val isLiveAudio: Boolean
        get() = isLive && isVideo == false

    override val pointerType: String?
        get() = pointer?.type

    val childCard: ViewModelCard?
        get() = cards?.firstOrNull()

    val detailsCard: ViewModelCard?
        get() = cards?.firstOrNull { it.presentation == PRESENTATION_DETAILS }

    /**
     * Each of these lookups builds controlsFiltered again, so repeated calls filter the controls
     * tree again.
     */
    val playNavigator: AppUiMenuChildNavigator?
        get() = navigators.firstOrNull { it.tag == "play" }

    val commentNavigator: AppUiMenuChildNavigator?
        get() = navigators.firstOrNull { it.tag == "comment" }

    val reminderOrLoginActivator: AppUiMenuChildActivator?
        get() = activators.firstOrNull { it.tag == "toggle-reminder" }

    val userQueueOrLoginActivator: AppUiMenuChildActivator?
        get() = activators.firstOrNull { it.tag == "toggle-user-queue" }

    /**
     * Matches a login activator that has no icon, while iconed login activators don't count.
     */
    val hasPreviewLoginActivator: Boolean
        get() = activators.any { it.functionality?.id == "login" && it.icon == null }

    val hasNavigators: Boolean
        get() = navigators.isNotEmpty()

    val hasCommentNavigator: Boolean
        get() = navigators.any { it.tag == "comment" }

    val hasPlayNavigator: Boolean
        get() = navigators.any { it.tag == "play" }

    val hasReferenceControls: Boolean
        get() = !referenceControls.isNullOrEmpty()

    val hasReferences: Boolean
        get() = references.isNotEmpty()

    val hasOperatorsOrActivators: Boolean
        get() = operatorsAndActivators.isNotEmpty()

    val firstOperatorOrActivator: AppUiMenuChild?
        get() = operatorsAndActivators.firstOrNull()

    fun getActivatorWithIconId(iconId: String): AppUiMenuChildActivator? {
        return activators.firstOrNull { it.icon?.id == iconId }
    }

    val activators: List<AppUiMenuChildActivator>
        get() = controlsFiltered.filterIsInstance<AppUiMenuChildActivator>()

    val references: List<Reference>
        get() = controlsFiltered.filterIsInstance<Reference>()

    val navigators: List<AppUiMenuChildNavigator>
        get() = controlsFiltered.filterIsInstance<AppUiMenuChildNavigator>()

    /**
     * A navigator with no destination also qualifies, because destination?.type is then null.
     */
    val links: List<AppUiMenuChildNavigator>
        get() = navigators.filter { it.destination?.type in arrayOf(null, "external-html") }

    val operators: List<Operator>
        get() = controlsFiltered.filterIsInstance<Operator>()

    /**
     * Operators come before activators, which fixes the result of firstOperatorOrActivator.
     */
    val operatorsAndActivators: List<AppUiMenuChild>
        get() = operators + activators

    /**
     * Drops activators whose functionality id is in the list, and keeps those without one.
     * Operators are never filtered, so passing "login" removes only login activators.
     */
    fun getOperatorsAndActivatorsWithoutFunctionality(vararg functions: String): List<AppUiMenuChild> {
        val activators: MutableList<AppUiMenuChildActivator> = mutableListOf()
        for (activator in (this.activators)) {
            if (activator.functionality?.id !in functions) {
                activators.add(activator)
            }
        }
        return operators + activators
    }

    val controlsFiltered: List<AppUiMenuChild>
        get() {
            // Controls are flattened through allChildrenFiltered. The entries built from
            // createUserQueueActivator(this) come before the card's own controls, so firstOrNull
            // lookups on activators see them first.
            val list = controls?.fold(mutableListOf<AppUiMenuChild>()) { acc, child ->
                acc.apply { addAll(child.allChildrenFiltered) }
            } ?: emptyList()
            return createUserQueueActivator().filterNotNull().fold(mutableListOf()) { acc: MutableList<AppUiMenuChild>, child: AppUiMenuChild ->
                acc.apply { addAll(child.allChildrenFiltered) }
            } + list
        }

    /**
     * The card-level check passes false, so it runs the full live or on-demand test and not the
     * list-only geo test.
     */
    open fun isRestricted(): Boolean {
        return isRestricted(false)
    }

    fun isRestricted(isList: Boolean): Boolean {
        return if (isList) {
            isGeoRestricted
        } else {
            // List items are checked only for geo restriction. The full check also needs live or
            // on-demand availability, depending on isLive.
            isGeoRestricted || if (isLive) isLiveRestricted() else isOndemandRestricted
        }
    }

    fun isOnDemandOrLiveAvailable(): Boolean {
        return !isRestricted()
    }

    /**
     * The same availability test as isRestricted, without the region check.
     */
    fun isRestrictedIgnoreGeo(): Boolean {
        return if (isLive) isLiveRestricted() else isOndemandRestricted
    }

    private fun isLiveRestricted(): Boolean {
        // use the current broadcast, if there is one
        if (isBroadcastCurrent) {
            return false
        }

        // otherwise check if there is a current transmission
        return !(transmissions?.any { it.isOngoingBroadcast || it.isLive } ?: false)
    }

    /**
     * A missing status does not restrict, while any status other than current, such as "upcoming",
     * does.
     */
    private val isOndemandRestricted: Boolean
        get() = ondemandStatus != null && ondemandStatus != STATUS_CURRENT

    fun shouldShowGeoRestrictedImage(): Boolean {
        return false
    }

    /**
     * Schedule cards count as broadcasts for the availability dates.
     */
    private fun isBroadcast(): Boolean {
        return isPresentationBroadcast || isPresentationSchedule
    }

    fun setBackgroundColor(color: String?) {
        if (backgroundColor.get() != color) {
            backgroundColor.set(color)
        }
    }

    fun joinTimeInfoLabels(): String {
        // The start date follows isBroadcast, but the end date is always the on-demand one, and
        // the separator is a middle dot rather than the bullet used in metas.
        return listOf(labels.durationFormatted, availabilityStartFormatted, labels.onDemandEndDateFormatted)
                .filter { !it.isNullOrEmpty() }
                .joinToString(" · ")
    }

    /**
     * The one player goes into the live slot when the card is live, and into the on-demand slot
     * otherwise.
     */
    val players: Players?
        get() = player?.let { if (isLive) Players(null, it) else Players(it, null) }

    fun getAvailabilityDescription(): String? {
        return labels.availabilityDescription
    }

    @CardType
    fun getType(): Int {
        // A missing pointer or an unlisted type gives TYPE_UNKNOWN.
        return when (pointer?.type) {
            "series" -> TYPE_SERIES
            "package" -> TYPE_PACKAGE
            "program" -> TYPE_PROGRAM
            "clip" -> TYPE_CLIP
            "service" -> TYPE_SERVICE
            else -> TYPE_UNKNOWN
        }
    }

    fun isService(): Boolean {
        return getType() == TYPE_SERVICE
    }

    fun isProgram(): Boolean {
        // Elvis binds tighter than ||, so a missing item-type label becomes false and the pointer
        // type still decides.
        return labels.itemTypeLabel?.raw?.lowercase(Locale.ROOT)?.startsWith("episode") ?: false || getType() == TYPE_PROGRAM
    }

    fun isSingleProgram(): Boolean {
        return !isBroadcast() && isProgram() && !isSeries
    }

    val isClip: Boolean
        get() = labels.itemTypeLabel?.raw?.lowercase(Locale.ROOT)?.startsWith("clip") ?: false || getType() == TYPE_CLIP

    val isSeries: Boolean
        get() = labels.itemTypeLabel?.raw?.lowercase(Locale.ROOT)?.startsWith("series") ?: false || getType() == TYPE_SERIES

    /**
     * Unlike the other type checks, this has no pointer-type fallback.
     */
    val isMovie: Boolean
        get() = labels.itemTypeLabel?.raw?.lowercase(Locale.ROOT)?.startsWith("movie") ?: false

    val isPackage: Boolean
        get() = getType() == TYPE_PACKAGE

    val isPartOfSeries: Boolean
        get() = seriesId != null

    /**
     * A parse failure is logged and gives transparent, the same as having no color.
     */
    fun getIntColor(): Int {
        return if (hasColor()) {
            try {
                Color.parseColor(color)
            } catch (e: Exception) {
                Timber.e(e, e.message)
                Color.TRANSPARENT
            }
        } else {
            Color.TRANSPARENT
        }
    }

    val statusFormatted: String
        get() = if (isBroadcastCard) broadcastStatusFormatted ?: "" else onDemandStatusFormatted ?: ""

    fun getLinkActionText(context: Context): String {
        return if (isPresentationLink) context.getString(R.string.action_open) else ""
    }

    fun idAndStartDateAndServiceMatch(o: ViewModelCard): Boolean {
        // This compares the resolved ids and uses DateTime equality, so two cards without
        // broadcast start dates match on that part.
        return id == o.id && broadcastStartDate == o.broadcastStartDate && broadcastService == o.broadcastService
    }

    val isFirstTransmissionLive: Boolean
        get() {
            return transmissions?.firstOrNull()?.isLive == true
        }

    val watchedDate: Long
        get() {
            return labels.watchedDate ?: 0L
        }

    val descriptionOrTransmissionDescription: String?
        get() {
            // The inner returns leave the getter: the first transmission's description wins when
            // it is non-null, and the card description is used otherwise.
            return transmissions?.let {
                if (it.firstOrNull() != null && (it.firstOrNull()?.description != null)) {
                    return it.firstOrNull()?.description
                }
                return description
            } ?: description
        }

    override val secondaryTitle: String?
        get() {
            // This takes the last transmission's title, while nextTransmissionOrDescription takes
            // the second one.
            return if (this.hasTransmissions()) {
                transmissions?.lastOrNull()?.title
            } else {
                description
            }
        }

    override val isSimulcast: Boolean get() {
        // When there is a pointer type, only "service" counts, and without one the card must be
        // live and not a webcast.
        return pointerType?.let {
            it == "service"
        } ?: (isLive && !isWebcast)
    }

    override val isWebcast: Boolean get() {
        // The match is case-insensitive and searches anywhere in the raw service type.
        return labels.broadCastServiceTypeLabel?.raw?.contains("OndemandService", true) ?: false
    }

    fun getUIImage(preferTransmissionImage: Boolean): Image? {
        val livePlayouts = transmissions?.firstOrNull()
        // The first transmission's image is used only when it is asked for, exists, and the
        // transmission is live.
        return if (preferTransmissionImage && livePlayouts?.image != null && livePlayouts.isLive) {
            livePlayouts.image
        } else {
            image
        }
    }

    /**
     * Any ICommonMediaInfo with the same id is equal, and two cards must also agree on
     * isRestricted; hashCode uses only the id, so equal objects share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ICommonMediaInfo) return false
        if (id != other.id) return false
        return if (other is ViewModelCard) other.isRestricted() == isRestricted() else true
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ViewModelCard(hasReminder=$hasReminder, isInUserQueue=$isInUserQueue, live=$live, labels=$labels, " +
                "type=$type, presentationString=$presentationString, title=$title, description=$description, " +
                "image=$image, overlayLogoImage=$overlayLogoImage, duration=$formattedDuration, color=$color, " +
                "pointer=$pointer, controls=$controls, transmissions=$transmissions, itemType=$itemType, " +
                "cards=$cards, persistentState=$persistentState, trailer=$player, currentProgress=$currentProgress, " +
                "referenceControls=$referenceControls, headerTitleGravity=$headerTitleGravity)"
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Presentation

    /**
     * Source-only marker that lists the allowed status strings.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(STATUS_UPCOMING, STATUS_CURRENT, STATUS_NORIGHTS, STATUS_EXPIRED)
    annotation class OndemandStatus

    /**
     * Source-only marker for the values getType returns.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TYPE_UNKNOWN, TYPE_PROGRAM, TYPE_SERIES, TYPE_PACKAGE, TYPE_SERVICE, TYPE_CLIP)
    annotation class CardType
}
