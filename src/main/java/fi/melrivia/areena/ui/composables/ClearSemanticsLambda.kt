/*
 * Semantics block with an empty body; invoking it sets no properties.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object ClearSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(semantics: SemanticsPropertyReceiver): Unit { }
}
