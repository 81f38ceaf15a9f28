package fi.melrivia.areena

/**
 * Process-wide session flags: the app start event is sent once per process.
 */
object AppSession {
    var appStartTracked = false
}
