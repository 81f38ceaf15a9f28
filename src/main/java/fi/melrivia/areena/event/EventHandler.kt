/*
 * Acts as an RxJava 1 Observer of RxEvent and routes each event by its runtime type to one
 * overridable hook. Every emission goes from onNext to call, whose when-expression picks the
 * matching on…Event method. Every hook does nothing by default, so a subclass overrides only the
 * events it handles and the rest are dropped silently. Events whose type has no branch are logged
 * as warnings and not delivered. Stream errors are logged, and completion is ignored.
 */
package fi.melrivia.areena.event

import fi.melrivia.areena.event.chromecast.CastAudioAvailabilityChangedEvent
import fi.melrivia.areena.event.chromecast.CastDisconnectEvent
import fi.melrivia.areena.event.chromecast.CastQueueSkipEvent
import fi.melrivia.areena.event.chromecast.CastRequestActiveAudioEvent
import fi.melrivia.areena.event.chromecast.CastRequestActiveSubtitlesEvent
import fi.melrivia.areena.event.chromecast.CastStateEvent
import fi.melrivia.areena.event.chromecast.CastSubtitleAvailabilityChangedEvent
import fi.melrivia.areena.event.player.MediaStateChangedEvent
import fi.melrivia.areena.event.player.PlayerChangedEvent
import fi.melrivia.areena.event.player.PlayerPlaylistViewVisibilityCheckEvent
import fi.melrivia.areena.event.player.PlayerTracksChangedEvent
import fi.melrivia.areena.event.player.command.SetMediaEvent
import rx.Observer
import timber.log.Timber

/**
 * Dispatches each received RxEvent to its matching handler method.
 * Every event that is added to `RxEvent` should be mapped in the EventHandler
 */
open class EventHandler : Observer<RxEvent> {

    /**
     * Completion has no effect here, because the handler keeps no state that would need releasing.
     */
    override fun onCompleted() {
    }

    /**
     * Under the Observer contract, onError ends the stream, so once an error is logged here this
     * subscriber gets no more events.
     */
    override fun onError(e: Throwable) {
        // The throwable is passed to Timber as well as its message, so the stack trace reaches the
        // log even when the message is null.
        Timber.e(e, e.message)
    }

    /**
     * It is final, so a subclass cannot bypass the type dispatch in call and can only react
     * through the hooks.
     */
    final override fun onNext(event: RxEvent) {
        // Dispatch runs synchronously on the thread that delivers the emission.
        call(event)
    }

    /**
     * Each hook returns Unit without doing anything, so an event that reaches an unoverridden hook
     * disappears without a log entry, unlike the else branch in call.
     */
    open fun onHistoryUpdatedEvent(event: HistoryUpdatedEvent) = Unit
    open fun onNowPlayingLivePositionEvent(event: NowPlayingLivePositionEvent) = Unit
    open fun onNowPlayingCardChangedEvent(event: NowPlayingCardChangedEvent) = Unit
    open fun onRequestNowPlayingInfoEvent(event: RequestNowPlayingInfoEvent) = Unit
    open fun onAudioServiceStateEvent(event: AudioServiceStateEvent) = Unit
    open fun onSetMediaEvent(event: SetMediaEvent) = Unit
    open fun onPlayerChangedEvent(event: PlayerChangedEvent) = Unit
    open fun onMediaStateChangedEvent(event: MediaStateChangedEvent) = Unit
    open fun onPlayerTracksChangedEvent(event: PlayerTracksChangedEvent) = Unit
    open fun onPlayerPlaylistViewVisibilityCheckEvent(event: PlayerPlaylistViewVisibilityCheckEvent) = Unit
    open fun onRequestNowPlayingLivePositionEvent(event: RequestNowPlayingLivePositionEvent) = Unit
    open fun onEpisodeSelectedEvent(event: EpisodeSelectedEvent) = Unit
    open fun onNoEpisodeSelectedEvent(event: NoEpisodeSelectedEvent) = Unit
    open fun onCastStateEvent(event: CastStateEvent) = Unit
    open fun onCastDisconnectEvent(event: CastDisconnectEvent) = Unit
    open fun onCastQueueSkipEvent(event: CastQueueSkipEvent) = Unit
    open fun onCastAudioAvailabilityChangedEvent(event: CastAudioAvailabilityChangedEvent) = Unit
    open fun onCastSubtitleAvailabilityChangedEvent(event: CastSubtitleAvailabilityChangedEvent) = Unit
    open fun onCastRequestActiveSubtitlesEvent(event: CastRequestActiveSubtitlesEvent) = Unit
    open fun onCastRequestActiveAudioEvent(event: CastRequestActiveAudioEvent) = Unit
    open fun onPointerActivatedEvent(event: PointerActivatedEvent) = Unit
    open fun onFullScreenToggleEvent(event: FullScreenToggleEvent) = Unit
    open fun onCardSelectedEvent(event: CardSelectedEvent) = Unit
    open fun onShowUiRequestEvent(event: ShowUiRequestEvent) = Unit
    open fun onToggleUiRequestEvent(event: ToggleUiRequestEvent) = Unit
    open fun onLoginCookieRefreshEvent(event: LoginCookieRefreshEvent) = Unit
    open fun onLoginStateChangedEvent(event: LoginStateChangedEvent) = Unit
    open fun onPlayFromInstantRequestEvent(event: PlayFromInstantRequestEvent) = Unit

    /**
     * It is public, so an RxEvent can be dispatched directly without going through an Observable.
     * Each event triggers at most one hook.
     */
    fun call(event: RxEvent) {
        // Each of the 28 hooks has exactly one branch, and the first type check that matches wins.
        // For example, CardSelectedEvent(card) reaches only onCardSelectedEvent. Any other RxEvent
        // falls to else and is logged through its toString. Data classes print their fields, while
        // field-less classes print the class name and a hash.
        when (event) {
            is AudioServiceStateEvent -> onAudioServiceStateEvent(event)
            is CardSelectedEvent -> onCardSelectedEvent(event)
            is CastAudioAvailabilityChangedEvent -> onCastAudioAvailabilityChangedEvent(event)
            is CastQueueSkipEvent -> onCastQueueSkipEvent(event)
            is CastRequestActiveAudioEvent -> onCastRequestActiveAudioEvent(event)
            is CastRequestActiveSubtitlesEvent -> onCastRequestActiveSubtitlesEvent(event)
            is CastSubtitleAvailabilityChangedEvent -> onCastSubtitleAvailabilityChangedEvent(event)
            is CastStateEvent -> onCastStateEvent(event)
            is CastDisconnectEvent -> onCastDisconnectEvent(event)
            is EpisodeSelectedEvent -> onEpisodeSelectedEvent(event)
            is FullScreenToggleEvent -> onFullScreenToggleEvent(event)
            is HistoryUpdatedEvent -> onHistoryUpdatedEvent(event)
            is LoginCookieRefreshEvent -> onLoginCookieRefreshEvent(event)
            is LoginStateChangedEvent -> onLoginStateChangedEvent(event)
            is MediaStateChangedEvent -> onMediaStateChangedEvent(event)
            is NoEpisodeSelectedEvent -> onNoEpisodeSelectedEvent(event)
            is NowPlayingCardChangedEvent -> onNowPlayingCardChangedEvent(event)
            is NowPlayingLivePositionEvent -> onNowPlayingLivePositionEvent(event)
            is PlayerChangedEvent -> onPlayerChangedEvent(event)
            is PlayerTracksChangedEvent -> onPlayerTracksChangedEvent(event)
            is PlayFromInstantRequestEvent -> onPlayFromInstantRequestEvent(event)
            is PlayerPlaylistViewVisibilityCheckEvent -> onPlayerPlaylistViewVisibilityCheckEvent(event)
            is PointerActivatedEvent -> onPointerActivatedEvent(event)
            is RequestNowPlayingInfoEvent -> onRequestNowPlayingInfoEvent(event)
            is RequestNowPlayingLivePositionEvent -> onRequestNowPlayingLivePositionEvent(event)
            is SetMediaEvent -> onSetMediaEvent(event)
            is ShowUiRequestEvent -> onShowUiRequestEvent(event)
            is ToggleUiRequestEvent -> onToggleUiRequestEvent(event)
            else -> Timber.w("Unhandled event $event")
        }
    }
}
