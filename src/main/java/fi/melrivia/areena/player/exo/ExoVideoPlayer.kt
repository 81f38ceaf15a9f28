/*
 * Wraps a media3 ExoPlayer so that it serves both as an Android MediaController.MediaPlayerControl
 * and as its own Player.Listener. initializePlayer builds the player, the DRM setup, the main
 * media source and any side-loaded subtitle sources, and releasePlayer tears them down again.
 * Player callbacks go to a weakly held PlayerListener, while play, pause, seek, completion and
 * session start and end go to an optional MediaTrackingManager through its executor. A tracking
 * session is marked open but not started in preparePlayer, is started by the nested
 * SessionAnalyticsListener on the first onAudioPositionAdvancing, and is closed by
 * endTrackingSession on stop, end of playback or the next prepare. Audio, subtitle and video
 * tracks are picked from shared preferences and written back as track selection parameters, and
 * cue text can be read aloud through the TextToSpeech held in ttsHelperInstance.
 */
package fi.melrivia.areena.player.exo

import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioTrack
import android.net.Uri
import android.os.Build
import android.speech.tts.TextToSpeech
import fi.melrivia.areena.util.ScheduleUtils
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.extractor.DefaultExtractorsFactory
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.edge.identity.Identity
import com.google.common.base.Supplier
import com.google.common.collect.ImmutableList
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.event.player.command.PlayerCommandEvent
import fi.melrivia.areena.model.MediaObject
import fi.melrivia.areena.model.Program
import fi.melrivia.areena.model.Subtitle
import fi.melrivia.areena.player.CaptionStyleManager
import android.widget.MediaController
import fi.melrivia.areena.util.AndroidAutoConnectionChecker
import fi.melrivia.areena.util.HttpClientProvider
import fi.melrivia.areena.util.MediaTrackingManager
import fi.melrivia.areena.util.Utils
import org.joda.time.DateTime
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Util
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.IllformedLocaleException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The listener is held only weakly, so callbacks stop once it is collected. useMediaTracking
 * decides whether analyticsTracker exists at all, and carConnectionManager is only read when the
 * session start labels are built.
 */
class ExoVideoPlayer(
  listener: PlayerListener,
  val carConnectionManager: AndroidAutoConnectionChecker?,
  analyticsHelper: AnalyticsHelper,
  useMediaTracking: Boolean,
) : Player.Listener, MediaController.MediaPlayerControl {

  companion object {
    @JvmField
    val USER_AGENT: String

    @JvmField
    val TRACK_SELECTION_FACTORY = AdaptiveTrackSelection.Factory()

    /**
     * Runs once when the class loads, so every instance shares one USER_AGENT. If the package
     * lookup throws NameNotFoundException, the "?" default stays in the string.
     */
    init {
      val context = Utils.appContext
      var versionName: String? = "?"
      try {
        val packageName = context.packageName
        versionName = context.packageManager.getPackageInfo(packageName, 0).versionName
      } catch (e: PackageManager.NameNotFoundException) {
      }
      // The agent is made of the app's version name, the Android release and a fixed media library
      // tag. The media, subtitle and license data source factories all send it.
      USER_AGENT = "ExoVideoPlayer/$versionName (Linux;Android ${Build.VERSION.RELEASE}) AndroidXMedia3/1.1.1"
    }
  }

  /**
   * Baseline for getCurrentTime. It is captured lazily on the first call there, and
   * getCurrentDateTime captures it again whenever it recomputes playbackStartTime.
   */
  var startOffset: Int? = null
  /**
   * Cleared on a playlist timeline change and on every seek, so that the next getCurrentDateTime
   * call works it out again from the clock.
   */
  var playbackStartTime: DateTime? = null
  /**
   * False from preparePlayer until SessionAnalyticsListener has started the session. While it is
   * false, onPlayWhenReadyChanged does not report play or pause.
   */
  var trackingStarted = false
  var analyticsListener: SessionAnalyticsListener? = null
  /**
   * Set to a fresh UUID at session start and cleared by endTrackingSession. While it is null or
   * empty, audio track events are held in pendingLabels instead of being sent.
   */
  var sessionId: String? = null
  /**
   * Labels from an audio track change made before a session existed. They are merged into the next
   * session start labels.
   */
  var pendingLabels: HashMap<String, String>? = null
  var programs: List<Program>? = null
  var currentProgram: Program? = null
  /**
   * Receives -1 on every track change. Its one-second debounced subscription runs
   * PlaybackCommandHandler. It exists only while prefsListener is registered.
   */
  var positionSubject: rx.subjects.PublishSubject<Int>? = null
  var prefsListener: PreferenceChangeListener? = null
  var lastSpokenText: String? = null
  /**
   * Holds the EventLogger added as an analytics listener, so that releasePlayer can remove it
   * again.
   */
  var bandwidthMeter: EventLogger? = null
  var trackSelector: DefaultTrackSelector? = null
  /**
   * Handed to the player builder as its LoadControl.
   */
  var renderersFactory: ExoPlaybackConfig? = null
  var player: ExoPlayer? = null
  var mediaSource: MediaSource? = null
  /**
   * Set while the source is built in initializePlayer, and read by preparePlayer to decide whether
   * "dash-session-started" is sent.
   */
  var isDashStream = false
  /**
   * The value getCurrentDateTime returns. It changes only when playbackStartTime is computed
   * again, so between seeks and timeline changes the same instant is returned.
   */
  var lastPlaybackTime: DateTime? = null

  val captionStyleManager = CaptionStyleManager()
  /**
   * A weak reference, so this player never keeps the UI listener alive. Every forward is skipped
   * once it is gone.
   */
  val listenerRef: WeakReference<PlayerListener> = WeakReference(listener)
  /**
   * The media and subtitle factories are separate but share one HTTP client and user agent.
   */
  val dataSourceFactory = OkHttpDataSource.Factory(HttpClientProvider.getSharedClient()).apply { setUserAgent(USER_AGENT) }
  val subtitleDataSourceFactory = OkHttpDataSource.Factory(HttpClientProvider.getSharedClient()).apply { setUserAgent(USER_AGENT) }
  /**
   * Copied from the old player in releasePlayer and applied to the new one in initializePlayer.
   * The true default means the first media starts by itself.
   */
  var playWhenReady = true
  /**
   * True means no session is open. endTrackingSession checks it so trackSessionEnd is queued at
   * most once per prepared media. It starts true because nothing has been prepared yet.
   */
  var sessionEnded = true
  val ttsHelperInstance = TtsHelper()

  /**
   * Maps AudioDeviceInfo types to the output labels used in the session's "output" context. The
   * map is empty below API 23, and newer types are added only on the API levels that define them.
   * Types missing from the map become "undefined-<type>" in onAudioPositionAdvancing.
   */
  val audioDeviceNames = LinkedHashMap<Int, String>().apply {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      put(AudioDeviceInfo.TYPE_AUX_LINE, "aux")
      put(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, "bluetooth-a2dp")
      put(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, "bluetooth-sco")
      put(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, "earpiece")
      put(AudioDeviceInfo.TYPE_BUILTIN_MIC, "mic")
      put(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, "speaker")
      put(AudioDeviceInfo.TYPE_DOCK, "dock")
      put(AudioDeviceInfo.TYPE_FM, "fm")
      put(AudioDeviceInfo.TYPE_FM_TUNER, "fm-tuner")
      put(AudioDeviceInfo.TYPE_HDMI, "hdmi")
      put(AudioDeviceInfo.TYPE_HDMI_ARC, "hdmi-arc")
      put(AudioDeviceInfo.TYPE_IP, "ip")
      put(AudioDeviceInfo.TYPE_LINE_ANALOG, "line-analog")
      put(AudioDeviceInfo.TYPE_LINE_DIGITAL, "line-digital")
      put(AudioDeviceInfo.TYPE_TELEPHONY, "telephony")
      put(AudioDeviceInfo.TYPE_TV_TUNER, "tv-tuner")
      put(AudioDeviceInfo.TYPE_USB_ACCESSORY, "usb-accessory")
      put(AudioDeviceInfo.TYPE_USB_DEVICE, "usb-device")
      put(AudioDeviceInfo.TYPE_WIRED_HEADPHONES, "wired-headphones")
      put(AudioDeviceInfo.TYPE_WIRED_HEADSET, "wired-headset")
      put(AudioDeviceInfo.TYPE_UNKNOWN, "unknown")

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) //Android 24
      {
        put(AudioDeviceInfo.TYPE_BUS, "bus")
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) //Android 26
      {
        put(AudioDeviceInfo.TYPE_USB_HEADSET, "usb-headset")
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) //Android 28
      {
        put(AudioDeviceInfo.TYPE_HEARING_AID, "hearing-aid")
      }
    }
  }

  var analyticsTracker: MediaTrackingManager? = null

  /**
   * The tracker gets lambdas rather than values, so each call reads the position and window start
   * of whatever player is current at that moment.
   */
  init {
    if (useMediaTracking) {
      analyticsTracker = MediaTrackingManager(
        analyticsHelper,
        { getCurrentPosition() },
        { currentWindowStartPosition() })
    }
  }

  override fun onVideoSizeChanged(videoSize: VideoSize) {
  }

  /**
   * Duration minus position, in milliseconds. For example, 60000 and 15000 give 45000. With no
   * player both sides are -1, which gives 0.
   */
  fun getTimeLeft(): Long {
    return (getDurationMs().toInt() - getCurrentPosition()).toLong()
  }

  override fun onPlaybackSuppressionReasonChanged(position: Int) {
  }

  /**
   * Returns the position within the window, relative to the position seen at the first call. For
   * example, a first call at position 50000 with window start 20000 stores 30000 and returns 0. A
   * later call at 55000 with the same window start returns 5000.
   */
  fun getCurrentTime(): Int {
    if (startOffset == null) {
      startOffset = getCurrentPosition() - currentWindowStartPosition()
    }
    val position = getCurrentPosition() - currentWindowStartPosition()
    return position - startOffset!!
  }

  override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
  }

  /**
   * A playlist change drops both date anchors so getCurrentDateTime starts over. The program
   * lookup receives the position and duration as they are at this callback.
   */
  override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    if (reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED) {
      playbackStartTime = null
      lastPlaybackTime = null
    }

    listenerRef.get()?.onTimelineChanged()
    val programs = programs
    if (programs != null) {
      val position = getCurrentPosition()
      val duration = getDurationMs().toInt()
      // Both schedulers are the main thread, so ProgramAudioLoader runs there as well. A null
      // result or an error, which the empty handler swallows, leaves currentProgram unchanged.
      rx.Single.fromCallable(ProgramAudioLoader(this, programs, position, duration))
        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe({ program: Program? ->
          if (program != null) {
            currentProgram = program
          }
        }, {})
    }
  }

  override fun onIsPlayingChanged(isPlaying: Boolean) {
  }

  override fun onPlayerErrorChanged(error: PlaybackException?) {
  }

  override fun onVolumeChanged(volume: Float) {
  }

  override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
  }

  /**
   * Anchors wall-clock time to the stream once the duration is known. For example, with duration
   * 3600000 and position 3000000, the stored instant is now minus 600000 ms. It returns null while
   * the duration is -1 or 0 and nothing has been stored yet.
   */
  fun getCurrentDateTime(): DateTime? {
    if (playbackStartTime == null && getDurationMs().toInt() > 0) {
      playbackStartTime = Utils.currentTime
        .minusMillis(getDurationMs().toInt())
        .plusMillis(getCurrentPosition())
      startOffset = getCurrentPosition() - currentWindowStartPosition()
      lastPlaybackTime = playbackStartTime
    }
    return lastPlaybackTime
  }

  override fun onAvailableCommandsChanged(commands: Player.Commands) {
  }

  override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
  }

  fun onMediaInfoChanged(command: PlayerCommandEvent, info: ICommonMediaInfo?) {
  }

  /** Subtitle tracks of the preferred format, falling back to the other format. */
  fun getTextTracks(preferVtt: Boolean): ArrayList<AudioTrackInfo> {
    val tracks = getTracks(C.TRACK_TYPE_TEXT)
    val vttTracks = tracks.filterTo(ArrayList()) { it.format?.sampleMimeType == "text/vtt" }
    val srtTracks = tracks.filterTo(ArrayList()) { it.format?.sampleMimeType == "application/x-subrip" }
    // With preferVtt true, SubRip tracks are returned only when no WebVTT track exists. With
    // false, SubRip is returned whenever any exist. Example: preferVtt false, 0 SubRip and 2
    // WebVTT gives the 2 WebVTT tracks. Text tracks of any other MIME type are never returned.
    return if (if (preferVtt) vttTracks.isEmpty() else srtTracks.isNotEmpty()) srtTracks else vttTracks
  }

  fun getTracks(trackType: Int): ArrayList<AudioTrackInfo> {
    val exoPlayer = player
    val list = ArrayList<AudioTrackInfo>()
    // Only supported tracks are listed. groupIndex is the position in the player's group
    // list, which the selection code uses later. With no player, the list is empty.
    exoPlayer?.currentTracks?.groups?.forEachIndexed { groupIndex, group ->
      val trackGroup = group.mediaTrackGroup
      if (trackGroup.type == trackType) {
        for (trackIndex in 0 until trackGroup.length) {
          if (group.isTrackSupported(trackIndex)) {
            list.add(AudioTrackInfo(groupIndex, trackIndex, trackGroup.getFormat(trackIndex)))
          }
        }
      }
    }
    return list
  }

  /**
   * Only gives a track once a preferred audio language is set, as selectAudioTrack does. After
   * selectAudioTrack(null) it returns null even though some track is playing, and
   * autoSelectAudioTrack depends on that when it compares.
   */
  fun getSelectedAudioTrack(): AudioTrackInfo? {
    val preferredLanguages = player?.trackSelectionParameters?.preferredAudioLanguages
    return if (preferredLanguages != null && !preferredLanguages.isEmpty()) {
      player.findSelectedTrack(C.TRACK_TYPE_AUDIO)
    } else {
      null
    }
  }

  override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
  }

  fun getDurationMs(): Long {
    // when player hasn't initialized the duration is TIME_UNSET
    val duration = player?.duration
    // Both "no player" and the unset sentinel become -1. Callers then use toInt and compare
    // against 0.
    return if (duration != null && duration != -9223372036854775807L) duration else -1L
  }

  override fun onRepeatModeChanged(repeatMode: Int) {
  }

  /**
   * The -1 pushed into positionSubject only marks that tracks changed. It resets the one-second
   * debounce, so a burst of changes runs PlaybackCommandHandler once.
   */
  override fun onTracksChanged(tracks: Tracks) {
    positionSubject?.onNext(-1)
    listenerRef.get()?.onTracksChanged(tracks)
    // switch the TTS language to the one of the selected subtitle track, if available
    val textTrack = player.findSelectedTrack(C.TRACK_TYPE_TEXT)
    val ttsHelper = ttsHelperInstance
    if (textTrack != null) {
      try {
        val format = textTrack.format
        if (format != null) {
          // Locale.Builder throws IllformedLocaleException for a language tag it rejects. That
          // case is logged to Timber and Crashlytics, and the TTS language is left as it was.
          val locale = Locale.Builder().setLanguage(format.language).build()
          val tts = ttsHelper.textToSpeech
          // With no TextToSpeech the fallback is negative, so setTtsLanguage is skipped. Only
          // non-negative availability codes switch the language.
          if ((tts?.isLanguageAvailable(locale) ?: -3) >= 0) {
            ttsHelper.setTtsLanguage(locale)
          }
        }
      } catch (e: IllformedLocaleException) {
        timber.log.Timber.e(e)
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
      }
    }
  }

  /**
   * Converts the current period's offset within its window from microseconds to milliseconds, for
   * example 5000000 µs to 5000. It is 0 with no player or with an empty timeline.
   */
  fun currentWindowStartPosition(): Int {
    val exoPlayer = player ?: return 0
    val timeline = exoPlayer.currentTimeline
    val period = Timeline.Period()
    return (if (!timeline.isEmpty) Util.usToMs(timeline.getPeriod(exoPlayer.currentPeriodIndex, period, false).positionInWindowUs) else 0L).toInt()
  }

  fun getPlayerState(): Int {
    // Player.STATE_* values while a player exists, otherwise -1.
    return player?.playbackState ?: -1
  }

  override fun onRenderedFirstFrame() {
  }

  override fun onPlayWhenReadyChanged(playing: Boolean, reason: Int) {
    // Only reason 1 is forwarded, and only after the session start. Before that, onAudioPositionAdvancing reports the
    // initial play or pause itself.
    if (trackingStarted && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
      val tracker = analyticsTracker
      if (playing) {
        if (tracker != null) {
          tracker.executor.execute { tracker.trackPlay() }
        }
      } else if (tracker != null) {
        tracker.executor.execute { tracker.trackPause() }
      }
    }
    // The listener hears every playWhenReady change, whatever the reason, with reason first and
    // the flag second.
    listenerRef.get()?.onPlayWhenReadyChanged(reason, playing)
  }

  /**
   * Rebuilds everything for one media URL. It stops and releases the old player, builds a player
   * with the track selector, load control, listeners, TTS and caption hooks, and resolves DRM. It
   * then picks a source type from the URL, merges the subtitle sources in, and stores the result
   * in mediaSource before preparePlayer loads it.
   */
  fun initializePlayer(
    url: String?,
    subtitleList: List<Subtitle>,
    mediaProvider: Supplier<MediaTrackingManager.MediaMetadataMap>?,
    drm: MediaObject.DRM?,
  ) {
    // Releasing first records playWhenReady from the old player, and setPlayWhenReady(playWhenReady) at the end
    // reapplies it. stopPlayer also ends any open tracking session before the new media.
    stopPlayer()
    releasePlayer()
    timber.log.Timber.d("initializePlayer")
    if (player != null) {
      timber.log.Timber.w("Player already initialized, reusing")
    } else {
      val context = Utils.appContext
      val parametersBuilder = DefaultTrackSelector.Parameters.Builder(context)
      // Lets adaptive audio selection switch between tracks that differ in channel count or sample
      // rate.
      parametersBuilder.setAllowAudioMixedChannelCountAdaptiveness(true)
      parametersBuilder.setAllowAudioMixedSampleRateAdaptiveness(true)
      val parameters = parametersBuilder.build()
      val selector = DefaultTrackSelector(context, TRACK_SELECTION_FACTORY)
      trackSelector = selector
      selector.setParameters(parameters)
      renderersFactory = ExoPlaybackConfig()
      // The DefaultRenderersFactory here is a new instance and is unrelated to the
      // renderersFactory field, which goes in as the load control on the next line.
      val builder = ExoPlayer.Builder(context, DefaultRenderersFactory(context))
      val loadControl = renderersFactory!!
      builder.setLoadControl(loadControl)
      val currentSelector = trackSelector!!
      builder.setTrackSelector(currentSelector)
      val newPlayer = builder.build()
      player = newPlayer
      // This object becomes the player's Player.Listener, and releasePlayer removes it again
      // before release.
      newPlayer.addListener(this)

      // TTS is created only if the preference is on at init time. Cues are spoken only while
      // textToSpeech is non-null.
      if (Utils.sharedPreferences.get().getBoolean("tts_enabled_preference", false)) {
        val ttsHelper = ttsHelperInstance
        ttsHelper.textToSpeech = TextToSpeech(context, TtsInitListener(ttsHelper))
      }

      val logger = EventLogger()
      player?.addAnalyticsListener(logger)
      bandwidthMeter = logger

      // Holds this wrapper weakly and starts tracking sessions from audio analytics events.
      val listener = SessionAnalyticsListener(this)
      player?.addAnalyticsListener(listener)
      analyticsListener = listener

      timber.log.Timber.i("in")

      // releasePlayer clears prefsListener, so this branch runs again on each initializePlayer and
      // creates a new subject and preference listener.
      if (prefsListener == null) {
        // track changes are debounced before the track preferences are applied
        val subject = rx.subjects.PublishSubject.create<Int>()
        positionSubject = subject
        // Example: changes at 0 s, 0.4 s and 0.9 s produce a single value at about 1.9 s,
        // delivered on the main thread.
        subject
          .debounce(1, TimeUnit.SECONDS, rx.schedulers.Schedulers.computation())
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe({
            PlaybackCommandHandler(this).invoke(it)
          }, {})

        val preferenceListener = PreferenceChangeListener(this)
        prefsListener = preferenceListener
        Utils.sharedPreferences.get().registerOnSharedPreferenceChangeListener(preferenceListener)
      }
      // Applies the system caption style now and subscribes to later changes. releasePlayer
      // unsubscribes the same listener.
      val captions = captionStyleManager
      captions.applyCaptionStyle()
      captions.getCaptioningManager()?.addCaptioningChangeListener(captions.captioningChangeListener)
    }
    if (player == null) {
      timber.log.Timber.d("Unable to create a player that can play the content")
      return
    }

    val uri = Uri.parse(url)
    isDashStream = false
    // media3 infers the type from the URI path, so a path ending in .mpd becomes DASH and .m3u8
    // becomes HLS. Anything it cannot recognise is treated as progressive.
    val type = Util.inferContentType(uri)
    val drmSessionManagerProvider = DefaultDrmSessionManagerProvider()
    val drmConfiguration: MediaItem.DrmConfiguration?
    if (drm != null) {
      // License requests use their own factory, so this stream's license headers are not sent with
      // media or subtitle requests.
      val licenseDataSourceFactory = OkHttpDataSource.Factory(HttpClientProvider.getSharedClient())
      licenseDataSourceFactory.setUserAgent(USER_AGENT)
      val drmLicenseHeaders = drm.getDrmLicenseHeaders()
      // Replaces any previous headers with this stream's license headers.
      licenseDataSourceFactory.setDefaultRequestProperties(drmLicenseHeaders)
      drmSessionManagerProvider.setDrmHttpDataSourceFactory(licenseDataSourceFactory)
      val drmScheme = drm.drmScheme
      // Known names match without regard to case, so "Widevine" gives C.WIDEVINE_UUID. Any other
      // scheme must be a UUID string. If it is not, parsing fails and the item gets no DRM
      // configuration at all.
      val drmUuid: UUID? = when (com.google.common.base.Ascii.toLowerCase(drmScheme)) {
        "playready" -> C.PLAYREADY_UUID
        "widevine" -> C.WIDEVINE_UUID
        "clearkey" -> C.CLEARKEY_UUID
        else -> try {
          UUID.fromString(drmScheme)
        } catch (e: RuntimeException) {
          null
        }
      }
      if (drmUuid != null) {
        val drmLicenseUrl = drm.drmLicenseUrl
        val drmBuilder = MediaItem.DrmConfiguration.Builder(drmUuid)
        // Multi-session is off, so all keys for the item come from one DRM session.
        drmBuilder.setMultiSession(false)
        drmBuilder.setLicenseUri(if (drmLicenseUrl == null) null else Uri.parse(drmLicenseUrl))
        drmConfiguration = drmBuilder.build()
      } else {
        drmConfiguration = null
      }
    } else {
      drmConfiguration = null
    }

    val mediaItem = MediaItem.Builder().setUri(uri).setDrmConfiguration(drmConfiguration).build()

    val factory = dataSourceFactory
    // RTSP and unrecognised types throw IllegalStateException out of initializePlayer after the
    // new player has already been built, and the source is not replaced.
    var source: MediaSource = when (type) {
      C.CONTENT_TYPE_DASH -> {
        isDashStream = true
        val dashFactory = DashMediaSource.Factory(factory)
        dashFactory.setDrmSessionManagerProvider(drmSessionManagerProvider)
        dashFactory.createMediaSource(mediaItem)
      }
      C.CONTENT_TYPE_SS -> {
        val ssFactory = SsMediaSource.Factory(factory)
        ssFactory.setDrmSessionManagerProvider(drmSessionManagerProvider)
        ssFactory.createMediaSource(mediaItem)
      }
      C.CONTENT_TYPE_HLS -> {
        val hlsFactory = HlsMediaSource.Factory(factory)
        hlsFactory.setDrmSessionManagerProvider(drmSessionManagerProvider)
        // Chunkless preparation lets HLS prepare from playlist information without first loading
        // media chunks, when the playlist provides enough.
        hlsFactory.setAllowChunklessPreparation(true)
        hlsFactory.createMediaSource(mediaItem)
      }
      C.CONTENT_TYPE_RTSP -> throw IllegalStateException("Unsupported type: $type")
      C.CONTENT_TYPE_OTHER -> {
        val extractorsFactory = DefaultExtractorsFactory()
        val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
        ProgressiveMediaSource.Factory(factory, extractorsFactory).setDrmSessionManagerProvider(drmSessionManagerProvider)
          .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(mediaItem)
      }
      else -> throw IllegalStateException("Unsupported type: $type")
    }

    // Each subtitle with a non-empty URI becomes its own single-sample source, always typed as
    // SubRip and marked autoselect with the subtitle's language. Entries with a null or empty URI
    // are skipped. The main source goes in at index 0 before everything is merged.
    if (!subtitleList.isEmpty()) {
      val sources = ArrayList<MediaSource>()
      for (subtitle in subtitleList) {
        val subtitleUri = subtitle.uri
        if (subtitleUri != null && subtitleUri.length > 0) {
          val parsedUri = Uri.parse(subtitleUri)
          val formatBuilder = Format.Builder()
          formatBuilder.setId(subtitle.getType())
          formatBuilder.setSampleMimeType("application/x-subrip")
          formatBuilder.setSelectionFlags(C.SELECTION_FLAG_AUTOSELECT)
          formatBuilder.setLanguage(subtitle.getLang())
          val format = formatBuilder.build()
          val subtitleFactory = subtitleDataSourceFactory
          val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
          val configurationBuilder = MediaItem.SubtitleConfiguration.Builder(parsedUri)
          configurationBuilder.setMimeType(format.sampleMimeType!!)
          configurationBuilder.setLanguage(format.language)
          configurationBuilder.setSelectionFlags(format.selectionFlags)
          configurationBuilder.setRoleFlags(format.roleFlags)
          val configuration = configurationBuilder.build()
          // C.TIME_UNSET means no duration is declared for the subtitle source.
          sources.add(SingleSampleMediaSource.Factory(subtitleFactory).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
            .createMediaSource(configuration, C.TIME_UNSET))
        }
      }
      sources.add(0, source)
      source = MergingMediaSource(*sources.toTypedArray())
    }
    // Kept so that preparePlayer, including the re-prepare after a BehindLiveWindowException, can
    // load the same source again.
    mediaSource = source
    val tracker = analyticsTracker
    if (tracker != null) {
      // Replaced for each media item, and read only when SessionAnalyticsListener starts a
      // session.
      tracker.mediaObjectProvider = mediaProvider
    }
    player?.setPlayWhenReady(playWhenReady)
    preparePlayer()
  }

  override fun onPlaybackStateChanged(playbackState: Int) {
    // trackComplete is queued before endTrackingSession queues trackSessionEnd on the same
    // executor, so completion is reported first.
    if (playbackState == Player.STATE_ENDED) {
      val tracker = analyticsTracker
      if (tracker != null) {
        tracker.executor.execute { tracker.trackComplete() }
      }
      endTrackingSession()
    }
    listenerRef.get()?.onPlaybackStateChanged(playbackState)
  }

  override fun onCues(cues: List<Cue>) {
  }

  override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
  }

  override fun getAudioSessionId(): Int {
    val exoPlayer = player
    return if (exoPlayer != null) {
      exoPlayer.audioSessionId
    } else {
      0
    }
  }

  /**
   * Example: 30000 ms buffered out of 120000 gives 25. A zero duration gives 100, and either value
   * being unset gives 0. The result is clamped to 0..100.
   */
  override fun getBufferPercentage(): Int {
    val exoPlayer = player
    var percentage = 0
    if (exoPlayer != null) {
      val bufferedPosition: Long = exoPlayer.bufferedPosition
      val duration = exoPlayer.duration
      if (bufferedPosition != -9223372036854775807L && duration != -9223372036854775807L) {
        percentage = if (duration == 0L) 100 else Util.constrainValue((bufferedPosition * 100L / duration).toInt(), 0, 100)
      }
    }
    return percentage
  }

  override fun getCurrentPosition(): Int {
    val position = player?.getCurrentPosition()
    // -1 when there is no player or the position is unset. Otherwise the milliseconds are cut down
    // to Int.
    return (if (position != null && position != -9223372036854775807L) position else -1L).toInt()
  }

  override fun getDuration(): Int {
    return getDurationMs().toInt()
  }

  override fun onMetadata(metadata: Metadata) {
  }

  override fun onEvents(player: Player, events: Player.Events) {
  }

  override fun onPlayerError(playbackError: PlaybackException) {
    val error = playbackError as ExoPlaybackException
    timber.log.Timber.e("An error occurred: $error")
    var retry = false
    // For error type 0, the cause chain is searched for a BehindLiveWindowException. If one is found, the player is
    // re-prepared instead of paused, and the listener never sees the error. Re-preparing also ends
    // the tracking session and starts a new one.
    if (error.type == ExoPlaybackException.TYPE_SOURCE) {
      var cause: Throwable? = error.sourceException
      while (cause != null) {
        if (cause is androidx.media3.exoplayer.source.BehindLiveWindowException) {
          retry = true
          break
        }
        cause = cause.cause
      }
    }
    if (retry) {
      preparePlayer()
      return
    }
    // Every other error pauses the player and only then reaches the listener.
    player?.setPlayWhenReady(false)
    listenerRef.get()?.onPlayerError(error)
  }

  override fun onSurfaceSizeChanged(width: Int, height: Int) {
    // A surface resize reruns quality selection, so the video cap and the hidden-surface check
    // follow the new size.
    autoSelectVideoQuality()
  }

  override fun isPlaying(): Boolean {
    val exoPlayer = player
    // Reports the intent to play, not actual progress, so it stays true while buffering.
    return exoPlayer != null && exoPlayer.playWhenReady
  }

  /**
   * Does nothing without both a player and a stored source. Otherwise it replaces the playlist
   * with that single source and prepares it, so a retry starts the same media again.
   */
  fun preparePlayer() {
    val exoPlayer = player ?: return
    val source = mediaSource ?: return
    val sources = Collections.singletonList(source)
    exoPlayer.setMediaSources(sources)
    exoPlayer.prepare()

    if (isDashStream) {
      Utils.analyticsHelper.sendRequiredEvent("dash-session-started")
    }
    // Sent only when the user is in the portability region, is outside Finland, and is logged in.
    // All three must hold.
    val portability = Utils.isInPortabilityRegion &&
      !Utils.isInFinland &&
      Utils.currentUser.isLoggedIn()
    if (portability) {
      Utils.analyticsHelper.sendRequiredEvent("portability")
    }
    // Closes the previous session, then marks a new one as open and not yet started. onAudioPositionAdvancing then
    // starts it on the next matching analytics event.
    if (analyticsTracker != null) {
      endTrackingSession()
    }
    sessionEnded = false
    trackingStarted = false
  }

  override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    // Only seeks are reported. For example, positionMs 12345 is sent as 12.345 seconds.
    // playbackStartTime is cleared so the next getCurrentDateTime re-anchors to the new position.
    if (reason == Player.DISCONTINUITY_REASON_SEEK) {
      val tracker = analyticsTracker
      if (tracker != null) {
        val positionSeconds = newPosition.positionMs.toDouble() / 1000
        val windowStartSeconds = tracker.windowStartProvider.invoke() / 1000
        tracker.executor.execute { tracker.trackSeek(positionSeconds, windowStartSeconds) }
      }
      playbackStartTime = null
    }
    listenerRef.get()?.onPositionDiscontinuity(reason, oldPosition, newPosition)
  }

  override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
  }

  /**
   * Saves playWhenReady for the next player, detaches this object and both analytics listeners,
   * releases the player, and clears its fields. TTS shutdown, caption unsubscription and
   * preference cleanup run even when no player exists. mediaSource is kept.
   */
  fun releasePlayer() {
    timber.log.Timber.d("releasePlayer")
    val exoPlayer = player
    if (exoPlayer != null) {
      timber.log.Timber.d("releasing player")
      playWhenReady = exoPlayer.playWhenReady
      exoPlayer.removeListener(this)
      val listener = analyticsListener
      if (listener != null) {
        exoPlayer.removeAnalyticsListener(listener)
      }
      val logger = bandwidthMeter
      if (logger != null) {
        exoPlayer.removeAnalyticsListener(logger)
      }
      exoPlayer.release()
      player = null
      trackSelector = null
      renderersFactory = null
      bandwidthMeter = null
    }
    val ttsHelper = ttsHelperInstance
    ttsHelper.textToSpeech?.shutdown()
    ttsHelper.textToSpeech = null
    val captions = captionStyleManager
    captions.getCaptioningManager()?.removeCaptioningChangeListener(captions.captioningChangeListener)
    timber.log.Timber.i("in")
    if (prefsListener != null) {
      val subject = positionSubject!!
      subject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
      positionSubject = null
      // Unregistering here is why initializePlayer re-creates the listener and the debounced
      // subject on its next run.
      Utils.sharedPreferences.get().unregisterOnSharedPreferenceChangeListener(prefsListener)
      prefsListener = null
    }
  }

  /**
   * Labels are copied, so the caller's map is never changed. Without a session id the copy waits
   * in pendingLabels and is merged at the next session start. Otherwise it is sent at once with
   * the session id under "yle_vsid".
   */
  fun sendAudioTrackSelectedEvent(labels: Map<String, String>?) {
    val map = HashMap<String, String>()
    if (labels != null) {
      map.putAll(labels)
    }

    val vsid = sessionId
    if (vsid == null || vsid.length == 0) {
      pendingLabels = map
      return
    }
    val eventLabels = HashMap(map)
    eventLabels["yle_vsid"] = vsid

    timber.log.Timber.d("send analytics event %s", eventLabels)
    Utils.analyticsHelper.sendRequiredEvent("areena.player_state.audio_track_changed", null, eventLabels)
  }

  override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
  }

  override fun onIsLoadingChanged(isLoading: Boolean) {
  }

  override fun pause() {
    player?.setPlayWhenReady(false)
  }

  /**
   * A null track clears the preferred languages, which lets the player choose again. A real track
   * sets its language and caps the channel count at that track's count. Either way the change goes
   * back through trackSelectionParameters rather than a direct override.
   */
  fun selectAudioTrack(track: AudioTrackInfo?) {
    timber.log.Timber.i("%s", track)
    val exoPlayer = player
    if (exoPlayer != null) {
      timber.log.Timber.d("%s", track)
      val builder = exoPlayer.trackSelectionParameters.buildUpon()
      if (track == null) {
        builder.setPreferredAudioLanguages()
      } else {
        val language = track.languageCode
        if (language != null) {
          builder.setPreferredAudioLanguage(language)
        }
        val format = track.format
        if (format != null) {
          builder.setMaxAudioChannelCount(format.channelCount)
        }
      }
      exoPlayer.trackSelectionParameters = builder.build()
    }
    // With programs, labels come from the audio track in the current program whose trackKey equals
    // the format label exactly, with case counted. No match sends an event with no labels. Without
    // programs, the track's own metadata map is used.
    if (track != null) {
      var labels: Map<String, String>? = null
      val programs = programs
      if (programs != null) {
        val instant = ScheduleUtils.getCurrentLivePlaybackPosition(getCurrentPosition().toLong(), getDurationMs().toInt().toLong())
        val program = ScheduleUtils.getCurrentProgram(programs, instant)
        if (program != null) {
          val audioTracks = program.audioTracks
          val audio = if (track.format != null && audioTracks != null) {
            audioTracks.firstOrNull { it.trackKey.equals(track.format?.label, false) }
          } else {
            null
          }
          if (audio != null) {
            labels = audio.getAnalyticsLabels()
          }
        }
      } else {
        labels = track.toMetadataMap()
      }
      sendAudioTrackSelectedEvent(labels)
    }
  }

  fun setPlaybackSpeed(speed: Float) {
    // Speech rate follows playback speed, so at 1.5 cues are spoken at 1.5 times the normal rate.
    ttsHelperInstance.textToSpeech?.setSpeechRate(speed)
    player?.setPlaybackParameters(PlaybackParameters(speed))
  }

  fun stopPlayer() {
    val exoPlayer = player
    // With no player, nothing is stopped and no session end is sent.
    if (exoPlayer != null) {
      exoPlayer.stop()
      ttsHelperInstance.textToSpeech?.stop()
      endTrackingSession()
    }
  }

  override fun seekTo(position: Int) {
    val basePlayer: Player? = player
    basePlayer?.seekTo(position.toLong())
  }

  override fun start() {
    player?.setPlayWhenReady(true)
  }

  fun endTrackingSession() {
    val tracker = analyticsTracker
    // The sessionEnded check keeps a second call from sending another end. sessionId is cleared
    // every time, so later audio track events wait in pendingLabels.
    if (tracker != null && !sessionEnded) {
      tracker.executor.execute { tracker.trackSessionEnd() }
      sessionEnded = true
    }
    sessionId = null
  }

  /**
   * Without a language and without a channel preference, any chosen track is cleared. Otherwise it
   * tries three levels: language, type and channels; then language and type; then language only.
   * Example: "fi", "AudioTrack" and 6 channels, when only a 2-channel fi track exists, falls
   * through to the second level. "pref_audio_ch" of -1 means no channel preference, so the first
   * level never matches.
   */
  fun autoSelectAudioTrack() {
    val language = Utils.userPreferredAudioLanguage
    val audioType = Utils.sharedPreferences.get().getString("pref_audio_type", "AudioTrack")
    val channelsPref = Utils.sharedPreferences.get().getInt("pref_audio_ch", -1)
    val channels: Int? = if (channelsPref == -1) null else channelsPref
    val currentTrack = getSelectedAudioTrack()
    if ((language == null || language.length == 0) && channels == null) {
      if (currentTrack != null) {
        selectAudioTrack(null)
      }
      return
    }

    var track = getTracks(C.TRACK_TYPE_AUDIO).firstOrNull {
      it.format != null && language == it.format?.language && audioType == it.trackType &&
        channels != null && channels == it.format?.channelCount
    }
    if (track == null) {
      track = getTracks(C.TRACK_TYPE_AUDIO).firstOrNull {
        it.format != null && language == it.format?.language && audioType == it.trackType
      }
      if (track == null) {
        track = getTracks(C.TRACK_TYPE_AUDIO).firstOrNull {
          it.format != null && language == it.format?.language
        }
      }
    }
    // selectAudioTrack also sends the analytics event, so it is called only when the pick differs
    // from the current track.
    if (currentTrack != track) {
      selectAudioTrack(track)
    }
  }

  fun autoSelectSubtitleTrack() {
    val language = Utils.userPreferredSubtitleLang ?: ""
    val label = Utils.userPreferredSubtitleType
    val currentTrack = player.findSelectedTrack(C.TRACK_TYPE_TEXT)
    // A missing language and a missing label both count as "no preference". The current text track
    // is then dropped with the same -1, -1 call used below when nothing matches.
    if (language.length == 0 && (label == null || label.length == 0)) {
      if (currentTrack != null) {
        timber.log.Timber.i("none")
        player.selectAudioTrack(-1, -1)
      }
      return
    }

    val apiUrlConfig = Utils.appConfig.apiUrlConfig
    // The language must match exactly, while the label is compared without regard to case against
    // the format's label, or its id when the label is null. With no preferred label nothing
    // matches, and subtitles are turned off.
    val track = getTextTracks(apiUrlConfig != null && apiUrlConfig.isVttPreferred).firstOrNull {
      val format = it.format
      if (format != null && language == format.language && label != null) {
        label.equals(format.label ?: format.id, true)
      } else {
        false
      }
    }
    if (track !== currentTrack) {
      timber.log.Timber.i("%s", track)
      val exoPlayer = player
      if (track == null) {
        exoPlayer.selectAudioTrack(-1, -1)
      } else {
        exoPlayer.selectAudioTrack(track.groupIndex, track.trackIndex)
      }
    }
  }

  /**
   * A cue equal to the last spoken text is skipped, so cues "A", "A", "B" speak "A" and then "B".
   * Text is remembered even when no TTS exists.
   */
  override fun onCues(cueGroup: CueGroup) {
    for (cue in cueGroup.cues) {
      val cueText = cue.text
      if (cueText != null && cueText.toString() != lastSpokenText) {
        ttsHelperInstance.textToSpeech?.speak(cueText.toString(), 1, null, null)
      }
      if (cueText != null) {
        lastSpokenText = cueText.toString()
      }
    }
  }

  fun autoSelectVideoQuality() {
    val exoPlayer = player
    val surfaceHidden = if (exoPlayer != null) {
      val surfaceSize = exoPlayer.surfaceSize
      surfaceSize != null && surfaceSize.height == 0
    } else {
      false
    }
    // When the surface height is 0, the branch at the end runs instead and only the video track
    // type is disabled.
    if (!surfaceHidden) {
      val enabledPlayer = player
      // Video is enabled again first, so that a surface coming back from zero height gets a
      // picture before any override is chosen.
      enabledPlayer?.setTrackSelectionParameters(enabledPlayer.trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false).build())

      val videoPlayer = player
      // A stored -1 means no preference for height or bitrate, and with neither set no explicit
      // track is chosen.
      val heightPref = Utils.sharedPreferences.get().getInt("pref_vid_height", -1)
      val height: Int? = if (heightPref == -1) null else heightPref
      val bitratePref = Utils.sharedPreferences.get().getInt("pref_vid_bitrate", -1)
      val bitrate: Int? = if (bitratePref == -1) null else bitratePref

      // pick the track of the first video group closest to the preferred height, then bitrate
      var selected: AudioTrackInfo? = null
      if ((height != null || bitrate != null) && videoPlayer != null) {
        val groups = videoPlayer.currentTracks.groups
        if (groups != null) {
          val videoTracks = ArrayList<AudioTrackInfo>()
          for ((groupIndex, group) in groups.withIndex()) {
            val trackGroup = group.mediaTrackGroup
            if (trackGroup.type == C.TRACK_TYPE_VIDEO) {
              for (trackIndex in 0 until trackGroup.length) {
                if (group.isTrackSupported(trackIndex)) {
                  val format = trackGroup.getFormat(trackIndex)
                  // Trick-play tracks (role flag 0x4000) are never candidates.
                  if ((format.roleFlags and C.ROLE_FLAG_TRICK_PLAY) == 0) {
                    videoTracks.add(AudioTrackInfo(groupIndex, trackIndex, format))
                  }
                }
              }
              // An exact height match wins. Otherwise the nearest height is taken, so a preference
              // of 700 among 360, 720 and 1080 picks 720. Several exact matches are settled by
              // nearest bitrate, or by highest bitrate with no bitrate preference. With only a
              // bitrate preference nothing matches the height, so the highest bitrate is taken.
              val heightMatches = videoTracks.filterTo(ArrayList()) { height == it.format?.height }
              selected = if (heightMatches.isEmpty()) {
                videoTracks.minByOrNull {
                  Math.abs(
                    if (height != null) {
                      height - (it.format?.height ?: 0)
                    } else {
                      Int.MAX_VALUE - (it.format?.bitrate ?: 0)
                    })
                }
              } else if (heightMatches.size > 1) {
                heightMatches.minByOrNull {
                  Math.abs(
                    if (bitrate != null) {
                      bitrate - (it.format?.bitrate ?: 0)
                    } else {
                      Int.MAX_VALUE - (it.format?.bitrate ?: 0)
                    })
                }
              } else {
                heightMatches.first()
              }
              break
            }
          }
        }
      }

      timber.log.Timber.i("%s", selected)
      // With no explicit pick, any override on the current video group is cleared and adaptive
      // selection takes over again.
      if (selected == null) {
        val currentPlayer = player
        val currentTrack = currentPlayer.findSelectedTrack(C.TRACK_TYPE_VIDEO)
        timber.log.Timber.d("%s", currentTrack)
        if (currentPlayer != null && currentTrack != null) {
          val groupIndex = currentTrack.groupIndex
          timber.log.Timber.d("%d", groupIndex)
          val builder = currentPlayer.trackSelectionParameters.buildUpon()
          val groups = currentPlayer.currentTracks.groups
          val trackGroup = groups.getOrNull(groupIndex)?.mediaTrackGroup
          if (trackGroup != null) {
            builder.clearOverride(trackGroup)
          }
          currentPlayer.trackSelectionParameters = builder.build()
        }
      } else {
        val currentPlayer = player
        if (currentPlayer != null) {
          timber.log.Timber.d("%s", selected)
          val builder = currentPlayer.trackSelectionParameters.buildUpon()
          val groups = currentPlayer.currentTracks.groups
          val trackGroup = groups.getOrNull(selected.groupIndex)?.mediaTrackGroup
          if (trackGroup != null) {
            // The override pins that one track within its group.
            builder.addOverride(TrackSelectionOverride(trackGroup, ImmutableList.of(selected.trackIndex)))
          }
          currentPlayer.trackSelectionParameters = builder.build()
        }
      }
      if (selected == null) {
        val currentPlayer = player
        if (currentPlayer != null) {
          val surfaceSize = currentPlayer.surfaceSize
          // Adaptive selection is capped at the surface size, so a 1280x720 surface excludes
          // larger tracks.
          currentPlayer.trackSelectionParameters = currentPlayer.trackSelectionParameters.buildUpon().setMaxVideoSize(surfaceSize.width, surfaceSize.height).build()
        }
      }
    } else {
      val disabledPlayer = player
      // A zero-height surface turns video tracks off entirely and leaves audio playing.
      disabledPlayer?.setTrackSelectionParameters(disabledPlayer.trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, true).build())
    }
  }

  override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
  }

  /**
   * All three always report true, with no check of the current media.
   */
  override fun canPause(): Boolean = true

  override fun canSeekBackward(): Boolean = true

  override fun canSeekForward(): Boolean = true

  /**
   * Unlike Player.Listener, onPlayWhenReadyChanged and onPositionDiscontinuity pass the reason
   * first, so implementations must follow this order.
   */
  interface PlayerListener {
    fun onTracksChanged(tracks: Tracks)

    fun onPlayWhenReadyChanged(reason: Int, playWhenReady: Boolean)

    fun onPlaybackStateChanged(playbackState: Int)

    fun onPlayerError(error: ExoPlaybackException)

    fun onPositionDiscontinuity(reason: Int, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo)

    fun onTimelineChanged()
  }

  /**
   * Holds the wrapper weakly, so every callback returns early once the wrapper has been collected.
   */
  class SessionAnalyticsListener(exo: ExoVideoPlayer) : AnalyticsListener {

    val playerRef: WeakReference<ExoVideoPlayer> = WeakReference(exo)

    companion object {
      @JvmStatic
      fun sendSessionEffectOpenedBroadcast(audioSessionId: Int, action: String) {
        try {
          val intent = Intent(action)
          intent.putExtra("android.media.extra.AUDIO_SESSION", audioSessionId)
          intent.putExtra("android.media.extra.PACKAGE_NAME", Utils.appContext.packageName)
          Utils.appContext.sendBroadcast(intent)
        } catch (e: Throwable) {
        }
      }
    }

    override fun onEvents(player: Player, events: AnalyticsListener.Events) {
      // SessionAudioEffect should be opened when player is playing
      if (events.contains(7)) {
        val audioSessionId = playerRef.get()?.getAudioSessionId() ?: 0

        if (audioSessionId != 0) {
          if (player.isPlaying()) {
            sendSessionEffectOpenedBroadcast(
              audioSessionId, "android.media.action.OPEN_AUDIO_EFFECT_CONTROL_SESSION")
          } else {
            sendSessionEffectOpenedBroadcast(
              audioSessionId, "android.media.action.CLOSE_AUDIO_EFFECT_CONTROL_SESSION")
          }
        }
      }
    }

    /**
     * Starts the tracking session once per prepared media. It finds the audio output route, builds
     * a player context string, adds a new session id and the shared labels, queues
     * trackSessionStart, and then reports the current play or pause state.
     */
    override fun onAudioPositionAdvancing(eventTime: AnalyticsListener.EventTime, playoutStartSystemTimeMs: Long) {
      val exo = playerRef.get() ?: return
      val tracker = exo.analyticsTracker ?: return
      // the tracking session is started only once per prepared media
      if (exo.trackingStarted) return
      val executor = tracker.executor

      val exoPlayer = exo.player
      val audioRenderer = if (exoPlayer != null) {
        // If the renderer found at the returned index is not a MediaCodecAudioRenderer,
        // audioRenderer is null.
        val rendererIndex = exoPlayer.getRendererType(1)
        exoPlayer.getRenderer(rendererIndex) as? androidx.media3.exoplayer.audio.MediaCodecAudioRenderer
      } else {
        null
      }

      // the AudioTrack is only reachable through the renderer's private fields
      val audioTrack: AudioTrack? = try {
        // Reads the fields by name. A missing field or denied access logs a warning and leaves the
        // output name null.
        val sinkField = androidx.media3.exoplayer.audio.MediaCodecAudioRenderer::class.java.getDeclaredField("audioSink")
        sinkField.isAccessible = true
        val audioSink = sinkField.get(audioRenderer) as? androidx.media3.exoplayer.audio.DefaultAudioSink
        if (audioSink != null) {
          val trackField = androidx.media3.exoplayer.audio.DefaultAudioSink::class.java.getDeclaredField("audioTrack")
          trackField.isAccessible = true
          trackField.get(audioSink) as? AudioTrack
        } else {
          null
        }
      } catch (e: NoSuchFieldException) {
        timber.log.Timber.w("Unable to get AudioTrack from renderer")
        null
      } catch (e: IllegalAccessException) {
        timber.log.Timber.w("Unable to get AudioTrack from renderer")
        null
      }

      // routedDevice needs API 23, so older devices report no output name.
      val routedDevice = if (audioTrack != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        audioTrack.routedDevice
      } else {
        null
      }
      val outputName = if (routedDevice != null) {
        // For example, a Bluetooth A2DP route gives "bluetooth-a2dp", and a type missing from the
        // map gives "undefined-" followed by its number.
        exo.audioDeviceNames[routedDevice.type] ?: "undefined-${routedDevice.type}"
      } else {
        null
      }

      // Takes the autoplay flag set before playback. Both it and the analytics context are reset
      // after the session starts.
      val type = if (Utils.analyticsHelper.playerContextAutoPlay) {
        "autoplay"
      } else {
        "user"
      }
      timber.log.Timber.d("trackSessionStart type: %s", type)

      val yle = Utils.analyticsHelper.currentPlayerAnalyticsContext?.yle
      val playerContext: MutableMap<String, Any?> =
        if (yle != null) LinkedHashMap<String, Any?>(yle) else LinkedHashMap()
      timber.log.Timber.d("trackSessionStart playerContext: %s", playerContext.toString())
      playerContext["etype"] = type

      // A null connection manager also falls through to "Unknown". Only NOT_CONNECTED adds no
      // output type.
      val outputType = when (exo.carConnectionManager?.connectionType) {
        AndroidAutoConnectionChecker.ConnectionState.NOT_CONNECTED -> null
        AndroidAutoConnectionChecker.ConnectionState.ANDROID_AUTO -> "BT Auto"
        AndroidAutoConnectionChecker.ConnectionState.AUTOMOTIVE -> "Automotive"
        else -> "Unknown"
      }
      timber.log.Timber.d("audioTrack output: %s, %s", outputName, outputType)
      // Example: "speaker" with NOT_CONNECTED gives "speaker". "bluetooth-a2dp" with ANDROID_AUTO
      // gives "bluetooth-a2dp-BT Auto". Both missing gives an empty string.
      playerContext["output"] = listOfNotNull(outputName, outputType).joinToString("-")

      // Pairs are joined as key=value with "&", with no encoding, for example
      // "etype=user&output=speaker".
      val contextString = playerContext.map { (key, value) -> "$key=$value" }.joinToString("&")
      val labels = mutableMapOf("player_context" to contextString)
      // Pending labels are added after player_context, so on a shared key they win.
      exo.pendingLabels?.let { labels.putAll(it) }

      // create and set session id
      val sessionId = UUID.randomUUID().toString()
      exo.sessionId = sessionId
      labels["yle_vsid"] = sessionId

      val media = tracker.mediaObjectProvider?.get()
      // Without a media object no session start is sent, yet trackingStarted is still set and play
      // or pause is still queued below.
      if (media == null) {
        timber.log.Timber.e("mediaObject missing, can't track session")
      } else {
        // Later puts override earlier ones. The order is session labels, media metadata without
        // "yle_media_name", common labels, then content type and DVR window.
        val contextData = LinkedHashMap<String, Any?>()
        contextData.putAll(labels)
        val mediaLabels = media.extraMetadata
        contextData.putAll(mediaLabels?.filterKeys { it != "yle_media_name" } ?: emptyMap())

        val analytics = tracker.analyticsHelper
        val commonLabels = HashMap<String, Any?>()
        commonLabels["yle_client"] = Utils.yleClientString
        commonLabels["yle_did"] = Utils.idProvider.yleDid
        val sessionKey = Utils.currentUser.userSk
        if (sessionKey != null) {
          commonLabels["yle_sk"] = sessionKey
        }
        commonLabels["yle.vrsProduct"] = Utils.appInfo.productName
        commonLabels["yle.vrsPlatform"] = analytics.vrsPlatform
        commonLabels["yle.vrsDevice"] = analytics.vrsDevice
        val cookieHelper = fi.melrivia.areena.util.CookieUtils
        commonLabels["yle_ab_string"] = cookieHelper.getYleAbCookieValue()
        val consent = cookieHelper.getYleConsentCookieValue()
        if (consent != null) {
          commonLabels["yleconsent"] = consent
        }
        commonLabels["yle.finnpanel"] = "true"
        val locationInfo = Utils.appConfig.locationInfo
        // Falls back to "FI" when no location info is configured.
        commonLabels["yle_country_code"] = locationInfo?.country ?: "FI"
        contextData.putAll(commonLabels)

        contextData["yle.vrsContent"] = if (media.isVideo) "video" else "audio"
        val dvrWindow = media.position
        // The DVR window is added only for positions above -1.
        if (dvrWindow > -1) {
          contextData["player_dvr_window"] = dvrWindow.toString()
        }
        executor.execute { tracker.trackSessionStart(media, contextData) }

        // The identity request runs only when a session start was actually queued.
        Identity.getIdentities(androidx.activity.FinnpanelIdentityCallback())
      }
      Utils.analyticsHelper.playerContextAutoPlay = false
      Utils.analyticsHelper.currentPlayerAnalyticsContext = null
      // Marks the session as started for this prepared media, so later audio advancing events
      // return early until preparePlayer resets the flag.
      exo.trackingStarted = true

      // Play and pause changes made before trackingStarted was set were ignored by onPlayWhenReadyChanged(). This
      // reports the current state once so the session starts with a matching play or pause.
      val currentPlayer = exo.player
      if (currentPlayer != null) {
        if (currentPlayer.playWhenReady) {
          executor.execute { tracker.trackPlay() }
        } else {
          executor.execute { tracker.trackPause() }
        }
      }
    }

  }
}
