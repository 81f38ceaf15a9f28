/*
 * Another empty semantics block; invoking it leaves the receiver untouched, like
 * ClearSemanticsLambda.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object ClearSemanticsLambdaAlt : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(semantics: SemanticsPropertyReceiver): Unit { }
}
