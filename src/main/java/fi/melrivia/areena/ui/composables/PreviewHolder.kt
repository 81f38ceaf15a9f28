/*
 * Holds ready-made composable lambdas that render sample tabs and an indicator bar with fixed
 * Finnish labels.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fi.melrivia.areena.ui.LocalAppDims

object PreviewHolder {
    /**
     * The tab row spans the full width and takes only the height its tabs need.
     */
    val PreviewContent: @Composable () -> Unit = {
        TabRow(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            listOf("Jaksot", "Tulevat jaksot", "Artikkelit"),
            0,
            {}
        )
    }

    /**
     * Padding comes before background, so the 6dp top gap stays uncoloured and the Box is 10dp
     * tall, with a 4dp highlight strip at its bottom.
     */
    val AnimatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .padding(top = 6.dp)
                .background(LocalAppDims.current.feedbackHighlight)
                .height(4.dp)
                .fillMaxWidth()
        )
    }

    val ChipPreview: @Composable () -> Unit = {
        TabItem("Jaksot", true, {})
    }
}
