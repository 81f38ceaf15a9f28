/*
 * Draws a profile avatar sized size by size. When a user is logged in and has initials, it shows
 * them centred in a white circle. Otherwise it shows a white-tinted generic profile icon with the
 * same dimensions.
 */
package fi.melrivia.areena.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fi.melrivia.areena.R
import fi.melrivia.areena.ui.AreenaTheme
import fi.melrivia.areena.ui.composables.dpToSp

@Composable
fun ProfileImageView(
    loggedIn: Boolean,
    initials: String?,
    size: Dp
) {
    when {
        // Both conditions must hold. Logged in with null initials, or initials while logged out,
        // fall through to the icon.
        loggedIn && initials != null -> {
            Box(
                Modifier
                    .height(size)
                    .width(size)
                    .clip(CircleShape)
                    .background(Color.White),
                contentAlignment = Alignment.TopStart
            ) {
                // Modifier.align(Alignment.Center) overrides the box's TopStart alignment for this
                // child, so the initials sit in the middle of the circle. Their font size is a
                // fixed 10dp converted by dpToSp and does not follow size.
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = initials,
                    color = AreenaTheme.dsColors.textNegative,
                    fontSize = dpToSp(10.dp),
                    textAlign = TextAlign.Center,
                    style = AreenaTheme.typography.xSmallBold
                )
            }
        }
        else -> {
            // The icon uses size for both height and width, like the circle branch, so both states
            // take the same space.
            Icon(
                painter = painterResource(id = R.drawable.ic_profile_100dp),
                contentDescription = stringResource(id = R.string.profile_title),
                modifier = Modifier
                    .height(size)
                    .width(size),
                tint = Color.White
            )
        }
    }
}
