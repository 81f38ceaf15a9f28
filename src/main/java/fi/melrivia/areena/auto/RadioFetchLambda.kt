package fi.melrivia.areena.auto

import fi.melrivia.areena.service.PlaybackContextStore

class RadioFetchLambda(
  private val service: AreenaMediaBrowserService,
) : Function1<Boolean, Any> {
  override fun invoke(liveRex: Boolean): Any {
    // Radio cards are fetched only when the flag is true, starting at offset 0 with a limit of
    // 100.
    val result = if ((liveRex)) {
        service.areenaApiService
          .getOnDemandCards(PlaybackContextStore.PlaybackContext.RADIO, 0, 100)
    } else {
        rx.internal.util.l_2<Any?>(null)
    }
    return result
  }
}
