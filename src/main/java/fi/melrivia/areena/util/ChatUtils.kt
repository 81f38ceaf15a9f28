/*
 * Builds JavaScript snippets for a WebView to evaluate; each logs a chat message, then either
 * sends it or sets it through window.livefeed.core. Both builders run the text through the same
 * escaping before splicing it into single-quoted string literals. A separate helper formats a
 * character count against a fixed maximum.
 */
package fi.melrivia.areena.util

import timber.log.Timber

object ChatUtils {

    private const val MAX_LENGTH_STRING = "/400"

    fun injectAndSendChatMessage(message: String?): String {
        Timber.d(
            "injectAndSendChatMessage: original message: %s",
            message
        )
        val formattedMessage = getFormattedMessage(message)

        Timber.d(
            "injectAndSendChatMessage: formatted message: %s",
            formattedMessage
        )

        // The escaped text appears twice: once in the console log and once as the sendMessage
        // argument.
        return "console.log('injectAndSendChatMessage', " +
            "'$formattedMessage');" +
            "window.livefeed.core.sendMessage(" +
            "'$formattedMessage');"
    }

    fun injectChatMessage(message: String?): String {
        Timber.d(
            "injectChatMessage: original message: %s",
            message
        )
        val formattedMessage = getFormattedMessage(message)

        Timber.d(
            "injectChatMessage: formatted message: %s",
            formattedMessage
        )

        // Same as above, but setMessage only fills in the message instead of sending it.
        return "console.log('injectChatMessage', " +
            "'$formattedMessage');" +
            "window.livefeed.core.setMessage('" +
            "$formattedMessage');"
    }

    // Escapes the message for use inside a single-quoted JavaScript string
    private fun getFormattedMessage(message: String?): String {
        // Backslashes are doubled first so the backslashes added before quotes are not doubled
        // again. Newlines become spaces, and null becomes an empty string. Example: it's becomes
        // it\'s.
        var formattedMessage: String = message?.replace(
            "\\", "\\\\"
        )
            ?.replace("\n", " ")
            ?.replace("'", "\\'")
            ?: ""
        return formattedMessage
    }

    fun createLengthString(inputLength: Int): String {
        // For input 120 this returns "120/400".
        return "$inputLength$MAX_LENGTH_STRING"
    }
}
