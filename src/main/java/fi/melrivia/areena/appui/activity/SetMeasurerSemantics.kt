/*
 * Sets the given Measurer as the designInfoProvider semantics property of the node it is applied
 * to.
 */
package fi.melrivia.areena.appui.activity

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

class SetMeasurerSemantics(
    private val measurer: androidx.constraintlayout.compose.Measurer
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Stores the measurer in the semantics properties
        semantics.designInfoProvider = measurer
    }
}
