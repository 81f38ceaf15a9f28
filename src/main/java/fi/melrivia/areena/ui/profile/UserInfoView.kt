/*
 * Renders a full-width, tappable profile summary: a circular initials badge, the nick above the
 * username, and a trailing chevron. The outer Row handles the tap by calling onShowProfile. It
 * shows a bounded ripple and exposes a button role with a localized click label for accessibility.
 * The inner Row only lays out the content. Null fields of LoginResponse render as empty text
 * rather than failing.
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
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import fi.melrivia.areena.R
import fi.melrivia.areena.model.LoginResponse
import fi.melrivia.areena.ui.AreenaTheme

/**
 * Design-time preview with fixed sample data, wrapped in AreenaTheme because the view reads
 * AreenaTheme.dsColors and typography.
 */
@Preview
@Composable
fun UserInfoViewPreview() {
    AreenaTheme(content = {
        UserInfoView(
            onShowProfile = {},
            userData = LoginResponse(initials = "PU", nick = "Preview", username = "preview.user"),
        )
    })
}

@Composable
public fun UserInfoView(onShowProfile: () -> Unit, userData: LoginResponse) {
    // Background and clickable sit on the outer Row, so the whole width, padding included, is the
    // tap target and the ripple stays inside the row's bounds.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AreenaTheme.dsColors.backgroundVariant)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true),
                onClickLabel = stringResource(id = R.string.accessibility_action_show_profile),
                role = Role.Button,
                onClick = onShowProfile
            )
    ) {
        // Row height is the tallest child plus 48dp of vertical padding, for example a 45dp badge
        // gives 93dp if the text column is shorter.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Leading 16dp gap before the badge.
            Spacer(modifier = Modifier.width(16.dp))
            // Clip comes before background in the modifier chain, so the fill is drawn as a circle
            // rather than a square.
            Box(
                modifier = Modifier
                    .height(height = 45.dp)
                    .width(width = 45.dp)
                    .clip(CircleShape)
                    .background(
                        color = AreenaTheme.dsColors.actionPrimary,
                    ),
                content = {
                    Text(
                        userData.initials ?: "",
                        color = AreenaTheme.dsColors.textNegative,
                        modifier = Modifier.align(Alignment.Center),
                        style = AreenaTheme.typography.xSmallBold,
                    )
                }
            )
            // weight(1f) gives the text column all width left over after the badge and chevron,
            // which pushes the chevron to the end edge.
            Column(modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f)) {
                Text(
                    text = userData.nick ?: "",
                    style = AreenaTheme.typography.smallBold
                )
                Text(
                    text = userData.username ?: "",
                    style = AreenaTheme.typography.xSmallRegular
                )
            }
            // A null contentDescription keeps the chevron silent for screen readers, since the
            // row's click label already names the action.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.padding(start = 8.dp, end = 24.dp)
            )
        }
    }
}
