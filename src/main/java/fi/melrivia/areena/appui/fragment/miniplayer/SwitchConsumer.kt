/*
 * Adapts a Kotlin lambda to an RxJava Action1 that accepts null values.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

internal class SwitchConsumer<T>(private val handler: (t: T?) -> Unit) : rx.functions.Action1<T?> {
    override fun call(t: T?) {
        handler(t)
    }
}
