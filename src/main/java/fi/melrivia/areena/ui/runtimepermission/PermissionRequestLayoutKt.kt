/*
 * Lays out a bottom-anchored permission prompt over a full-screen overlay inside AreenaTheme. The
 * column gives the top box weight 1f, so it takes all the height the lower box leaves, and a tap
 * on either box calls finishCallback. The caller's content sits in an inner box whose own empty
 * click handler takes taps on the content, so only taps outside it reach finishCallback.
 */
package fi.melrivia.areena.ui.runtimepermission

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import fi.melrivia.areena.ui.AreenaTheme
import fi.melrivia.areena.ui.LocalDesignSystemColors

@Composable
fun PermissionRequestLayout(
  finishCallback: () -> Unit,
  content: @Composable BoxScope.() -> Unit,
) {
  // One interaction source is shared by both dismissing boxes, which pass indication = null so a
  // dismissing tap shows no ripple.
  val interactionSource = remember { MutableInteractionSource() }
  AreenaTheme {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Bottom,
      horizontalAlignment = Alignment.Start,
    ) {
      // Tapping the area above the dialog dismisses it.
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .background(LocalDesignSystemColors.current.backgroundDialogOverlay)
          .weight(1f)
          .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = finishCallback,
          )
      )
      // Takes only its content's height and scrolls when that exceeds the space left; taps on its
      // area around the content also dismiss.
      Box(
        modifier = Modifier
          .verticalScroll(rememberScrollState(), enabled = true)
          .fillMaxWidth()
          .background(LocalDesignSystemColors.current.backgroundDialogOverlay, RoundedCornerShape(10))
          .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = finishCallback,
          )
      ) {
        // Consumes clicks on the content so they don't dismiss the dialog.
        Box(
          modifier = Modifier
            .align(Alignment.BottomCenter)
            .clickable(enabled = true, onClick = {})
        ) {
          // Runs the caller's content in BoxScope, so it can use align and other BoxScope
          // modifiers.
          content()
        }
      }
    }
  }
}
