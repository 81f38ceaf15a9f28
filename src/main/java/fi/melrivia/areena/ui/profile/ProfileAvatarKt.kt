/*
 * Draws a square avatar of the given size. A logged-in user with initials gets those initials
 * centred on a gray circle. Anyone else gets a gray-tinted profile icon of the same size.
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.yle.webtv.R

import fi.melrivia.areena.ui.AppDimensLocals
import fi.melrivia.areena.ui.LocalAppTypography

@Composable
fun ProfileAvatar(loggedIn: Boolean, initials: String?, size: Dp) {
    // Both conditions must hold, so a logged-in user whose initials are null still sees the
    // generic icon.
    if (loggedIn && initials != null) {
        Box(
            modifier = Modifier
                .height(size)
                .width(size)
                .clip(shape = CircleShape)
                .background(
                    color = Color.Gray,
                )
        ) {
            // The explicit fontSize overrides the headline style's size. Converting 10.dp to sp
            // divides by the font scale, so at a 1.3 font scale the text still renders 10dp tall
            // and fits the circle.
            Text(
                text = initials,
                color = AppDimensLocals.current.textInverse,
                fontSize = with(LocalDensity.current) { 10.dp.toSp() },
                style = LocalAppTypography.current.headline,
                textAlign = TextAlign.Center,
                modifier = Modifier.align(alignment = Alignment.Center)
            )
        }
    } else {
        // Only this branch sets a contentDescription, using the profile title. The initials branch
        // offers screen readers just the initials text.
        Icon(
            painter = painterResource(id = R.drawable.ic_profile_100dp),
            contentDescription = stringResource(id = R.string.profile_title),
            modifier = Modifier
                .height(size)
                .width(size),
            tint = Color.Gray
        )
    }
}
