/*
 * A callback that only logs when playback moves to the cast device.
 */
package fi.melrivia.areena.player

internal object ChromecastSwitchHandler : (MediaObservableInfo) -> Unit {
    override fun invoke(info: MediaObservableInfo) {
        timber.log.Timber.d("switching playback to chromecast")
    }
}
