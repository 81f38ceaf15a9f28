package fi.melrivia.areena.appui.fragment.miniplayer

/**
 * Passes every value straight to the lambda, including null.
 */
internal class SwitchConsumer<T>(private val handler: (t: T?) -> Unit) : fh.b_2<T?> {
    override fun call(t: T?) {
        handler(t)
    }
}
