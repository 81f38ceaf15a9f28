package fi.melrivia.areena.player

/**
 * Success callback for the cast switch. It only logs.
 */
internal object ChromecastSwitchHandler : (MediaObservableInfo) -> Unit {
    override fun invoke(info: MediaObservableInfo) {
        nh.a_2.a("switching playback to chromecast")
    }
}
