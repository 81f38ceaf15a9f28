/*
 * Composable lambdas: an "OK" label and two ConsentDialog previews fed fixed values,
 * defaultContent and do-nothing callbacks.
 */
package fi.melrivia.areena.ui.consent

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

val ConsentOkTextLambda: @Composable () -> Unit = {
    Text("OK")
}

val ConsentContentPreviewFi: @Composable () -> Unit = {
    ConsentDialog(false, "fi", IgnoreLanguageChange, defaultContent, NoOpAction)
}

/**
 * Differs only in using the Preview variants of the no-op objects.
 */
val ConsentContentPreviewAlt: @Composable () -> Unit = {
    ConsentDialog(false, "fi", IgnoreLanguageChangePreview, defaultContent, NoOpActionPreview)
}
