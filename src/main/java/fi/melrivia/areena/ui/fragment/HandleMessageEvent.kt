/*
 * Immutable value pairing a javascript string with a shouldRemoveFragment flag.
 */
package fi.melrivia.areena.ui.fragment

data class HandleMessageEvent(
    val javascript: String,
    val shouldRemoveFragment: Boolean,
)
