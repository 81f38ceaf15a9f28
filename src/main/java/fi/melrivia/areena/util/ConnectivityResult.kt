package fi.melrivia.areena.util

/**
 * The outcome of the connectivity tests. It is reported to crash reporting as a non-fatal, so
 * each outcome shows up there under its own class name.
 */
open class ConnectivityResult : Exception() {
    override val message: String
        get() = javaClass.simpleName
}
