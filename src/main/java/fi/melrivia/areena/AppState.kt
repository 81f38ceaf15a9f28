package fi.melrivia.areena

/**
 * Process-wide flags of the start: the app launch event is sent once per process.
 */
object AppState {
    var appLaunchTracked = false
}
