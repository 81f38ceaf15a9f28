/*
 * Wraps an ExoPlayer instance behind the CustomMediaPlayerControl interface and ties playback to
 * analytics, heartbeat tracking, text-to-speech of subtitles and the user's track preferences.
 * loadUrl tears down any previous player, builds a fresh one, turns the URL into a DASH,
 * SmoothStreaming, HLS or progressive source merged with sideloaded subtitles, and prepares it.
 * prepare closes the previous heartbeat session and rearms the start flag, so the next audio
 * position advance opens a new session with a fresh random id. Audio track changes are sent
 * against that id, or kept as pending data until it exists. Preference changes and track changes
 * are pushed as track types through a throttled subject, which re-applies the preferred video,
 * audio and subtitle choices on the main thread, and player events are forwarded to a weakly held
 * Listener.
 */
package fi.melrivia.areena.player.exo

import android.app.Activity
import android.content.SharedPreferences
import android.media.AudioDeviceInfo
import android.media.AudioTrack
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.TextUtils

import com.adobe.primetime.va.simple.MediaHeartbeatConfig
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.common.base.Supplier
import com.google.firebase.crashlytics.FirebaseCrashlytics

import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.event.player.command.PlayerCommandEvent
import fi.melrivia.areena.model.ActiveAudio
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaObject
import fi.melrivia.areena.model.Program
import fi.melrivia.areena.model.Subtitle
import fi.melrivia.areena.player.CustomMediaPlayerControl
import fi.melrivia.areena.util.AdobeHeartbeatWrapper
import fi.melrivia.areena.util.CarUtils
import fi.melrivia.areena.util.Multimap
import fi.melrivia.areena.util.OkHttp3ClientFactory
import fi.melrivia.areena.util.ScheduleUtils
import fi.melrivia.areena.util.Utils

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.OkHttpClient

import org.joda.time.DateTime
import org.joda.time.Instant

import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

import timber.log.Timber

/**
 * The listener is held through a weak reference, so this player never keeps its owner alive. A
 * null heartbeat config leaves every heartbeat call below a no-op.
 */
class ExoPlayerV2(listener: Listener, mediaHeartbeatConfig: MediaHeartbeatConfig?) : Player.Listener,
    CustomMediaPlayerControl {

    /**
     * Both factories are built once at construction from the shared player HTTP client. Every
     * media source this instance builds reuses them, including after releasePlayer.
     */
    private val mediaDataSourceFactory: DataSource.Factory = buildDataSourceFactory()
    private val subDataSourceFactory: DataSource.Factory = buildSubDataSourceFactory()
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * initializePlayer recreates the player and releasePlayer sets it to null, so most accessors
     * tolerate a null player and return -1, 0 or null.
     */
    private var player: ExoPlayer? = null

    private var loadControl: LoadControl? = null
    private val listenerRef: WeakReference<Listener> = WeakReference(listener)

    /**
     * Carries the play-when-ready wish across player rebuilds: releasePlayer copies the old
     * player's flag here and loadUrl applies it to the new one.
     */
    private var shouldAutoPlay: Boolean = true
    private var eventLogger: EventLogger? = null
    private var mMediaSource: MediaSource? = null
    /**
     * Set by buildMediaSource for DASH content and read by prepare to send the
     * dash-session-started event.
     */
    private var mIsDashSource = false
    /**
     * A playlist change clears both this and mInitialTime, while a seek clears only mInitialTime.
     * lastUpdateTime recomputes both on its next read.
     */
    private var mLastUpdateTime: DateTime? = null
    private var mInitialTime: DateTime? = null
    /**
     * Baseline position for progressSinceLastUpdate, in milliseconds after subtracting the period
     * offset.
     */
    private var mLastPosition: Int? = null
    /**
     * Starts true so the first prepare has no earlier session to end. prepare sets it to false,
     * and trackSessionEnd sets it back after ending the session once.
     */
    private var mSessionEndCalled = true
    /**
     * Lets trackSessionStartIfNeeded open at most one heartbeat session per prepared source. It
     * also gates the user play/pause heartbeats.
     */
    private var mSessionStartCalled = false
    private val mTtsWrapper: TtsWrapper = TtsWrapper()
    private var analyticsListener: AnalyticsListener? = null

    /**
     * Last program found by the schedule check in onTimelineChanged. It is compared by identity,
     * so a different object for the same program counts as a change.
     */
    private var mProgram: Program? = null
    private var mSchedule: List<Program>? = null
    private var subListener: SharedPreferences.OnSharedPreferenceChangeListener? = null
    /**
     * Carries track types (-1 for all) from preference changes and onTracksChanged to
     * updateTrackSelections. It exists only between startTrackingPreferences and
     * stopTrackingPreferences.
     */
    private var mTrackPublishSubject: PublishSubject<Int>? = null
    /**
     * Text of the last cue seen, so onCues does not speak the same text twice in a row.
     */
    private var mLastCue: String? = null
    /**
     * Maps an AudioDeviceInfo type to the label used in the output field of the session start
     * data; the map is empty below API 23.
     */
    private val audioOutputMapping: Map<Int, String>
    /**
     * Random id of the current heartbeat session, null when no session is open. Audio track events
     * are held back while it is empty.
     */
    private var mYleVsid: String? = null
    /**
     * Audio track labels recorded before a session id exists; they are merged into the session
     * start data.
     */
    private var mPendingAudioTrackAnalyticsData: HashMap<String, String>? = null
    private var mediaHeartbeatWrapper: AdobeHeartbeatWrapper? = null

    fun getPlayer(): ExoPlayer? = player

    init {
        val m: MutableMap<Int, String> = mutableMapOf()
        // Device type constants exist from API 23, and bus, USB headset and hearing aid arrive at
        // API 24, 26 and 28. Each constant is referenced only when the running SDK has it.
        if (SDK_INT >= Build.VERSION_CODES.M) {
            m[AudioDeviceInfo.TYPE_AUX_LINE] = "aux"
            m[AudioDeviceInfo.TYPE_BLUETOOTH_A2DP] = "bluetooth-a2dp"
            m[AudioDeviceInfo.TYPE_BLUETOOTH_SCO] = "bluetooth-sco"
            m[AudioDeviceInfo.TYPE_BUILTIN_EARPIECE] = "earpiece"
            m[AudioDeviceInfo.TYPE_BUILTIN_MIC] = "mic"
            m[AudioDeviceInfo.TYPE_BUILTIN_SPEAKER] = "speaker"
            m[AudioDeviceInfo.TYPE_DOCK] = "dock"
            m[AudioDeviceInfo.TYPE_FM] = "fm"
            m[AudioDeviceInfo.TYPE_FM_TUNER] = "fm-tuner"
            m[AudioDeviceInfo.TYPE_HDMI] = "hdmi"
            m[AudioDeviceInfo.TYPE_HDMI_ARC] = "hdmi-arc"
            m[AudioDeviceInfo.TYPE_IP] = "ip"
            m[AudioDeviceInfo.TYPE_LINE_ANALOG] = "line-analog"
            m[AudioDeviceInfo.TYPE_LINE_DIGITAL] = "line-digital"
            m[AudioDeviceInfo.TYPE_TELEPHONY] = "telephony"
            m[AudioDeviceInfo.TYPE_TV_TUNER] = "tv-tuner"
            m[AudioDeviceInfo.TYPE_USB_ACCESSORY] = "usb-accessory"
            m[AudioDeviceInfo.TYPE_USB_DEVICE] = "usb-device"
            m[AudioDeviceInfo.TYPE_WIRED_HEADPHONES] = "wired-headphones"
            m[AudioDeviceInfo.TYPE_WIRED_HEADSET] = "wired-headset"
            m[AudioDeviceInfo.TYPE_UNKNOWN] = "unknown"

            if (SDK_INT >= Build.VERSION_CODES.N)
                m[AudioDeviceInfo.TYPE_BUS] = "bus"

            if (SDK_INT >= Build.VERSION_CODES.O)
                m[AudioDeviceInfo.TYPE_USB_HEADSET] = "usb-headset"

            if (SDK_INT >= Build.VERSION_CODES.P)
                m[AudioDeviceInfo.TYPE_HEARING_AID] = "hearing-aid"
        }

        audioOutputMapping = m

        // Without a config no wrapper is created, and every mediaHeartbeatWrapper?. call in the
        // class is skipped.
        if (mediaHeartbeatConfig != null) {
            val heartbeat = HeartbeatDelegate(this)
            val wrapper =
                AdobeHeartbeatWrapper(heartbeat, mediaHeartbeatConfig)
            mediaHeartbeatWrapper = wrapper
        }
    }

    /**
     * Returns the offset of the current period inside the current window in milliseconds, or 0
     * with no player or an empty timeline. getPositionForAnalytics, lastUpdateTime and
     * progressSinceLastUpdate subtract it from the position.
     */
    private fun getPeriodPosition(): Int {
        if (player == null) { return 0 }
        val timeline = player!!.currentTimeline
        val period = Timeline.Period()

        val pos = if (timeline.isEmpty) {
            0L
        } else {
            timeline.getPeriod(player!!.currentPeriodIndex, period).positionInWindowMs
        }

        return pos.toInt()
    }

    /**
     * Returns null unless the looked-up renderer is a MediaCodecAudioRenderer; the result feeds
     * the reflection in getAudioTrack.
     */
    private fun getAudioRenderer(): MediaCodecAudioRenderer? {
        val renderer = player?.getRenderer(player?.getRendererType(C.TRACK_TYPE_AUDIO) ?: -1)
        return if (renderer is MediaCodecAudioRenderer) { renderer } else { null }
    }

    /**
     * Converts the HLS target duration from microseconds to milliseconds, so 6,000,000 µs gives
     * 6000. Any non-HLS manifest, or no manifest, gives 0. segmentDuration reads this value.
     */
    private fun getTargetDuration(): Int {
        val manifest = player?.currentManifest
        return if (manifest is HlsManifest) {
            manifest.mediaPlaylist.targetDurationUs.toInt() / 1000
        } else {
            0
        }
    }

    /**
     * Duration in milliseconds, or -1 when there is no player or the duration is still
     * C.TIME_UNSET; getDuration narrows it to Int.
     */
    fun getMediaDuration(): Long {
        val duration = player?.duration

        return if (duration == null || duration == C.TIME_UNSET) {
            -1
        } else {
            duration
        }
    }

    /**
     * Same -1 convention as getMediaDuration; getCurrentPosition narrows the value to Int.
     */
    fun getMediaPosition(): Long {
        val position = player?.currentPosition

        return if (position == null || position == C.TIME_UNSET) {
            -1
        } else {
            position
        }
    }

    /**
     * Buffered position, with the same -1 convention for no player or an unset time.
     */
    fun getMediaBufferedPosition(): Long {
        val position = player?.bufferedPosition

        return if (position == null || position == C.TIME_UNSET) {
            -1
        } else {
            position
        }
    }

    //  Uses a diff for position that can be sent to analytics. ExoPlayer gives positions from start
    //  of current live period, we need positions from start of current live stream.
    //  If there is only one period it is the same thing
    fun getPositionForAnalytics(): Int {
        // Example: a currentPosition of 125,000 ms and a period offset of 5,000 ms give 120,000.
        return currentPosition - getPeriodPosition()
    }

    /**
     * Returns -1 without a player; otherwise one of the Player.STATE_* values.
     */
    fun getPlaybackState(): Int {
        return player?.playbackState ?: -1 }

    fun isActive(): Boolean {
        // ExoPlayer states run from IDLE (1) to ENDED (4), so this is true only for BUFFERING and
        // READY. The -1 returned without a player fails the first test.
        return getPlaybackState() > 0 && getPlaybackState() != Player.STATE_ENDED && getPlaybackState() != Player.STATE_IDLE
    }

    val playbackSpeed: Float
        get() {
            // Reports 1.0 when no player exists.
            return player?.playbackParameters?.speed ?: 1.0f }

    fun setPlaybackSpeed(speed: Float) {
        // Has no effect before initializePlayer, and the value is not carried over when
        // releasePlayer builds a new player.
        player?.playbackParameters = PlaybackParameters(speed) }

    fun isOnLive(): Boolean {
        // Compares position to duration in tenths of a percent. With a duration of 3,600,000 ms, a
        // position of 3,570,000 ms gives 991 (true) and 3,564,000 ms gives 990 (false), so only
        // the last 1 % counts as live.
        return currentPosition * 1000L / duration > 990L
    }

    val availableVideoQualities: List<List<Track>>
        get() {
            // Groups tracks by group index, size, bitrate and frame rate, so tracks that differ
            // only in other format fields share one key, such as "0_1280_720_2500000_25.0".
            // TrackUtil removes trick-play tracks first, and tracks without a format are dropped.
            val trackList = Multimap<String, Track>()
            val tracks = TrackUtil.getAvailableVideoTracksWithoutTrickPlay(player)

            tracks.forEach {
                val format = it.format
                if (format != null) {
                    trackList.put("${it.groupIndex}_${format.width}_${format.height}_${format.bitrate}_${format.frameRate}", it)
                }
            }
            return trackList.toList()
        }

    val currentSubtitleTrack: Track?
        get() = TrackUtil.getCurrentTrack(player, C.TRACK_TYPE_TEXT)

    private val currentVideoTrack: Track?
        get() {
            return TrackUtil.getCurrentTrack(player, C.TRACK_TYPE_VIDEO)
        }

    val currentVideoQualityOverride: List<Track>?
        get() {
            val track = currentVideoTrack
            if (track != null) {
                val override = TrackUtil.getCurrentOverride(player, track)
                // An override holding at most one track index means a fixed quality was chosen. A
                // wider override, or none, yields null.
                if (override != null && override.trackIndices.size <= 1) {
                    return listOf(track)
                }
            }
            return null
        }

    /**
     * A null track clears the selection on the current video track through TrackUtil; any other
     * track becomes the selected one.
     */
    private fun setVideoQualityOverride(track: Track?) {
        Timber.v("%s", track)
        if (track == null) {
            TrackUtil.clearSelectedTrack(player, currentVideoTrack)
        } else {
            TrackUtil.setSelectedTrack(player, track)
        }
    }

    /**
     * Reads null unless TrackUtil reports audio preferences on the player. The private setter
     * applies the track and, for a non-null track, reports its analytics labels, which are kept as
     * pending data if no session id exists yet.
     */
    var currentAudioTrack: Track?
        get() {
            return if (TrackUtil.hasAudioPreferences(player)) {
                TrackUtil.getCurrentTrack(player, C.TRACK_TYPE_AUDIO)
            } else {
                null
            }
        }
        private set(track) {
            Timber.v("%s", track)
            TrackUtil.setCurrentAudioTrack(player, track)
            if (track != null) {
                sendAudioTrackAnalyticsEvent(getAudioProgramExtras(track))
            }
        }

    /**
     * Every call rebuilds the player. stop ends the current heartbeat session, releasePlayer saves
     * playWhenReady into shouldAutoPlay, and initializePlayer creates a new ExoPlayer with fresh
     * listeners. If no player results, nothing else is set up.
     */
    fun loadUrl(
        url: String?,
        subtitleList: List<Subtitle>,
        heartBeatMediaObjectSupplier: Supplier<com.adobe.primetime.va.simple.MediaObject?>,
        heartBeatLabels: Map<String, String>?,
        isVideo: Boolean,
        drmData: MediaObject.DRM?
    ) {
        stop()
        releasePlayer()
        initializePlayer()

        if (player == null) {
            Timber.d("Unable to create a player that can play the content")
            return
        }

        // The content type is later inferred from this URI, since no override extension is passed.
        val uri: Uri = Uri.parse(url)
        mMediaSource = addSubtitles(buildMediaSource(uri, null, drmData), subtitleList)
        mediaHeartbeatWrapper?.setMediaObjectAndLabels(heartBeatMediaObjectSupplier, heartBeatLabels, isVideo)
        // playWhenReady is set before prepare, so with auto-play on, playback begins as soon as
        // the source is ready.
        player?.playWhenReady = shouldAutoPlay
        prepare()
    }

    /**
     * Merges the main source with one single-sample SubRip source per subtitle that has a
     * non-empty URI. An empty list returns the source unchanged. A list whose URIs are all empty
     * still yields a merge of the main source alone.
     */
    private fun addSubtitles(mediaSource: MediaSource, subtitleList: List<Subtitle>): MediaSource {
        var mediaSource = mediaSource

        if (subtitleList.isNotEmpty()) {
            val subtitleSourceList: MutableList<MediaSource> =
                ArrayList(subtitleList.size)

            for (subtitle in subtitleList) {
                val stringUri = subtitle.uri
                if (stringUri?.isNotEmpty() == true) {
                    val uri: Uri = Uri.parse(stringUri)

                    // The Format only gathers id, MIME type, flags and language, and its fields
                    // are copied into the subtitle configuration below. Every sideloaded subtitle
                    // is declared as SubRip and auto-selectable.
                    val format: com.google.android.exoplayer2.Format = com.google.android.exoplayer2.Format.Builder()
                        .setId(subtitle.getType())
                        .setSampleMimeType(MimeTypes.APPLICATION_SUBRIP)
                        .setSelectionFlags(C.SELECTION_FLAG_AUTOSELECT)
                        .setLanguage(subtitle.getLang()).build()

                    val subtitleMediaSource: MediaSource = SingleSampleMediaSource
                        .Factory(subDataSourceFactory)
                        .createMediaSource(
                            MediaItem.SubtitleConfiguration.Builder(uri).setId(format.id)
                                .setMimeType(format.sampleMimeType!!)
                                .setLanguage(format.language)
                                .setSelectionFlags(format.selectionFlags)
                                .setRoleFlags(format.roleFlags)
                                .build(),
                            C.TIME_UNSET
                        )
                    subtitleSourceList.add(subtitleMediaSource)
                }
            }

            // Index 0 keeps the main media first among the merged sources, ahead of the subtitle
            // sources in list order.
            subtitleSourceList.add(0, mediaSource)
            val extraSources = subtitleSourceList.toTypedArray()
            mediaSource = MergingMediaSource(*extraSources)
        }
        return mediaSource
    }

    /**
     * Chooses a source factory from the content type and attaches DRM when drmData is given. The
     * type comes from the URI, or from overrideExtension with a dot in front, so "m3u8" is read as
     * HLS. Any type without a branch throws IllegalStateException.
     */
    private fun buildMediaSource(
        uri: Uri,
        overrideExtension: String?,
        drmData: MediaObject.DRM?
    ): MediaSource {
        // Reset first so a non-DASH source never inherits the flag from a previous load.
        mIsDashSource = false

        val type = if (overrideExtension.isNullOrEmpty()) {
            Util.inferContentType(uri)
        } else {
            Util.inferContentType(".$overrideExtension")
        }

        val drmSessionManagerProvider = DefaultDrmSessionManagerProvider()
        var drmConfig: MediaItem.DrmConfiguration? = null
        // The license request factory carries the license headers from drmData. When the scheme
        // string maps to no UUID, the provider still gets this factory, but the media item has no
        // DRM configuration.
        if (drmData != null) {
            val drmFactory = buildDRMLicenseDataSourceFactory()
            drmFactory.setDefaultRequestProperties(drmData.getDrmLicenseHeaders())
            drmSessionManagerProvider.setDrmHttpDataSourceFactory(drmFactory)

            val uuid = Util.getDrmUuid(drmData.drmScheme)

            if (uuid != null) {
                drmConfig = buildDrmConfiguration(uuid, drmData.drmLicenseUrl)
            }
        }

        val mediaItem = getMediaItem(uri, drmConfig)

        return when (type) {
            C.TYPE_DASH -> {
                mIsDashSource = true

                DashMediaSource
                    .Factory(mediaDataSourceFactory)
                    .setDrmSessionManagerProvider(drmSessionManagerProvider)
                    .createMediaSource(mediaItem)
            }
            C.TYPE_SS -> {

                SsMediaSource
                    .Factory(mediaDataSourceFactory)
                    .setDrmSessionManagerProvider(drmSessionManagerProvider)
                    .createMediaSource(mediaItem)
            }
            C.TYPE_HLS -> {

                // Chunkless preparation lets HLS prepare from the playlists alone when they
                // describe the formats, without first loading a segment.
                HlsMediaSource
                    .Factory(mediaDataSourceFactory)
                    .setDrmSessionManagerProvider(drmSessionManagerProvider)
                    .setAllowChunklessPreparation(true)
                    .createMediaSource(mediaItem)
            }
            C.TYPE_OTHER -> {

                ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                    .setDrmSessionManagerProvider(drmSessionManagerProvider)
                    .createMediaSource(mediaItem)
            }
            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Main media, DRM license and subtitle requests each get their own OkHttp data source factory,
     * all on the shared player client.
     */
    private fun buildDataSourceFactory(): DataSource.Factory {
        val client =
            OkHttp3ClientFactory.okHttpClientForPlayer

        return buildOkHttpDataSourceFactory(client)
    }

    private fun buildDRMLicenseDataSourceFactory(): HttpDataSource.Factory {
        return buildOkHttpDataSourceFactory(
            OkHttp3ClientFactory.okHttpClientForPlayer
        )
    }

    private fun buildSubDataSourceFactory(): DataSource.Factory {
        val client =
            OkHttp3ClientFactory.okHttpClientForPlayer

        return buildOkHttpDataSourceFactory(client)
    }

    /**
     * OkHttpClient implements Call.Factory, which OkHttpDataSource.Factory takes, and every
     * factory sends the companion userAgent.
     */
    private fun buildOkHttpDataSourceFactory(client: OkHttpClient?): HttpDataSource.Factory {
        return OkHttpDataSource.Factory(client as Call.Factory)
            .setUserAgent(userAgent)
    }

    /**
     * Finds the program airing at the live playback position, derived from the player position and
     * the period duration. It returns that program only if it is a different object from current,
     * and then reports the analytics labels of the matching ActiveAudio for the current audio
     * track. It returns null when the program is unknown or unchanged.
     */
    private fun checkIfScheduleHasChanged(
        schedule: List<Program>,
        current: Program?,
        currentPosition: Long,
        recPeriodDuration: Long
    ): Program? {
        val currentProgram: Program? =
            ScheduleUtils.getCurrentProgram(
                schedule,
                ScheduleUtils.getCurrentLivePlaybackPosition(
                    currentPosition,
                    recPeriodDuration
                )
            )
        if (currentProgram != null && currentProgram !== current) {
            // Skipped when currentAudioTrack reads null, that is, when TrackUtil reports no audio
            // preferences.
            currentAudioTrack?.apply {
                getActiveAudio(currentProgram, format)?.apply {
                    Timber.d("%s", this)
                    sendAudioTrackAnalyticsEvent(getAnalyticsLabels())
                }
            }
            return currentProgram
        }
        return null
    }

    /**
     * Picks the program's audio entry whose trackKey equals the format label, and falls back to
     * the first entry. Example: label "x" with entries keyed "a" and "b" returns the "a" entry.
     * Returns null for a null format or a program without audio tracks.
     */
    private fun getActiveAudio(
        currentProgram: Program,
        format: Format?
    ): ActiveAudio? {
        val hasAudioTracks: Boolean = currentProgram.audioTracks?.isNotEmpty() == true
        if (format != null && hasAudioTracks) {
            currentProgram.audioTracks?.apply {
                for (activeAudio in this) {
                    if (TextUtils.equals(activeAudio.trackKey, format.label)) {
                        return activeAudio
                    }
                }
                return this[0]
            }
        }
        return null
    }

    /**
     * Points text-to-speech at the language of the selected subtitle track; runs after each tracks
     * change.
     */
    private fun setTtsTrackToCurrent() {
        mTtsWrapper.setToTrackLanguage(currentSubtitleTrack)
    }

    /**
     * Opens the heartbeat session once per prepared source. player_context is a query string built
     * from the current analytics context plus etype (autoplay or user) and, when the routed device
     * has a product name, an output field. Any pending audio track labels and a fresh yle_vsid are
     * added.
     */
    private fun trackSessionStartIfNeeded() {
        if (!mSessionStartCalled && null != mediaHeartbeatWrapper) {
            val audioTrack = getAudioTrack(getAudioRenderer())

            // The AudioTrack comes from reflection and getRoutedDevice needs API 23, so either can
            // leave the device null.
            val routedDevice: AudioDeviceInfo? =
                if (audioTrack != null && SDK_INT >= Build.VERSION_CODES.M) {
                    audioTrack.routedDevice
                } else {
                    null
                }

            // Unmapped device types fall back to "undefined-" plus the number, so type 99 gives
            // "undefined-99".
            val deviceType: String? = routedDevice?.let {
                audioOutputMapping.get(it.type)
                    ?: "undefined-${it.type}"
            }
            val address: String? = routedDevice?.productName?.toString()
            if (routedDevice != null) {
                Timber.d("audioTrack output: %s, %s", deviceType, address)
            }
            val contextAutoPlay: Boolean = Utils.analyticsHelperProvider.get().playerContextAutoPlay
            val type = if (contextAutoPlay) "autoplay" else "user"

            Timber.d("trackSessionStart type: %s", type)

            val analyticsObject: Analytics.AnalyticsObject? =
                Utils.analyticsHelperProvider.get().currentPlayerAnalyticsContext
            // toMutableMap makes a copy, so adding etype and output never changes the stored
            // analytics context.
            val yle: MutableMap<String, String> =
                analyticsObject?.yle?.toMutableMap() ?: mutableMapOf()
            Timber.d("trackSessionStart playerContext: %s", yle.toString())
            yle["etype"] = type

            if (null != address) {
                val outputType: String? = when {
                    CarUtils.isInCarUIMode(Utils.appContext) -> "auto"
                    else -> null
                }
                // Null parts are dropped before joining. In car UI, device type "bluetooth-a2dp"
                // with product name P gives "auto-bluetooth-a2dp-P"; outside car mode it gives
                // "bluetooth-a2dp-P".
                yle["output"] = listOfNotNull(outputType, deviceType, address).joinToString("-")
            }

            val playerContextStringList = mutableListOf<String>()

            // Entries become key=value pairs joined by &, so {a=1, etype=user} gives
            // "a=1&etype=user".
            yle.forEach { (key, value) ->
                playerContextStringList.add("$key=$value")
            }
            val data = mutableMapOf<String, String>(
                Pair(
                    "player_context",
                    playerContextStringList.joinToString("&")
                )
            )

            // Labels from audio track changes reported before the session id existed go into the
            // start data.
            mPendingAudioTrackAnalyticsData?.apply {
                data.putAll(this)
            }
            // Once this id is set, sendAudioTrackAnalyticsEvent sends at once instead of keeping
            // data pending.
            mYleVsid = UUID.randomUUID().toString()
            data["yle_vsid"] = mYleVsid!!
            mediaHeartbeatWrapper?.trackSessionStart(data)

            // Clearing the flag and the context means a later session started without new context
            // is typed as user, with no context entries.
            Utils.analyticsHelperProvider.get().playerContextAutoPlay = false
            Utils.analyticsHelperProvider.get().currentPlayerAnalyticsContext = null

            mSessionStartCalled = true
        }
    }

    /**
     * Does nothing without a player or a source. It sets and prepares the stored source, sends the
     * dash and portability events when they apply, ends the previous heartbeat session if it is
     * still open, and rearms both session flags. onPlayerError also calls it to reload a live
     * stream.
     */
    fun prepare() {
        if (player == null || mMediaSource == null) {
            return
        }

        player?.apply {
            setMediaSource(mMediaSource as MediaSource)
            prepare()
        }

        if (mIsDashSource) {
            Utils.analyticsHelperProvider.get().sendRequiredEvent("dash-session-started")
        }

        val portabilityEffective = Utils.isInPortabilityRegionAndNotInFinland && Utils.isResidenceInFinland
        if (portabilityEffective) {
            Utils.analyticsHelperProvider.get().sendRequiredEvent("portability")
        }

        // Must run before the flags below are reset. trackSessionEnd acts only while
        // mSessionEndCalled is false, so resetting first would end a session that was already
        // closed.
        if (mediaHeartbeatWrapper != null) {
            trackSessionEnd()
        }

        mSessionEndCalled = false
        mSessionStartCalled = false
    }

    /**
     * Ends the heartbeat session at most once per start and always drops the session id, so later
     * audio track events become pending again.
     */
    private fun trackSessionEnd() {
        mediaHeartbeatWrapper?.apply {
            if (!mSessionEndCalled) {
                trackSessionEnd()
                mSessionEndCalled = true
            }
        }

        mYleVsid = null
    }

    /**
     * Returns early while a player exists. Otherwise it builds a track selector with the adaptive
     * factory, the custom load control and default renderers, and registers this class, an event
     * logger and the analytics listener. It also starts TTS when enabled and starts preference
     * tracking.
     */
    private fun initializePlayer() {
        Timber.d("initializePlayer")
        if (player != null) {
            Timber.w("Player already initialized, reusing")
            return
        }

        val context = Utils.appContext

        trackSelector = DefaultTrackSelector(context, ADAPTIVE_FACTORY)
        loadControl = CustomLoadControl()

        val renderersFactory: RenderersFactory = DefaultRenderersFactory(context)

        // Create the player
        player = ExoPlayer.Builder(context, renderersFactory)
            .setLoadControl(loadControl!!)
            .setTrackSelector(trackSelector!!).build()

        player?.addListener(this)

        if (Utils.isTTSEnabled) {
            mTtsWrapper.init(context)
        }

        eventLogger = EventLogger(trackSelector)
        player?.addAnalyticsListener(eventLogger!!)

        analyticsListener = MyAnalyticsListener(this)
        player?.addAnalyticsListener(analyticsListener!!)

        startTrackingPreferences()
    }

    /**
     * Reads the renderer's private audioSink field, and a DefaultAudioSink's audioTrack field, by
     * reflection. Missing or inaccessible fields are logged and give null, as does a sink of
     * another type.
     */
    private fun getAudioTrack(renderer: MediaCodecAudioRenderer?): AudioTrack? {
        var track: AudioTrack? = null
        try {
            // try to get AudioTrack from DefaultAudioSink through reflection
            val rendererSinkField = MediaCodecAudioRenderer::class.java.getDeclaredField("audioSink")
            rendererSinkField.isAccessible = true

            val rendererSink: DefaultAudioSink? = rendererSinkField.get(renderer) as? DefaultAudioSink

            if (rendererSink != null) {
                val rendererTrackField = DefaultAudioSink::class.java.getDeclaredField("audioTrack")
                rendererTrackField.isAccessible = true
                track = rendererTrackField.get(rendererSink) as AudioTrack
            }
        } catch (e: NoSuchFieldException) {
            Timber.w("Unable to get AudioTrack from renderer")
        } catch (e: IllegalAccessException) {
            Timber.w("Unable to get AudioTrack from renderer")
        }
        return track
    }

    private fun getMediaItem(uri: Uri, drmConfig: MediaItem.DrmConfiguration?): MediaItem {
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setDrmConfiguration(drmConfig)
            .build()

        return mediaItem
    }

    private fun buildDrmConfiguration(
        uuid: UUID,
        drmLicenseUri: String?
    ): MediaItem.DrmConfiguration {
        // Single-session DRM configuration for the scheme UUID; a null license URI is passed on as
        // is.
        return MediaItem.DrmConfiguration.Builder(uuid)
            .setMultiSession(false)
            .setLicenseUri(drmLicenseUri)
            .build()
    }

    /**
     * Saves playWhenReady for the next loadUrl, detaches all listeners, then releases and nulls
     * the player, selector, load control and logger. TTS shutdown and preference untracking run
     * even when no player exists.
     */
    fun releasePlayer() {
        Timber.d("releasePlayer")
        val player = player
        if (player != null) {
            Timber.d("releasing player")
            shouldAutoPlay = player.playWhenReady
            player.removeListener(this)
            analyticsListener?.apply {
                player.removeAnalyticsListener(this)
            }

            eventLogger?.apply {
                player.removeAnalyticsListener(this)
            }

            player.release()
            this.player = null
            this.trackSelector = null
            this.loadControl = null
            eventLogger = null
        }

        mTtsWrapper.shutDown()
        stopTrackingPreferences()
    }

    /**
     * Returns the first renderer index whose type equals type. It returns -1 without a player,
     * without mapped track info, or when no renderer matches.
     */
    fun getRendererIndex(type: Int): Int {
        if (player == null) {
            return -1
        }
        trackSelector?.apply {
            val mappedTrackInfo = getCurrentMappedTrackInfo()
            if (mappedTrackInfo != null) {
                for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                    if (player!!.getRendererType(rendererIndex) == type) {
                        return rendererIndex
                    }
                }
            }
        }
        return -1
    }

    fun seekToPosition(pos: Long) {
        seekTo(pos.toInt())
    }

    /**
     * Only stores the wish for the next loadUrl. If a player exists at that point, releasePlayer
     * first replaces this value with that player's own flag.
     */
    fun setPlayWhenReady(playWhenReady: Boolean) {
        shouldAutoPlay = playWhenReady
    }

    fun mute(mute: Boolean) {
        player?.apply {
            volume = if (mute) {
                0f
            } else {
                1f
            }
        }
    }

    /**
     * Stops playback and speech and ends the heartbeat session, all only when a player exists.
     */
    fun stop() {
        player?.apply {
            player?.stop()
            mTtsWrapper.stop()
            trackSessionEnd()
        }
    }

    /**
     * Shows a standard track selection dialog for the track type, with an option to disable the
     * track. Adaptive selection is allowed for video, or for audio when the content has no video
     * tracks. Without mapped track info it returns without a dialog.
     */
    fun showTrackSelectionDialog(act: Activity?, type: Int) {
        val typeStr: String = when (type) {
            C.TRACK_TYPE_AUDIO -> "Audio"
            C.TRACK_TYPE_VIDEO -> "Video"
            C.TRACK_TYPE_TEXT -> "Text"
            else -> ""
        }

        trackSelector?.apply {
            val mappedTrackInfo = getCurrentMappedTrackInfo() ?: return
            val rendererIndex = getRendererIndex(type)
            val allowAdaptiveSelections = type == C.TRACK_TYPE_VIDEO ||
                    type == C.TRACK_TYPE_AUDIO &&
                    mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) ==
                    MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS
            val dialog =
                TrackSelectionDialogBuilder(act!!, typeStr, player!!, type)
                    .setShowDisableOption(true).setAllowAdaptiveSelections(allowAdaptiveSelections)
                    .build()
            dialog.show()
        }
    }

    fun getAvailableTracks(type: Int): List<Track> {
        return TrackUtil.getAvailableTracks(player, type)
    }

    val availableAudioTracks: List<Track>
        get() = getAvailableTracks(C.TRACK_TYPE_AUDIO)

    /**
     * Returns the tracks of the preferred subtitle format if there are any, otherwise those of the
     * other format, so a caller gets one format only.
     */
    fun getAvailableSubtitleTracks(preferVtt: Boolean): List<Track> {
        val availableTracks = getAvailableTracks(C.TRACK_TYPE_TEXT)
        val vttSubs = Track.predicateVttSubs(availableTracks)
        val ttmlSubs = Track.predicateSrtSubs(availableTracks)

        return if (preferVtt) {
            if (vttSubs.isNotEmpty()) {
                vttSubs
            } else {
                ttmlSubs
            }
        } else {
            if (ttmlSubs.isNotEmpty()) {
                ttmlSubs
            } else {
                vttSubs
            }
        }
    }

    /**
     * With a schedule, returns the labels of the active audio entry that ScheduleUtils matches to
     * the track in the program now airing, or null if no program or entry is found. Without a
     * schedule it returns the track's own analytics labels. A null track gives null.
     */
    private fun getAudioProgramExtras(track: Track?): Map<String, String>? {
        track?.apply {
            mSchedule?.apply {
                val currentLivePlaybackPosition: Instant? =
                    ScheduleUtils.getCurrentLivePlaybackPosition(currentPosition.toLong(), duration.toLong())
                val currentProgram = ScheduleUtils.getCurrentProgram(
                    this, currentLivePlaybackPosition
                )
                if (null != currentProgram) {
                    val activeAudio = ScheduleUtils.findActiveAudio(track, currentProgram.audioTracks)
                    if (null != activeAudio) {
                        return activeAudio.getAnalyticsLabels()
                    }
                }
            } ?: return getAnalyticsLabels()
        }
        return null
    }

    /**
     * Copies the extras. Without a session id, the copy replaces any earlier pending data.
     * Otherwise it is sent both as a heartbeat timed-metadata event and as the audio_track_changed
     * analytics event tagged with yle_vsid.
     */
    private fun sendAudioTrackAnalyticsEvent(extras: Map<String, String>?) {
        val analyticsData = HashMap<String, String>()

        extras?.apply {
            analyticsData.putAll(this)
        }

        if (TextUtils.isEmpty(mYleVsid)) {
            mPendingAudioTrackAnalyticsData = analyticsData
        } else {
            sendAudioTrackHeartbeatEvent(analyticsData)

            val data = HashMap<String, String>(analyticsData)
            data["yle_vsid"] = mYleVsid!!

            Timber.d("send analytics event %s", data)
            Utils.analyticsHelperProvider.get().sendRequiredEvent("areena.player_state.audio_track_changed", null, data)
        }
    }

    /**
     * Marks the media object as standard content metadata under the timedMetadata key, then adds
     * each extra as its own key.
     */
    private fun sendAudioTrackHeartbeatEvent(extras: Map<String, String>) {
        val mediaObject = com.adobe.primetime.va.simple.MediaObject()
        mediaObject.setValue(MEDIAINFO_KEY_TIMEDMETADATA, "media_standard_content_metadata")
        extras.forEach {
            mediaObject.setValue(it.key, it.value)
        }

        mediaHeartbeatWrapper?.trackEvent(mediaObject)
    }

    /**
     * A null preferred quality from TrackUtil clears any fixed video quality.
     */
    private fun tryToSelectUserPreferredVideoQuality() {
        setVideoQualityOverride(TrackUtil.getUserPreferredVideoQuality(
            player
        ))
    }

    /**
     * Makes three passes of falling strictness: language, type and channel count; then language
     * and type; then language alone. Example: with preference sv, main, 2 channels and tracks
     * sv/main/6 and sv/main/2, the first pass picks the second track; with only sv/main/6, the
     * second pass picks it. No match yields null.
     */
    private fun tryToSelectUserPreferredAudioTrack() {
        val preferredAudioLang: String? = Utils.userPreferredAudioLanguage
        val preferredAudioType: String? = Utils.userPreferredAudioType
        val preferredAudioChannels: Int? = Utils.userPreferredAudioChannelCount
        var selectedTrack: Track? = null
        val currentAudioTrack: Track? = currentAudioTrack
        // With neither a language nor a channel preference, any active audio choice is cleared and
        // no search runs.
        if (preferredAudioLang.isNullOrEmpty() && preferredAudioChannels == null) {
            if (currentAudioTrack != null) {
                this.currentAudioTrack = null
            }
            return
        }
        val availableAudioTracks: List<Track> = availableAudioTracks
        for (track in availableAudioTracks) {
            if (track.format != null &&
                preferredAudioLang == track.format!!.language &&
                preferredAudioType == track.trackType &&
                preferredAudioChannels != null &&
                preferredAudioChannels == track.format!!.channelCount
            ) {
                selectedTrack = track
                break
            }
        }
        if (selectedTrack == null) {
            for (track in availableAudioTracks) {
                if (track.format != null &&
                    preferredAudioLang == track.format!!.language && preferredAudioType == track.trackType
                ) {
                    selectedTrack = track
                    break
                }
            }
            if (selectedTrack == null) {
                for (track in availableAudioTracks) {
                    if (track.format != null && preferredAudioLang == track.format!!.language) {
                        selectedTrack = track
                        break
                    }
                }
            }
        }
        // Assigning only on change avoids reapplying the same track and sending a duplicate
        // analytics event.
        if (currentAudioTrack != selectedTrack) {
            this.currentAudioTrack = selectedTrack
        }
    }

    /**
     * Clears subtitles when neither language nor type is set. Otherwise it picks the first track,
     * in the format order of getAvailableSubtitleTracks, whose language matches exactly and whose
     * type matches ignoring case. When none matches, null goes to TrackUtil.
     */
    private fun tryToSelectUserPreferredSubtitleTrack() {
        val preferredSubLang: String? = Utils.userPreferredSubtitleLang
        val preferredSubType: String? = Utils.userPreferredSubtitleType
        var preferredSubTrack: Track? = null
        val currentTrack = currentSubtitleTrack

        if (preferredSubLang.isNullOrEmpty() && preferredSubType.isNullOrEmpty()) {
            if (currentTrack != null) {
                Timber.v("none")
                TrackUtil.setSelectedSubtitleTrack(player, -1, -1)
            }
            return
        }

        for (track in getAvailableSubtitleTracks(Utils.isVttPreferred)) {
            if (track.format != null) {
                if (preferredSubLang.equals(track.format!!.language) && preferredSubType != null && preferredSubType.equals(
                        track.format!!.type, ignoreCase = true)
                ) {
                    preferredSubTrack = track
                    break
                }
            }
        }
        // The comparison is by identity, so an equal but distinct Track object is applied again.
        if (preferredSubTrack !== currentTrack) {
            Timber.v("%s", preferredSubTrack)
            TrackUtil.setSelectedSubtitleTrack(player, preferredSubTrack)
        }
    }

    /**
     * Runs on the main thread, fed by the throttled subject.
     */
    private fun updateTrackSelections(changedTrackType: Int) {
        Timber.v("%d", changedTrackType)
        try {
            when (changedTrackType) {
                // -1: re-apply all track preferences
                -1 -> {
                    tryToSelectUserPreferredVideoQuality()
                    tryToSelectUserPreferredAudioTrack()
                    tryToSelectUserPreferredSubtitleTrack()
                }
                C.TRACK_TYPE_AUDIO -> {
                    tryToSelectUserPreferredAudioTrack()
                }
                C.TRACK_TYPE_VIDEO -> {
                    tryToSelectUserPreferredVideoQuality()
                }
                C.TRACK_TYPE_TEXT -> {
                    tryToSelectUserPreferredSubtitleTrack()
                }
            }
        } catch (e: Exception) {
            // Caught here so an exception stays out of the Rx chain, where it would reach onError
            // and end the subscription.
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Runs once per player: the subListener check skips setup while a listener is registered.
     * Changed preference keys map to track types, and null or unknown keys are ignored.
     */
    private fun startTrackingPreferences() {
        Timber.v("in")
        if (subListener == null) {
            this.mTrackPublishSubject = PublishSubject.create()
            // throttleFirst passes the first event of each track type in each 2 second window and
            // drops later events of the same type. An audio change followed within 2 s by a
            // subtitle change therefore applies both preferences. The -1 from onTracksInfoChanged
            // has its own window.
            mTrackPublishSubject?.groupBy { it }
                ?.flatMap { group -> group.throttleFirst(2, TimeUnit.SECONDS) }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { trackType -> updateTrackSelections(trackType) },
                    { e ->
                        Timber.e(e)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    })
            subListener =
                SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences: SharedPreferences?, key: String? ->
                    Timber.d("key: %s", key)
                    if (key != null) {
                        when (key) {
                            "pref_audio_ch", "pref_audio_lang", "pref_audio_type" -> {
                                mTrackPublishSubject?.onNext(C.TRACK_TYPE_AUDIO)
                            }
                            "pref_sub_lang", "pref_sub_type" -> {
                                mTrackPublishSubject?.onNext(C.TRACK_TYPE_TEXT)
                            }
                            "pref_vid_height", "pref_vid_bitrate" -> {
                                mTrackPublishSubject?.onNext(C.TRACK_TYPE_VIDEO)
                            }
                        }
                    }
                }
            Utils.sharedPreferences.get().registerOnSharedPreferenceChangeListener(
                subListener)
        }
    }

    /**
     * Unregisters the preference listener and drops the subject, so later onTracksChanged calls
     * push nothing and startTrackingPreferences can run again.
     */
    private fun stopTrackingPreferences() {
        Timber.v("in")
        if (null != subListener) {
            mTrackPublishSubject!!.unsubscribeOn(AndroidSchedulers.mainThread())
            mTrackPublishSubject = null
            Utils.sharedPreferences.get()
                .unregisterOnSharedPreferenceChangeListener(subListener)
            subListener = null
        }
    }

    /**
     * Turns on the schedule lookups in onTimelineChanged and getAudioProgramExtras; null turns
     * them off.
     */
    fun setSchedule(schedule: List<Program>?) {
        mSchedule = schedule
    }

    /**
     * Resets the wall-clock estimate on a playlist change, notifies the listener and, when there
     * is a schedule, re-checks which program is airing. Position and duration are read now. The
     * check runs later on the main thread, keeps mProgram when it returns null, and ignores
     * errors.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        if (reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED) {
            mInitialTime = null
            mLastUpdateTime = null
        }

        listenerRef.get()?.onTimeLineChanged()

        val schedule = mSchedule
        schedule?.apply {
            val position = currentPosition
            val duration = duration

            Single
                .fromCallable {
                    checkIfScheduleHasChanged(
                        this,
                        mProgram,
                        position.toLong(),
                        duration.toLong()
                    ) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ program -> program?.apply { mProgram = this } }) { }
        }
    }

    /**
     * Pushes -1 so all three preferences are re-applied, throttled in its own window.
     */
    override fun onTracksChanged(tracksInfo: Tracks) {
        Timber.v("%s", tracksInfo)
        mTrackPublishSubject?.onNext(-1)

        listenerRef.get()?.onTracksInfoChanged(tracksInfo)

        setTtsTrackToCurrent()
    }

    /**
     * At the end of the media, the heartbeat gets a complete call before the session end call.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            mediaHeartbeatWrapper?.trackComplete()
            trackSessionEnd()
        }

        listenerRef.get()?.onPlaybackStateChanged(playbackState)
    }

    /**
     * Only user-requested changes after the session started are reported as play or pause. The
     * play or pause that opens a session comes from MyAnalyticsListener.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (mSessionStartCalled && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
            if (playWhenReady) {
                mediaHeartbeatWrapper?.trackPlay()
            } else {
                mediaHeartbeatWrapper?.trackPause()
            }
        }

        listenerRef.get()?.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    /**
     * An empty cue list resets mLastCue, so text shown again after a gap is spoken again. Example:
     * ["Hi"], ["Hi"], [], ["Hi"] speaks "Hi" twice.
     */
    override fun onCues(cues: List<Cue>) {
        if (cues.isEmpty()) {
            mLastCue = null
        } else {
            for (cue in cues) {
                if (cue.text != null) {
                    if (cue.text.toString() != mLastCue) {
                        mTtsWrapper.speak(cue.text.toString())
                    }
                }
                if (cue.text != null) {
                    mLastCue = cue.text.toString()
                }
            }
        }
    }

    /**
     * A source error caused by falling behind the live window re-prepares the stored source and is
     * not forwarded. Any other error clears playWhenReady and goes to the listener.
     */
    override fun onPlayerError(e: PlaybackException) {
        Timber.e("An error occurred: $e")
        if (e is ExoPlaybackException && isBehindLiveWindow(e)) {
            // playback fell behind the live window, reload the live media
            prepare()
            return
        }

        player?.playWhenReady = false
        listenerRef.get()?.onPlayerError(e)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // Only seeks reset the estimate; other discontinuities keep it.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            mInitialTime = null//reset current date
        }
    }

    override val segmentDuration: Int get() {
        return getTargetDuration()
    }

    /**
     * Estimates the wall-clock time of the stream position on first read, as now minus duration
     * plus position, and stores the baseline position alongside. Example: a duration of 3,600,000
     * ms and a position of 3,540,000 ms give now minus 60 s. Later reads return the same time
     * until a seek or playlist change clears it; the result stays null while duration is not
     * positive.
     */
    override val lastUpdateTime: DateTime? get() {
        if (mInitialTime == null && duration > 0) {
            mInitialTime = Utils.currentTime.minus(duration.toLong()).plus(
                currentPosition.toLong())
            mLastPosition = currentPosition - getPeriodPosition()
            mLastUpdateTime = mInitialTime
        }
        return mLastUpdateTime
    }

    /**
     * Milliseconds played since the baseline set in lastUpdateTime; if no baseline is set, the raw
     * current position becomes one. Example: a baseline of 120,000 and an offset-adjusted position
     * of 150,000 give 30,000.
     */
    override val progressSinceLastUpdate: Int get() {
        if (mLastPosition == null) {
            mLastPosition = currentPosition
        }
        val pos = (currentPosition - getPeriodPosition())

        return pos - mLastPosition!!
    }

    /**
     * With no player both parts are -1, giving 0.
     */
    override val timeRemaining: Long get() {
        return (duration - currentPosition).toLong()
    }

    override fun start() {
        player?.playWhenReady = true
    }

    override fun pause() {
        player?.playWhenReady = false
    }

    override fun getDuration(): Int {
        return getMediaDuration().toInt()
    }

    override fun getCurrentPosition(): Int {
        return getMediaPosition().toInt()
    }

    override fun seekTo(pos: Int) {
        player?.seekTo(pos.toLong())
    }

    /**
     * Reports playWhenReady, so it stays true while buffering.
     */
    override fun isPlaying(): Boolean {
        return null != player && player!!.playWhenReady
    }

    /**
     * Returns 0 without a player.
     */
    override fun getBufferPercentage(): Int {
        return player?.bufferedPercentage ?: 0
    }

    override fun getAudioSessionId(): Int {
        return player?.audioSessionId ?: 0
    }

    /**
     * Pause and both seek directions are always offered, for live and on-demand content alike.
     */
    override fun canPause(): Boolean {
        return true
    }

    override fun canSeekBackward(): Boolean {
        return true
    }

    override fun canSeekForward(): Boolean {
        return true
    }

    override fun onPlayerCommandEvent(event: PlayerCommandEvent, current: ICommonMediaInfo?) {
        //ignore
    }

    /**
     * Receives callbacks forwarded from the player; onTracksInfoChanged has an empty default, so
     * implementers may leave it out.
     */
    interface Listener {
        fun onTimeLineChanged()
        fun onTracksInfoChanged(tracksInfo: Tracks) {}

        fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int)
        fun onPlayerError(e: PlaybackException)

        fun onPlaybackStateChanged(playbackState: Int)
    }

    /**
     * Holds the player wrapper weakly so the analytics listener does not keep it alive. On the
     * first audio position advance of a prepared source, it opens the heartbeat session and at
     * once reports play or pause to match playWhenReady.
     */
    private class MyAnalyticsListener(exo: ExoPlayerV2) : AnalyticsListener {
        val exo: WeakReference<ExoPlayerV2>
        override fun onAudioPositionAdvancing(eventTime: AnalyticsListener.EventTime, playoutStartSystemTimeMs: Long) {
            exo.get()?.apply {
                mediaHeartbeatWrapper?.apply {
                    if (!mSessionStartCalled) {
                        trackSessionStartIfNeeded()
                        player?.apply {
                            if (playWhenReady) {
                                trackPlay()
                            } else {
                                trackPause()
                            }
                        }
                    }
                }
            }
        }

        init {
            this.exo = WeakReference<ExoPlayerV2>(exo)
        }
    }

    companion object {
        /**
         * Built once from the app context and sent on every media, subtitle and license request.
         */
        private val userAgent =
            Util.getUserAgent(Utils.appContext, "ExoVideoPlayer")
        private val ADAPTIVE_FACTORY = AdaptiveTrackSelection.Factory()
        private const val MEDIAINFO_KEY_TIMEDMETADATA = "timedMetadata"
        /**
         * True only for source errors whose cause chain contains a BehindLiveWindowException at
         * any depth, such as an IOException wrapping one.
         */
        private fun isBehindLiveWindow(e: ExoPlaybackException): Boolean {
            if (e.type != ExoPlaybackException.TYPE_SOURCE) {
                return false
            }
            var cause: Throwable? = e.sourceException
            while (cause != null) {
                if (cause is BehindLiveWindowException) {
                    return true
                }
                cause = cause.cause
            }
            return false
        }
    }
}
