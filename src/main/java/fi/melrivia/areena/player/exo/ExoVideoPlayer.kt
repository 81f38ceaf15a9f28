package fi.melrivia.areena.player.exo

import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioTrack
import android.net.Uri
import android.os.Build
import android.speech.tts.TextToSpeech
import androidx.compose.foundation.gestures.s0_2
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.i1_2
import androidx.media3.exoplayer.j0_2
import androidx.media3.exoplayer.m1_2
import androidx.media3.exoplayer.m_2
import androidx.media3.exoplayer.n_2
import androidx.media3.exoplayer.o0
import androidx.media3.exoplayer.p_2
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.MobileCore
import com.google.common.collect.m0_2
import fi.melrivia.areena.analytics.AnalyticsLogFormatter
import fi.melrivia.areena.analytics.AnalyticsTracker
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaObject
import fi.melrivia.areena.model.Program
import fi.melrivia.areena.model.Subtitle
import fi.melrivia.areena.player.CaptionStyleManager
import fi.melrivia.areena.player.ExtendedPlayerControls
import fi.melrivia.areena.util.AndroidAutoConnectionChecker
import fi.melrivia.areena.util.HttpClientProvider
import fi.melrivia.areena.util.MediaTrackingManager
import fi.melrivia.areena.util.Utils
import org.joda.time.DateTime
import o2.a0_2
import o2.d0_2
import o2.f0_2
import o2.k0_2
import o2.l0_2
import o2.q0_2
import o2.t0_2
import o2.u0_2
import o2.v_2
import o2.x0_2
import r2.c0_2
import rx.internal.operators.h1_2
import rx.internal.operators.o1_2
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.IllformedLocaleException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

class ExoVideoPlayer(
  listener: PlayerListener,
  val carConnectionManager: AndroidAutoConnectionChecker?,
  analyticsHelper: AnalyticsTracker,
  useMediaTracking: Boolean,
) : l0_2.c_2, ExtendedPlayerControls {

  companion object {
    @JvmField
    val USER_AGENT: String

    @JvmField
    val TRACK_SELECTION_FACTORY = j3.a_2.b_2()

    init {
      val context = Utils.applicationContext
      var versionName: String? = "?"
      try {
        val packageName = context.packageName
        // If the lookup fails, the version stays "?". A null versionName prints as "null".
        versionName = context.packageManager.getPackageInfo(packageName, 0).versionName
      } catch (e: PackageManager.NameNotFoundException) {
      }
      USER_AGENT = "ExoVideoPlayer/$versionName (Linux;Android ${Build.VERSION.RELEASE}) AndroidXMedia3/1.1.1"
    }
  }

  var startOffset: Int? = null
  var playbackStartTime: DateTime? = null
  var trackingStarted = false
  var analyticsListener: SessionAnalyticsListener? = null
  var sessionId: String? = null
  var pendingLabels: HashMap<String, String>? = null
  var programs: List<Program>? = null
  var currentProgram: Program? = null
  var positionSubject: rx.subjects.d_2<Int>? = null
  var prefsListener: PreferenceChangeListener? = null
  var lastSpokenText: String? = null
  var bandwidthMeter: l3.a_2? = null
  var trackSelector: j3.j_2? = null
  var renderersFactory: ExoPlaybackConfig? = null
  var player: j0_2? = null
  var mediaSource: g3.a_2? = null
  var isDashStream = false
  var lastPlaybackTime: DateTime? = null

  val captionStyleManager = CaptionStyleManager()
  /**
   * Held weakly, so this player does not keep the listener alive. Callbacks stop once it is
   * collected.
   */
  val listenerRef: WeakReference<PlayerListener> = WeakReference(listener)
  val dataSourceFactory = u2.b_2.a_2(HttpClientProvider.sharedClient).apply { c = USER_AGENT }
  val subtitleDataSourceFactory = u2.b_2.a_2(HttpClientProvider.sharedClient).apply { c = USER_AGENT }
  var playWhenReady = true
  var sessionEnded = true
  val ttsHelperInstance = TtsHelper()

  /**
   * The map stays empty below API 23, the same level that routedDevice needs. Newer types are only
   * added on the API levels that define them.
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

  init {
    // Without media tracking, the tracker stays null and every tracking call is skipped. The
    // lambdas read position and window start at the time of each event.
    if (useMediaTracking) {
      analyticsTracker = MediaTrackingManager(
        analyticsHelper,
        { getCurrentPosition() },
        { currentWindowStartPosition() })
    }
  }

  override fun B(videoSize: x0_2) {
  }

  override fun getTimeLeft(): Long {
    // For example, a duration of 60000 and a position of 15000 give 45000. With no duration the
    // result is -1 minus the position.
    return (getDurationMs().toInt() - getCurrentPosition()).toLong()
  }

  override fun G(position: Int) {
  }

  override fun getCurrentTime(): Int {
    if (startOffset == null) {
      startOffset = getCurrentPosition()
    }
    val position = getCurrentPosition() - currentWindowStartPosition()
    // The offset is taken on the first call after it was cleared. If the first call is at position
    // 5000 with window start 0, startOffset becomes 5000 and that call returns 0.
    // getCurrentDateTime also writes startOffset, using position minus window start.
    return position - startOffset!!
  }

  override fun I(mediaMetadata: d0_2) {
  }

  override fun J(timeline: q0_2, reason: Int) {
    // Reason 0 clears the cached start times, so getCurrentDateTime recomputes them for the new
    // timeline.
    if (reason == 0) {
      playbackStartTime = null
      lastPlaybackTime = null
    }

    listenerRef.get()?.onTimelineChanged()
    val programs = programs
    if (programs != null) {
      val position = getCurrentPosition()
      val duration = getDurationMs().toInt()
      bh.y_2(o1_2(ProgramAudioLoader(this, programs, position, duration)))
        .d(rx.android.schedulers.AndroidSchedulers.mainThread())
        .a(rx.android.schedulers.AndroidSchedulers.mainThread())
        .c({ program: Program? ->
          if (program != null) {
            currentProgram = program
          }
        }, {})
    }
  }

  override fun K(z1: Boolean) {
  }

  override fun L(error: m_2) {
  }

  override fun N(volume: Float) {
  }

  override fun O(parameters: t0_2) {
  }

  override fun getCurrentDateTime(): DateTime? {
    // Computed once per start, and only after a positive duration is known. It is cached until a
    // timeline change with reason 0 or a seek with reason 1 clears playbackStartTime. Until then
    // it returns null.
    if (playbackStartTime == null && getDurationMs().toInt() > 0) {
      playbackStartTime = Utils.now()
        .y(-1, getDurationMs().toInt())
        .y(1, getCurrentPosition())
      startOffset = getCurrentPosition() - currentWindowStartPosition()
      lastPlaybackTime = playbackStartTime
    }
    return lastPlaybackTime
  }

  override fun R(commands: l0_2.a_2) {
  }

  override fun S(z1: Boolean) {
  }

  override fun onMediaInfoChanged(command: ud.b_2, info: ICommonMediaInfo?) {
  }

  /** Subtitle tracks of the preferred format, falling back to the other format. */
  fun getTextTracks(preferVtt: Boolean): ArrayList<AudioTrackInfo> {
    val tracks = getTracks(3)
    val vttTracks = tracks.filterTo(ArrayList()) { it.format?.sampleMimeType == "text/vtt" }
    val srtTracks = tracks.filterTo(ArrayList()) { it.format?.sampleMimeType == "application/x-subrip" }
    // With preferVtt, VTT is returned unless it is empty, in which case SRT is returned. Without
    // it, SRT is returned unless it is empty, in which case VTT is returned. Either list may still
    // be empty.
    return if (if (preferVtt) vttTracks.isEmpty() else srtTracks.isNotEmpty()) srtTracks else vttTracks
  }

  fun getTracks(trackType: Int): ArrayList<AudioTrackInfo> {
    val exoPlayer = player
    val list = ArrayList<AudioTrackInfo>()
    // Only tracks that pass group.g are listed. groupIndex is the position in the player's group
    // list, which the selection code uses later. With no player, the list is empty.
    exoPlayer?.D()?.c?.forEachIndexed { groupIndex, group ->
      val trackGroup = group.e
      if (trackGroup.o == trackType) {
        for (trackIndex in 0 until trackGroup.c) {
          if (group.g(trackIndex)) {
            list.add(AudioTrackInfo(groupIndex, trackIndex, trackGroup.p[trackIndex]))
          }
        }
      }
    }
    return list
  }

  fun getSelectedAudioTrack(): AudioTrackInfo? {
    val preferredLanguages = player?.P()?.z
    // Reports a track only when the list read from the current parameters is non-empty. Otherwise
    // it returns null, even while audio plays.
    return if (preferredLanguages != null && !preferredLanguages.isEmpty()) {
      AudioTrackUtils.getSelectedTrack(player, 1)
    } else {
      null
    }
  }

  override fun X(playbackParameters: k0_2) {
  }

  fun getDurationMs(): Long {
    // when player hasn't initialized the duration is TIME_UNSET
    val duration = player?.l0()
    // Unset duration and a missing player both map to -1.
    return if (duration != null && duration != -9223372036854775807L) duration else -1L
  }

  override fun a0(repeatMode: Int) {
  }

  override fun b(tracks: u0_2) {
    // Each track change pushes into the debounced subject, which then reapplies the default audio
    // and subtitle selection.
    positionSubject?.d(-1)
    listenerRef.get()?.onTracksChanged(tracks)
    // switch the TTS language to the one of the selected subtitle track, if available
    val textTrack = AudioTrackUtils.getSelectedTrack(player, 3)
    val ttsHelper = ttsHelperInstance
    if (textTrack != null) {
      try {
        val format = textTrack.format
        if (format != null) {
          // A language value that is not well-formed throws IllformedLocaleException. That
          // exception is logged and reported, and tracks still change.
          val locale = Locale.Builder().setLanguage(format.language).build()
          val tts = ttsHelper.textToSpeech
          // Only a non-negative availability result switches the language. A missing TextToSpeech
          // yields -3, which leaves the language unchanged.
          if ((tts?.isLanguageAvailable(locale) ?: -3) >= 0) {
            ttsHelper.setLanguage(locale)
          }
        }
      } catch (e: IllformedLocaleException) {
        timber.log.Timber.e(e)
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
      }
    }
  }

  fun currentWindowStartPosition(): Int {
    val exoPlayer = player ?: return 0
    val timeline = exoPlayer.M()
    val period = q0_2.b_2()
    // Returns 0 without a player. The value is truncated to Int milliseconds.
    return (if (!timeline.q()) c0_2.a0(timeline.g(exoPlayer.m(), period, false).q) else 0L).toInt()
  }

  fun getPlayerState(): Int {
    return player?.h() ?: -1
  }

  override fun d0() {
  }

  override fun e(reason: Int, playing: Boolean) {
    // Only reason 1 is forwarded, and only after the session start. Before that, m0 reports the
    // initial play or pause itself.
    if (trackingStarted && reason == 1) {
      val tracker = analyticsTracker
      if (playing) {
        if (tracker != null) {
          tracker.executor.execute { tracker.trackPlay() }
        }
      } else if (tracker != null) {
        tracker.executor.execute { tracker.trackPause() }
      }
    }
    listenerRef.get()?.onPlayWhenReadyChanged(reason, playing)
  }

  fun initialize(
    url: String?,
    subtitleList: List<Subtitle>,
    mediaProvider: da.o_2<MediaTrackingManager.TrackedMedia>?,
    drm: MediaObject.DRM?,
  ) {
    // Releasing first records playWhenReady from the old player, and t0(playWhenReady) at the end
    // reapplies it. stopPlayer also ends any open tracking session before the new media.
    stopPlayer()
    releasePlayer()
    timber.log.Timber.d("initializePlayer")
    if (player != null) {
      timber.log.Timber.w("Player already initialized, reusing")
    } else {
      val context = Utils.applicationContext
      val parametersBuilder = j3.j_2.c_2.a_2(context)
      parametersBuilder.H = true
      parametersBuilder.G = true
      val parameters = j3.j_2.c_2(parametersBuilder)
      val selector = j3.j_2(context, TRACK_SELECTION_FACTORY)
      trackSelector = selector
      selector.g(parameters)
      renderersFactory = ExoPlaybackConfig()
      val builder = n_2.b_2(context, androidx.media3.exoplayer.l_2(context))
      val loadControl = renderersFactory!!
      a2.a_2.p(!builder.t)
      builder.f = androidx.media3.exoplayer.o_2(loadControl)
      val currentSelector = trackSelector!!
      a2.a_2.p(!builder.t)
      builder.e = p_2(currentSelector)
      a2.a_2.p(!builder.t)
      builder.t = true
      val newPlayer = j0_2(builder)
      player = newPlayer
      newPlayer.l.a(this)

      // TTS exists only if the preference was on when the player was created. Changing it later
      // has no effect until the next initialize.
      if (Utils.sharedPreferences.get().getBoolean("tts_enabled_preference", false)) {
        val ttsHelper = ttsHelperInstance
        ttsHelper.textToSpeech = TextToSpeech(context, TtsInitListener(ttsHelper))
      }

      val logger = l3.a_2()
      player?.r?.M(logger)
      bandwidthMeter = logger

      val listener = SessionAnalyticsListener(this)
      player?.r?.M(listener)
      analyticsListener = listener

      timber.log.Timber.i("in")

      // The debounced subject and the preference listener are created and torn down together.
      // releasePlayer relies on this when it dereferences positionSubject whenever prefsListener
      // is set.
      if (prefsListener == null) {
        // track changes are debounced before the track preferences are applied
        val subject = rx.subjects.d_2.I<Int>()
        positionSubject = subject
        subject
          .n(h1_2<Int>(TimeUnit.SECONDS, rx.schedulers.Schedulers.computation()))
          .p(rx.android.schedulers.AndroidSchedulers.mainThread())
          .z(rx.android.schedulers.AndroidSchedulers.mainThread())
          .x({
            selectDefaultAudioTrack()
            selectDefaultSubtitleTrack()
          }, {})

        val preferenceListener = PreferenceChangeListener(this)
        prefsListener = preferenceListener
        Utils.sharedPreferences.get().registerOnSharedPreferenceChangeListener(preferenceListener)
      }
      val captions = captionStyleManager
      captions.update()
      captions.getCaptioningManager()?.addCaptioningChangeListener(captions.captioningChangeListener)
    }
    if (player == null) {
      timber.log.Timber.d("Unable to create a player that can play the content")
      return
    }

    val uri = Uri.parse(url)
    isDashStream = false
    val type = c0_2.I(uri)
    val drmSessionManagerProvider = a3.d_2()
    val drmConfiguration: a0_2.d_2?
    if (drm != null) {
      val licenseDataSourceFactory = u2.b_2.a_2(HttpClientProvider.sharedClient)
      licenseDataSourceFactory.c = USER_AGENT
      val drmLicenseHeaders = drm.drmLicenseHeaders
      val requestProperties = licenseDataSourceFactory.a
      // Replaces any previous headers with this stream's license headers as one locked step.
      synchronized(requestProperties) {
        requestProperties.b = null
        requestProperties.a.clear()
        requestProperties.a.putAll(drmLicenseHeaders)
      }
      drmSessionManagerProvider.d = licenseDataSourceFactory
      val drmScheme = drm.drmScheme
      // Known scheme names map to fixed DRM UUIDs. Any other scheme must parse as a UUID string,
      // and one that does not parse gives null. In that case no DRM configuration is attached.
      val drmUuid: UUID? = when (androidx.compose.animation.core.i_2.b0(drmScheme)) {
        "playready" -> o2.j_2.e
        "widevine" -> o2.j_2.d
        "clearkey" -> o2.j_2.c
        else -> try {
          UUID.fromString(drmScheme)
        } catch (e: RuntimeException) {
          null
        }
      }
      if (drmUuid != null) {
        val drmLicenseUrl = drm.drmLicenseUrl
        val drmBuilder = a0_2.d_2.a_2(drmUuid)
        drmBuilder.d = false
        drmBuilder.b = if (drmLicenseUrl == null) null else Uri.parse(drmLicenseUrl)
        drmConfiguration = a0_2.d_2(drmBuilder)
      } else {
        drmConfiguration = null
      }
    } else {
      drmConfiguration = null
    }

    val clippingBuilder = a0_2.b_2.a_2()
    val streamKeys = Collections.emptyList<Nothing>()
    val drmBuilder = if (drmConfiguration != null) {
      a0_2.d_2.a_2(drmConfiguration)
    } else {
      a0_2.d_2.a_2()
    }
    val licenseUri = drmBuilder.b
    val scheme = drmBuilder.a
    // A license URI without a scheme fails this check.
    a2.a_2.p(licenseUri == null || scheme != null)
    val localConfiguration = a0_2.f_2(
      uri, null, if (scheme != null) a0_2.d_2(drmBuilder) else null, null, streamKeys, null, m0_2.q, null)
    val mediaItem = a0_2(
      "",
      a0_2.c_2(clippingBuilder),
      localConfiguration,
      a0_2.e_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f),
      d0_2.U,
      a0_2.g_2.o)

    val factory = dataSourceFactory
    // Types 0, 1, 2 and 4 build DASH, SmoothStreaming, HLS and progressive sources. Type 3 and any
    // other type throw IllegalStateException. isDashStream was reset above, so only type 0 leaves
    // it true.
    var source: g3.a_2 = when (type) {
      0 -> {
        isDashStream = true
        val dashFactory = DashMediaSource.Factory(factory)
        dashFactory.c = drmSessionManagerProvider
        val manifestParser = z2.d_2()
        val parser = if (!streamKeys.isEmpty()) e3.b_2(manifestParser, streamKeys) else manifestParser
        DashMediaSource(
          mediaItem, dashFactory.b, parser, dashFactory.a, dashFactory.d,
          dashFactory.c.a(mediaItem), dashFactory.e, dashFactory.f, dashFactory.g)
      }
      1 -> {
        val ssFactory = SsMediaSource.Factory(factory)
        ssFactory.d = drmSessionManagerProvider
        val manifestParser = f3.b_2()
        val parser = if (!streamKeys.isEmpty()) e3.b_2(manifestParser, streamKeys) else manifestParser
        SsMediaSource(
          mediaItem, ssFactory.b, parser, ssFactory.a, ssFactory.c,
          ssFactory.d.a(mediaItem), ssFactory.e, ssFactory.f)
      }
      2 -> {
        val hlsFactory = HlsMediaSource.Factory(factory)
        hlsFactory.f = drmSessionManagerProvider
        hlsFactory.h = true
        val playlistParserFactory = hlsFactory.c
        val parserFactory: b3.i_2 =
          if (!streamKeys.isEmpty()) b3.d_2(playlistParserFactory, streamKeys) else playlistParserFactory
        val hlsDataSourceFactory = hlsFactory.a
        val extractorFactory = hlsFactory.b
        val compositeLoaderFactory = hlsFactory.e
        val drmSessionManager = hlsFactory.f.a(mediaItem)
        val loadErrorHandlingPolicy = hlsFactory.g
        val playlistTracker = b3.b_2(hlsFactory.a, loadErrorHandlingPolicy, parserFactory)
        HlsMediaSource(
          mediaItem, hlsDataSourceFactory, extractorFactory, compositeLoaderFactory, drmSessionManager,
          loadErrorHandlingPolicy, playlistTracker, hlsFactory.j, hlsFactory.h, hlsFactory.i)
      }
      3 -> throw IllegalStateException("Unsupported type: $type")
      4 -> {
        val extractorsFactory = o3.j_2()
        val progressiveExtractorFactory = g1.c_2(extractorsFactory)
        val loadErrorHandlingPolicy = k3.h_2()
        val drmSessionManager = drmSessionManagerProvider.a(mediaItem)
        g3.b0_2(mediaItem, factory, progressiveExtractorFactory, drmSessionManager, loadErrorHandlingPolicy, 1048576)
      }
      else -> throw IllegalStateException("Unsupported type: $type")
    }

    // Each subtitle with a non-empty uri becomes a side-loaded source declared as SubRip. Entries
    // with a null or empty uri are skipped. The main source goes in at index 0, so it stays first
    // in the merged source even when no subtitle was added.
    if (!subtitleList.isEmpty()) {
      val sources = ArrayList<g3.q_2>()
      for (subtitle in subtitleList) {
        val subtitleUri = subtitle.uri
        if (subtitleUri != null && subtitleUri.length > 0) {
          val parsedUri = Uri.parse(subtitleUri)
          val formatBuilder = v_2.a_2()
          formatBuilder.a = subtitle.type
          formatBuilder.k = "application/x-subrip"
          formatBuilder.d = 4
          formatBuilder.c = subtitle.lang
          val format = v_2(formatBuilder)
          val subtitleFactory = subtitleDataSourceFactory
          val loadErrorHandlingPolicy = k3.h_2()
          val configurationBuilder = a0_2.i_2.a_2(parsedUri)
          configurationBuilder.b = format.x!!
          configurationBuilder.c = format.o
          configurationBuilder.d = format.p
          configurationBuilder.e = format.q
          val configuration = a0_2.i_2(configurationBuilder)
          sources.add(g3.j0_2(configuration, subtitleFactory, loadErrorHandlingPolicy))
        }
      }
      sources.add(0, source)
      source = g3.y_2(*sources.toTypedArray())
    }
    mediaSource = source
    val tracker = analyticsTracker
    if (tracker != null) {
      tracker.mediaProvider = mediaProvider
    }
    player?.t0(playWhenReady)
    preparePlayer()
  }

  override fun f(playbackState: Int) {
    // State 4 sends completion and ends the session. sessionEnded keeps a later stop from sending
    // a second session end.
    if (playbackState == 4) {
      val tracker = analyticsTracker
      if (tracker != null) {
        tracker.executor.execute { tracker.trackComplete() }
      }
      endTrackingSession()
    }
    listenerRef.get()?.onPlaybackStateChanged(playbackState)
  }

  override fun f0(cues: List<q2.a_2>) {
  }

  override fun g0(volume: Int, muted: Boolean) {
  }

  override fun getAudioSessionId(): Int {
    val exoPlayer = player
    return if (exoPlayer != null) {
      exoPlayer.B0()
      exoPlayer.X
    } else {
      0
    }
  }

  override fun getBufferPercentage(): Int {
    val exoPlayer = player
    var percentage = 0
    if (exoPlayer != null) {
      exoPlayer.B0()
      val bufferedPosition: Long
      if (exoPlayer.a()) {
        val playbackInfo = exoPlayer.g0
        bufferedPosition = if (playbackInfo.k.equals(playbackInfo.b)) {
          c0_2.a0(exoPlayer.g0.p)
        } else {
          exoPlayer.l0()
        }
      } else {
        bufferedPosition = exoPlayer.Q()
      }
      val duration = exoPlayer.l0()
      if (bufferedPosition != -9223372036854775807L && duration != -9223372036854775807L) {
        // A duration of 0 gives 100 instead of dividing by zero. For example, 30000 buffered of
        // 120000 gives 25. When either value is unset, the result stays 0.
        percentage = if (duration == 0L) 100 else c0_2.h((bufferedPosition * 100L / duration).toInt(), 0, 100)
      }
    }
    return percentage
  }

  override fun getCurrentPosition(): Int {
    val position = player?.getCurrentPosition()
    // Like the duration, an unset position or a missing player gives -1.
    return (if (position != null && position != -9223372036854775807L) position else -1L).toInt()
  }

  override fun getDuration(): Int {
    return getDurationMs().toInt()
  }

  override fun h(metadata: f0_2) {
  }

  override fun h0(events: l0_2.b_2) {
  }

  override fun i(error: m_2) {
    timber.log.Timber.e("An error occurred: $error")
    var retry = false
    // For error type 0, the cause chain is searched for a g3.b_2. If one is found, the player is
    // re-prepared instead of paused, and the listener never sees the error. Re-preparing also ends
    // the tracking session and starts a new one.
    if (error.type == 0) {
      a2.a_2.p(error.type == 0)
      var cause: Throwable? = error.cause as IOException
      while (cause != null) {
        if (cause is g3.b_2) {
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
    player?.t0(false)
    listenerRef.get()?.onPlayerError(error)
  }

  override fun i0(width: Int, height: Int) {
    // Every call re-runs the default video track choice.
    selectDefaultVideoTrack()
  }

  override fun isPlaying(): Boolean {
    val exoPlayer = player
    return exoPlayer != null && exoPlayer.j()
  }

  /**
   * Does nothing without a player or a prepared source. The player's source list is replaced with
   * the single mediaSource.
   */
  fun preparePlayer() {
    val exoPlayer = player ?: return
    val source = mediaSource ?: return
    exoPlayer.B0()
    val sources = Collections.singletonList(source)
    exoPlayer.B0()
    exoPlayer.B0()
    exoPlayer.k0(exoPlayer.g0)
    exoPlayer.getCurrentPosition()
    exoPlayer.G = exoPlayer.G + 1
    val holders = exoPlayer.o
    if (!holders.isEmpty()) {
      val size = holders.size
      // Holders are removed from the last index down, so the indices still to be removed do not
      // shift.
      for (index in size - 1 downTo 0) {
        holders.removeAt(index)
      }
      exoPlayer.L = exoPlayer.L.c(size)
    }
    val sourceHolders = ArrayList<i1_2.c_2>()
    for (index in sources.indices) {
      val holder = i1_2.c_2(sources[index] as g3.q_2, exoPlayer.p)
      sourceHolders.add(holder)
      holders.add(index + 0, j0_2.d_2(holder.a.A, holder.b))
    }
    exoPlayer.L = exoPlayer.L.f(sourceHolders.size)
    val timeline = m1_2(holders, exoPlayer.L)
    val isEmpty = timeline.q()
    val windowCount = timeline.r
    if (!isEmpty && -1 >= windowCount) {
      throw o2.y_2(timeline)
    }
    val startWindowIndex = timeline.a(exoPlayer.F)
    val maskedInfo = exoPlayer.n0(
      exoPlayer.g0, timeline, exoPlayer.o0(timeline, startWindowIndex, -9223372036854775807L))
    var state = maskedInfo.e
    if (startWindowIndex != -1 && state != 1) {
      state = if (!timeline.q() && startWindowIndex < windowCount) 2 else 4
    }
    val newPlaybackInfo = maskedInfo.g(state)
    val startPositionUs = c0_2.O(-9223372036854775807L)
    val shuffleOrder = exoPlayer.L
    val internalPlayer = exoPlayer.k
    internalPlayer.t.j(17, o0.a_2(sourceHolders, shuffleOrder, startWindowIndex, startPositionUs)).a()
    exoPlayer.z0(
      newPlaybackInfo, 0, 1,
      !exoPlayer.g0.b.a.equals(newPlaybackInfo.b.a) && !exoPlayer.g0.a.q(),
      4, exoPlayer.j0(newPlaybackInfo), -1, false)
    exoPlayer.f()

    if (isDashStream) {
      Utils.analytics.trackEvent("dash-session-started")
    }
    val portability = Utils.isPortabilityEnabled() &&
      !Utils.configStore.get().config.isUserInFinland() &&
      Utils.currentUser.isLoggedIn()
    if (portability) {
      Utils.analytics.trackEvent("portability")
    }
    // Closes the previous session, then marks a new one as open and not yet started. m0 then
    // starts it on the next matching analytics event.
    if (analyticsTracker != null) {
      endTrackingSession()
    }
    sessionEnded = false
    trackingStarted = false
  }

  override fun k(reason: Int, oldPosition: l0_2.d_2, newPosition: l0_2.d_2) {
    if (reason == 1) {
      val tracker = analyticsTracker
      if (tracker != null) {
        // The position is converted to fractional seconds, but the window start is divided as an
        // integer. For example, 90500 ms gives 90.5, while a window start of 59999 ms gives 59.
        val positionSeconds = newPosition.r.toDouble() / 1000
        val windowStartSeconds = tracker.windowStartProvider.invoke() / 1000
        tracker.executor.execute { tracker.trackSeek(positionSeconds, windowStartSeconds) }
      }
      // Clearing this makes getCurrentDateTime recompute the wall-clock start from the new
      // position.
      playbackStartTime = null
    }
    listenerRef.get()?.onPositionDiscontinuity(reason, oldPosition, newPosition)
  }

  override fun k0(deviceInfo: o2.p_2) {
  }

  fun releasePlayer() {
    timber.log.Timber.d("releasePlayer")
    val exoPlayer = player
    if (exoPlayer != null) {
      timber.log.Timber.d("releasing player")
      // Saved before the player is dropped, so the next initialize resumes in the same play or
      // pause state.
      playWhenReady = exoPlayer.j()
      exoPlayer.y(this)
      val listener = analyticsListener
      if (listener != null) {
        exoPlayer.B0()
        exoPlayer.r.Z(listener)
      }
      val logger = bandwidthMeter
      if (logger != null) {
        exoPlayer.B0()
        exoPlayer.r.Z(logger)
      }
      val message = StringBuilder("Release ")
        .append(Integer.toHexString(System.identityHashCode(exoPlayer)))
        .append(" [AndroidXMedia3/1.1.1] [")
        .append(c0_2.e)
        .append("] [")
      val registeredModules = synchronized(o2.c0_2::class.java) {
        o2.c0_2.b
      }
      r2.n_2.f("ExoPlayerImpl", message.append(registeredModules).append("]").toString())
      exoPlayer.B0()
      if (c0_2.a < 21) {
        val track = exoPlayer.O
        if (track != null) {
          track.release()
          exoPlayer.O = null
        }
      }
      exoPlayer.z.a()
      val audioFocusManager = exoPlayer.A
      audioFocusManager.c = null
      audioFocusManager.a()
      if (!exoPlayer.k.z()) {
        exoPlayer.l.f(10, o2.u_2(2))
      }
      exoPlayer.l.d()
      exoPlayer.i.f()
      exoPlayer.t.d(exoPlayer.r)
      val playbackInfo = exoPlayer.g0
      if (playbackInfo.o) {
        exoPlayer.g0 = playbackInfo.a()
      }
      val idleInfo = exoPlayer.g0.g(1)
      exoPlayer.g0 = idleInfo
      val resetInfo = idleInfo.b(idleInfo.b)
      exoPlayer.g0 = resetInfo
      resetInfo.p = resetInfo.r
      exoPlayer.g0.q = 0L
      exoPlayer.r.a()
      exoPlayer.h.d()
      exoPlayer.q0()
      val surface = exoPlayer.Q
      if (surface != null) {
        surface.release()
        exoPlayer.Q = null
      }
      exoPlayer.b0 = q2.b_2.e
      player = null
      trackSelector = null
      renderersFactory = null
      bandwidthMeter = null
    }
    // TextToSpeech is shut down even when there was no player, and initialize creates it again
    // only if the preference is on.
    val ttsHelper = ttsHelperInstance
    ttsHelper.textToSpeech?.shutdown()
    ttsHelper.textToSpeech = null
    val captions = captionStyleManager
    captions.getCaptioningManager()?.removeCaptioningChangeListener(captions.captioningChangeListener)
    timber.log.Timber.i("in")
    if (prefsListener != null) {
      val subject = positionSubject!!
      subject.n(rx.internal.operators.m1_2<Int>(rx.android.schedulers.AndroidSchedulers.mainThread()))
      positionSubject = null
      Utils.sharedPreferences.get().unregisterOnSharedPreferenceChangeListener(prefsListener)
      prefsListener = null
    }
  }

  /**
   * The labels are copied, so the caller's map is not kept. Without a session id, the copy is
   * stored and merged into the next session start instead of being sent.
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
    val eventData = Utils.analytics.buildEventData("areena.player_state.audio_track_changed", null, eventLabels)
    timber.log.Timber.i(
      "sendRequiredEvent(): name=[areena.player_state.audio_track_changed], referer = [null], labels=[" +
        AnalyticsLogFormatter.format(eventData) + "]")
    MobileCore.e("areena.player_state.audio_track_changed", eventData)
  }

  override fun n() {
  }

  override fun o(z1: Boolean) {
  }

  override fun p0(isLoading: Boolean) {
  }

  override fun pause() {
    player?.t0(false)
  }

  fun selectAudioTrack(track: AudioTrackInfo?) {
    timber.log.Timber.i("%s", track)
    val exoPlayer = player
    if (exoPlayer != null) {
      timber.log.Timber.d("%s", track)
      val builder = exoPlayer.P().a()
      if (track == null) {
        builder.k()
      } else {
        val language = track.language
        if (language != null) {
          builder.j(language)
        }
        val format = track.format
        if (format != null) {
          builder.h(format.channelCount)
        }
      }
      exoPlayer.e(builder.b())
    }
    if (track != null) {
      var labels: Map<String, String>? = null
      val programs = programs
      if (programs != null) {
        val instant = s0_2.y(getCurrentPosition().toLong(), getDurationMs().toInt().toLong())
        val program = s0_2.z(programs, instant)
        if (program != null) {
          val audioTracks = program.audioTracks
          // With programs known, labels come from the program audio track whose trackKey equals
          // the format label, compared case-sensitively. If no track matches, the event is still
          // sent with no labels.
          val audio = if (track.format != null && audioTracks != null) {
            audioTracks.firstOrNull { it.trackKey.equals(track.format?.label, false) }
          } else {
            null
          }
          if (audio != null) {
            labels = audio.analyticsLabels
          }
        }
      } else {
        labels = track.analyticsLabels
      }
      sendAudioTrackSelectedEvent(labels)
    }
  }

  fun setPlaybackSpeed(speed: Float) {
    // Speech rate follows playback speed, so spoken subtitles keep pace with playback.
    ttsHelperInstance.textToSpeech?.setSpeechRate(speed)
    player?.c(k0_2(speed))
  }

  override fun s() {
  }

  fun stopPlayer() {
    val exoPlayer = player
    if (exoPlayer != null) {
      exoPlayer.B0()
      exoPlayer.A.e(1, exoPlayer.j())
      exoPlayer.w0(null)
      exoPlayer.b0 = q2.b_2(m0_2.q)
      ttsHelperInstance.textToSpeech?.stop()
      endTrackingSession()
    }
  }

  override fun seekTo(position: Int) {
    val basePlayer: o2.h_2? = player
    basePlayer?.b0(5, position.toLong())
  }

  override fun start() {
    player?.t0(true)
  }

  /**
   * Sends session end at most once per session. The id is always cleared, so audio-track events
   * that follow are held in pendingLabels until the next session start.
   */
  fun endTrackingSession() {
    val tracker = analyticsTracker
    if (tracker != null && !sessionEnded) {
      tracker.executor.execute { tracker.trackSessionEnd() }
      sessionEnded = true
    }
    sessionId = null
  }

  fun selectDefaultAudioTrack() {
    val language = Utils.preferredAudioLanguage()
    val audioType = Utils.sharedPreferences.get().getString("pref_audio_type", "AudioTrack")
    val channelsPref = Utils.sharedPreferences.get().getInt("pref_audio_ch", -1)
    // A stored -1 means no channel-count preference.
    val channels: Int? = if (channelsPref == -1) null else channelsPref
    val currentTrack = getSelectedAudioTrack()
    // With no language and no channel preference, any selected audio track is cleared and nothing
    // else is chosen.
    if ((language == null || language.length == 0) && channels == null) {
      if (currentTrack != null) {
        selectAudioTrack(null)
      }
      return
    }

    // Tries language, type and channel count first, then language and type, then language alone.
    // Language is compared with ==, so a null preference only matches tracks whose language is
    // also null.
    var track = getTracks(1).firstOrNull {
      it.format != null && language == it.format?.language && audioType == it.audioType &&
        channels != null && channels == it.format?.channelCount
    }
    if (track == null) {
      track = getTracks(1).firstOrNull {
        it.format != null && language == it.format?.language && audioType == it.audioType
      }
      if (track == null) {
        track = getTracks(1).firstOrNull {
          it.format != null && language == it.format?.language
        }
      }
    }
    if (currentTrack != track) {
      selectAudioTrack(track)
    }
  }

  fun selectDefaultSubtitleTrack() {
    val language = Utils.preferredSubtitleLanguage()
    val label = Utils.preferredSubtitleLabel()
    val currentTrack = AudioTrackUtils.getSelectedTrack(player, 3)
    // With neither a language nor a label preference, text is turned off by passing -1, -1.
    if (language.length == 0 && (label == null || label.length == 0)) {
      if (currentTrack != null) {
        timber.log.Timber.i("none")
        AudioTrackUtils.selectTextTrack(player, -1, -1)
      }
      return
    }

    val apiUrlConfig = Utils.configStore.get().config.apiUrlConfig
    val track = getTextTracks(apiUrlConfig != null && apiUrlConfig.isVttPreferred).firstOrNull {
      val format = it.format
      // A match needs both the language and a label. The label is compared ignoring case against
      // the format label, or the format id when the label is null. So a language preference alone
      // selects no track.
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
        AudioTrackUtils.selectTextTrack(exoPlayer, -1, -1)
      } else {
        AudioTrackUtils.selectTextTrack(exoPlayer, track.groupIndex, track.trackIndex)
      }
    }
  }

  override fun w(cueGroup: q2.b_2) {
    for (cue in cueGroup.c) {
      val cueText = cue.c
      // Text equal to the previous cue is not spoken again. Queue mode 1 is
      // TextToSpeech.QUEUE_ADD, so new cues are queued behind speech already in progress.
      if (cueText != null && cueText.toString() != lastSpokenText) {
        ttsHelperInstance.textToSpeech?.speak(cueText.toString(), 1, null, null)
      }
      if (cueText != null) {
        lastSpokenText = cueText.toString()
      }
    }
  }

  fun selectDefaultVideoTrack() {
    val exoPlayer = player
    val surfaceHidden = if (exoPlayer != null) {
      exoPlayer.B0()
      val surfaceSize = exoPlayer.W
      surfaceSize != null && surfaceSize.b == 0
    } else {
      false
    }
    // When the size read from W reports b equal to 0, the branch at the end runs instead and only
    // l(2, true) is applied.
    if (!surfaceHidden) {
      val enabledPlayer = player
      enabledPlayer?.e(enabledPlayer.P().a().l(2, false).b())

      val videoPlayer = player
      val heightPref = Utils.sharedPreferences.get().getInt("pref_vid_height", -1)
      val height: Int? = if (heightPref == -1) null else heightPref
      val bitratePref = Utils.sharedPreferences.get().getInt("pref_vid_bitrate", -1)
      val bitrate: Int? = if (bitratePref == -1) null else bitratePref

      // pick the track of the first video group closest to the preferred height, then bitrate
      var selected: AudioTrackInfo? = null
      // Only the first video group is searched, because of the break. Without a height or bitrate
      // preference, nothing is selected here.
      if ((height != null || bitrate != null) && videoPlayer != null) {
        val groups = videoPlayer.D()?.c
        if (groups != null) {
          val videoTracks = ArrayList<AudioTrackInfo>()
          for ((groupIndex, group) in groups.withIndex()) {
            val trackGroup = group.e
            if (trackGroup.o == 2) {
              for (trackIndex in 0 until trackGroup.c) {
                if (group.g(trackIndex)) {
                  val format = trackGroup.p[trackIndex]
                  // Tracks with bit 0x4000 of q set are never candidates.
                  if ((format.q and 0x4000) == 0) {
                    videoTracks.add(AudioTrackInfo(groupIndex, trackIndex, format))
                  }
                }
              }
              // Exact height matches win. Among several matches, the closest bitrate is chosen, or
              // the highest bitrate when no bitrate is preferred. With no exact match, the closest
              // height is chosen. For example, a preference of 720 with tracks of 480 and 1080
              // picks 480, since 240 is less than 360.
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
      if (selected == null) {
        val currentPlayer = player
        val currentTrack = AudioTrackUtils.getSelectedTrack(currentPlayer, 2)
        timber.log.Timber.d("%s", currentTrack)
        if (currentPlayer != null && currentTrack != null) {
          val groupIndex = currentTrack.groupIndex
          timber.log.Timber.d("%d", groupIndex)
          val builder = currentPlayer.P().a()
          val groups = currentPlayer.D().c
          val trackGroup = groups.getOrNull(groupIndex)?.e
          if (trackGroup != null) {
            builder.c(trackGroup)
          }
          currentPlayer.e(builder.b())
        }
      } else {
        val currentPlayer = player
        if (currentPlayer != null) {
          timber.log.Timber.d("%s", selected)
          val builder = currentPlayer.P().a()
          val groups = currentPlayer.D().c
          val trackGroup = groups.getOrNull(selected.groupIndex)?.e
          if (trackGroup != null) {
            builder.i(o2.s0_2(trackGroup, com.google.common.collect.u_2.P(selected.trackIndex)))
          }
          currentPlayer.e(builder.b())
        }
      }
      if (selected == null) {
        val currentPlayer = player
        if (currentPlayer != null) {
          currentPlayer.B0()
          val surfaceSize = currentPlayer.W
          currentPlayer.e(currentPlayer.P().a().m(surfaceSize.a, surfaceSize.b).b())
        }
      }
    } else {
      val disabledPlayer = player
      disabledPlayer?.e(disabledPlayer.P().a().l(2, true).b())
    }
  }

  override fun x(mediaItem: a0_2, reason: Int) {
  }

  override fun canPause(): Boolean = true

  override fun canSeekBackward(): Boolean = true

  override fun canSeekForward(): Boolean = true

  interface PlayerListener {
    fun onTracksChanged(tracks: u0_2)

    fun onPlayWhenReadyChanged(reason: Int, playWhenReady: Boolean)

    fun onPlaybackStateChanged(playbackState: Int)

    fun onPlayerError(error: m_2)

    fun onPositionDiscontinuity(reason: Int, oldPosition: l0_2.d_2, newPosition: l0_2.d_2)

    fun onTimelineChanged()
  }

  class SessionAnalyticsListener(exo: ExoVideoPlayer) : w2.b_2 {

    /**
     * Held weakly, so the analytics listener does not keep the player alive after it is dropped.
     */
    val playerRef: WeakReference<ExoVideoPlayer> = WeakReference(exo)

    companion object {
      @JvmStatic
      fun sendSessionEffectOpenedBroadcast(audioSessionId: Int, action: String) {
        // Any failure to send the broadcast is swallowed, so playback never fails because of it.
        try {
          val intent = Intent(action)
          intent.putExtra("android.media.extra.AUDIO_SESSION", audioSessionId)
          intent.putExtra("android.media.extra.PACKAGE_NAME", Utils.applicationContext.packageName)
          Utils.applicationContext.sendBroadcast(intent)
        } catch (e: Throwable) {
        }
      }
    }

    override fun A(a: w2.b_2.a_2, s: String) {}

    override fun B(a: w2.b_2.a_2, i: Int) {}

    override fun C(a: w2.b_2.a_2, format: v_2) {}

    override fun D() {}

    override fun E() {}

    override fun F(a: w2.b_2.a_2, output: Any) {}

    override fun G(a: w2.b_2.a_2, error: o2.j0_2) {}

    override fun H() {}

    override fun I(a: w2.b_2.a_2, z: Boolean) {}

    override fun J(a: w2.b_2.a_2, s: String) {}

    override fun K(a: w2.b_2.a_2, o: g3.o_2) {}

    override fun L() {}

    override fun M(a: w2.b_2.a_2, z: Boolean) {}

    override fun N() {}

    override fun O() {}

    override fun P() {}

    override fun Q(a: w2.b_2.a_2) {}

    override fun R() {}

    override fun S(a: w2.b_2.a_2) {}

    override fun T(a: w2.b_2.a_2, format: v_2) {}

    override fun U(a: w2.b_2.a_2, videoSize: x0_2) {}

    override fun V(a: w2.b_2.a_2, i: Int) {}

    override fun W() {}

    override fun X(a: w2.b_2.a_2, o: g3.o_2, e: IOException) {}

    override fun Y(a: w2.b_2.a_2, i: Int, i1: Int) {}

    override fun Z(i: Int, oldPosition: l0_2.d_2, newPosition: l0_2.d_2, a: w2.b_2.a_2) {}

    override fun a() {}

    override fun a0() {}

    override fun b() {}

    override fun b0(a: w2.b_2.a_2, s: String) {}

    override fun c() {}

    override fun c0() {}

    override fun d(a: w2.b_2.a_2) {}

    override fun d0(a: w2.b_2.a_2, i: Int) {}

    override fun e(a: w2.b_2.a_2, e: Exception) {}

    override fun e0() {}

    override fun f(a: w2.b_2.a_2, metadata: f0_2) {}

    override fun f0() {}

    override fun g(player: l0_2, events: w2.b_2.b_3) {
      // SessionAudioEffect should be opened when player is playing
      if (events.a(7)) {
        val audioSessionId = playerRef.get()?.getAudioSessionId() ?: 0

        // 0 is also what getAudioSessionId returns when there is no player.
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

    override fun g0(a: w2.b_2.a_2, s: String) {}

    override fun h(a: w2.b_2.a_2, i: Int) {}

    override fun h0(a: w2.b_2.a_2, i: Int, l: Long) {}

    override fun i(a: w2.b_2.a_2) {}

    override fun i0(a: w2.b_2.a_2, z: Boolean) {}

    override fun j() {}

    override fun j0(a: w2.b_2.a_2) {}

    override fun k(a: w2.b_2.a_2, i: Int) {}

    override fun k0(i: Int, a: w2.b_2.a_2) {}

    override fun l(a: w2.b_2.a_2, tracks: u0_2) {}

    override fun l0() {}

    override fun m(a: w2.b_2.a_2) {}

    /**
     * Starts the analytics session for the current preparation. preparePlayer resets
     * trackingStarted, so this body runs once per prepared media and returns early after that. It
     * also does nothing when the player has been collected or media tracking is off.
     */
    override fun m0(eventTime: w2.b_2.a_2) {
      val exo = playerRef.get() ?: return
      val tracker = exo.analyticsTracker ?: return
      // the tracking session is started only once per prepared media
      if (exo.trackingStarted) return
      val executor = tracker.executor

      val exoPlayer = exo.player
      val audioRenderer = if (exoPlayer != null) {
        exoPlayer.B0()
        val rendererIndex = exoPlayer.g[1].x()
        exoPlayer.B0()
        exoPlayer.g[rendererIndex] as? x2.u_2
      } else {
        null
      }

      // the AudioTrack is only reachable through the renderer's private fields
      val audioTrack: AudioTrack? = try {
        val sinkField = x2.u_2::class.java.getDeclaredField("T0")
        sinkField.isAccessible = true
        val audioSink = sinkField.get(audioRenderer) as? x2.r_2
        if (audioSink != null) {
          val trackField = x2.r_2::class.java.getDeclaredField("v")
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

      val routedDevice = if (audioTrack != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        audioTrack.routedDevice
      } else {
        null
      }
      val outputName = if (routedDevice != null) {
        // Device types missing from the map are reported as "undefined-" followed by the numeric
        // type.
        exo.audioDeviceNames[routedDevice.type] ?: "undefined-${routedDevice.type}"
      } else {
        null
      }

      val type = if (Utils.analytics.isAutoplay) {
        "autoplay"
      } else {
        "user"
      }
      timber.log.Timber.d("trackSessionStart type: %s", type)

      val yle = Utils.analytics.analyticsObject?.yle
      val playerContext: MutableMap<String, Any?> =
        if (yle != null) LinkedHashMap<String, Any?>(yle) else LinkedHashMap()
      timber.log.Timber.d("trackSessionStart playerContext: %s", playerContext.toString())
      playerContext["etype"] = type

      val outputType = when (exo.carConnectionManager?.connectionType) {
        AndroidAutoConnectionChecker.ConnectionType.NOT_CONNECTED -> null
        AndroidAutoConnectionChecker.ConnectionType.ANDROID_AUTO -> "BT Auto"
        AndroidAutoConnectionChecker.ConnectionType.AUTOMOTIVE -> "Automotive"
        else -> "Unknown"
      }
      timber.log.Timber.d("audioTrack output: %s, %s", outputName, outputType)
      // Joins the parts that are non-null with "-". For example, "bluetooth-a2dp" with Android
      // Auto gives "bluetooth-a2dp-BT Auto", and NOT_CONNECTED gives just "bluetooth-a2dp". A null
      // carConnectionManager falls into the else branch and adds "Unknown".
      playerContext["output"] = listOfNotNull(outputName, outputType).joinToString("-")

      // Builds "key=value" pairs joined by "&", for example "etype=user&output=speaker".
      val contextString = playerContext.map { (key, value) -> "$key=$value" }.joinToString("&")
      val labels = mutableMapOf("player_context" to contextString)
      // pendingLabels are audio-track labels stored while no session id existed. They are merged
      // after player_context, so they override it on the same key.
      exo.pendingLabels?.let { labels.putAll(it) }

      // create and set session id
      val sessionId = UUID.randomUUID().toString()
      exo.sessionId = sessionId
      // Set after pendingLabels, so the new session id always wins over any yle_vsid they held.
      labels["yle_vsid"] = sessionId

      val media = tracker.mediaProvider?.get()
      if (media == null) {
        timber.log.Timber.e("mediaObject missing, can't track session")
      } else {
        val contextData = LinkedHashMap<String, Any?>()
        // Later putAll calls override earlier keys: session labels, then media labels without
        // yle_media_name, then the common labels, then content type and DVR window.
        contextData.putAll(labels)
        val mediaLabels = media.analyticsLabels
        contextData.putAll(mediaLabels?.filterKeys { it != "yle_media_name" } ?: emptyMap())

        val analytics = tracker.analyticsHelper
        val commonLabels = HashMap<String, Any?>()
        commonLabels["yle_client"] = analytics.clientName
        commonLabels["yle_did"] = analytics.deviceIdProvider.deviceId()
        val sessionKey = analytics.userSession.get().sessionKey()
        if (sessionKey != null) {
          commonLabels["yle_sk"] = sessionKey
        }
        commonLabels["yle.vrsProduct"] = analytics.buildInfo.productName
        commonLabels["yle.vrsPlatform"] = analytics.platform
        commonLabels["yle.vrsDevice"] = analytics.deviceName
        val cookieHelper = analytics.cookieHelper
        commonLabels["yle_ab_string"] = cookieHelper.abTestString()
        val consent = cookieHelper.cookieStore.consentCookie()?.value()
        if (consent != null) {
          commonLabels["yleconsent"] = consent
        }
        commonLabels["yle.finnpanel"] = "true"
        val locationInfo = analytics.configStore.config.locationInfo
        // Falls back to "FI" when no location info is configured.
        commonLabels["yle_country_code"] = locationInfo?.country ?: "FI"
        contextData.putAll(commonLabels)

        contextData["yle.vrsContent"] = if (media.isVideo) "video" else "audio"
        val dvrWindow = media.dvrWindowSeconds
        // A DVR window of -1 or less adds no player_dvr_window label.
        if (dvrWindow > -1) {
          contextData["player_dvr_window"] = dvrWindow.toString()
        }
        executor.execute { tracker.trackSessionStart(media, contextData) }

        val event = Event.Builder(
          "Edge Identity Request Identities",
          "com.adobe.eventType.edgeIdentity",
          "com.adobe.eventSource.requestIdentity").a()
        val callback = com.adobe.marketing.mobile.edge.identity.c_2(androidx.activity.u_2())
        if (event == null) {
          u5.m_2.b("MobileCore", "MobileCore", "Failed to dispatchEventWithResponseCallback - event is null")
          callback.a(AdobeError.c)
        } else {
          val eventHub = com.adobe.marketing.mobile.internal.eventhub.c_2.o
          eventHub.h().submit(com.adobe.marketing.mobile.internal.eventhub.k_2(eventHub, event, callback))
          eventHub.d(event)
        }
      }
      // These reset even when the media object was missing, so a skipped session start is not
      // retried until the next prepare. Only the next explicitly flagged session reports
      // "autoplay".
      Utils.analytics.isAutoplay = false
      Utils.analytics.analyticsObject = null
      exo.trackingStarted = true

      // Play and pause changes made before trackingStarted was set were ignored by e(). This
      // reports the current state once so the session starts with a matching play or pause.
      val currentPlayer = exo.player
      if (currentPlayer != null) {
        if (currentPlayer.j()) {
          executor.execute { tracker.trackPlay() }
        } else {
          executor.execute { tracker.trackPause() }
        }
      }
    }

    override fun n() {}

    override fun n0(a: w2.b_2.a_2) {}

    override fun o(a: w2.b_2.a_2, i: Int, l1: Long, l4: Long) {}

    override fun o0() {}

    override fun p(a: w2.b_2.a_2, i: Int) {}

    override fun p0() {}

    override fun q() {}

    override fun q0(a: w2.b_2.a_2, f: Float) {}

    override fun r(a: w2.b_2.a_2, playbackParameters: k0_2) {}

    override fun s() {}

    override fun t(a: w2.b_2.a_2, z: Boolean) {}

    override fun u(a: w2.b_2.a_2, i: Int, z: Boolean) {}

    override fun v(a: w2.b_2.a_2, o: g3.o_2) {}

    override fun w(a: w2.b_2.a_2, counters: androidx.media3.exoplayer.g_2) {}

    override fun x() {}

    override fun y() {}

    override fun z() {}
  }
}
