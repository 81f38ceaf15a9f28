/*
 * Semantics block that assigns the captured accessibility label as the node's content description
 * whenever the semantics are built.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class LabelSemantics(private val accessibilityLabel: String) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = accessibilityLabel
    }
}
