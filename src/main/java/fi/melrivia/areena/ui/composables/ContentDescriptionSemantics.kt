/*
 * Semantics block setting a node's content description to the string captured at construction, for
 * passing to Modifier.semantics.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ContentDescriptionSemantics(private val contentDescription: String) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = contentDescription
    }
}
