/*
 * Forwards Android key events, each wrapped in a new KeyEventWrapper, to two optional callbacks,
 * one for pre-dispatch and one for normal dispatch; a null callback makes the handler report the
 * event as not consumed.
 */
package app.keyevent

import androidx.compose.ui.g_2

internal class KeyEventNode(
    var onKeyEvent: ((keyEvent: KeyEventWrapper) -> Boolean)?,
    var onPreKeyEvent: ((keyEvent: KeyEventWrapper) -> Boolean)?
) : g_2.c_2(), KeyEventHandler {
    override fun handleKeyEvent(keyEvent: android.view.KeyEvent) =
        onKeyEvent?.invoke(KeyEventWrapper(keyEvent)) ?: false

    override fun handlePreKeyEvent(keyEvent: android.view.KeyEvent) =
        onPreKeyEvent?.invoke(KeyEventWrapper(keyEvent)) ?: false
}
