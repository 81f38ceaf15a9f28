/*
 * Picks between a spinner and caller content for optional data.
 */
package fi.melrivia.areena.ui.fragment.cookie_consent

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun <T> LoadingContent(
    isLoading: Boolean,
    data: T?,
    content: @Composable (T) -> Unit
) {
    when {
        // Null data shows the spinner even after loading ends, so content gets only non-null
        // values.
        isLoading || data == null -> CircularProgressIndicator(modifier = Modifier.size(25.dp))
        else -> content(data)
    }
}
