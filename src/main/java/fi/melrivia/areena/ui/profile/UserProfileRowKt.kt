/*
 * Shows the signed-in user's summary as one tappable row: a circular avatar with initials, the
 * nickname above the username, and a chevron at the end. All displayed text comes from the passed
 * LoginResponse. The outer Row owns the click handling, with a ripple, a button role and an
 * accessibility label, and calls onShowProfile. The nested Row only handles layout and padding.
 * The only state is the remembered interaction source.
 */
package fi.melrivia.areena.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.yle.webtv.R
import fi.melrivia.areena.model.LoginResponse
import fi.melrivia.areena.ui.LocalDesignSystemColors
import fi.melrivia.areena.ui.LocalAreenaTypography

@Composable
fun UserProfileRow(
    onShowProfile: () -> Unit,
    userData: LoginResponse
) {
    val colors = LocalDesignSystemColors.current
    // The clickable modifier sits on the outer Row, so taps anywhere across the full width,
    // padding included, open the profile. onClickLabel gives screen readers a description of the
    // action.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colors.backgroundVariant)
            .clickable(
                role = Role.Button,
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClickLabel = stringResource(id = R.string.accessibility_action_show_profile),
                onClick = onShowProfile
            )
    ) {
        // The 24dp vertical padding lives on the inner Row, so it stays inside the clickable,
        // colored area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            // clip comes before background, so the actionPrimary fill is drawn only inside the
            // 45dp circle. Reversing the two would paint a square behind it.
            Box(
                modifier = Modifier
                    .height(45.dp)
                    .width(45.dp)
                    .clip(shape = CircleShape)
                    .background(color = colors.actionPrimary)
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = userData.initials,
                    color = colors.textNegative,
                    style = LocalAreenaTypography.current.initials
                )
            }
            // weight(1f) gives the text column all width left over after the avatar and chevron,
            // which pushes the chevron to the end edge.
            Column(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                // A null nick shows as an empty line instead of failing.
                Text(
                    text = userData.nick ?: "",
                    style = LocalAreenaTypography.current.profileName
                )
                Text(
                    text = userData.username.toString(),
                    style = LocalAreenaTypography.current.xSmallRegular
                )
            }
            // The chevron is decorative because the row already has a click label.
            // Color.Unspecified draws the drawable in its own colors rather than a tint.
            Icon(
                modifier = Modifier
                    .padding(start = 8.dp, end = 24.dp),
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
}
