/*
 * Renders a vertical, full-width menu in Compose from a list of AppUiMenuChild entries. MenuList
 * lays the entries out top to bottom in list order and hands each one to MenuItem with the same
 * onClick callback. MenuItem draws one tappable row: an icon, the title and a trailing chevron.
 * Tapping anywhere in the row reports that row's entry back through onClick. The composables keep
 * no state of their own beyond the remembered interaction source of each row.
 */
package fi.melrivia.areena.appui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.yle.webtv.R
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.ui.LocalAreenaTypography
import fi.melrivia.areena.ui.composables.AppIcon
import androidx.compose.foundation.layout.Spacer

@Composable
fun MenuList(
    items: List<AppUiMenuChild>,
    onClick: (AppUiMenuChild) -> Unit
) {
     Column(
         modifier = Modifier
             .fillMaxWidth()
     ) {
         // An empty list gives an empty Column. Duplicate entries each get their own row.
         items.forEach { item ->
             MenuItem(item, onClick)
         }
    }
}

@Composable
fun MenuItem(
    appUiMenuChild: AppUiMenuChild,
    onClick: (AppUiMenuChild) -> Unit
) {
    // The whole Box is the touch target, with a bounded ripple and a Button role. The remembered
    // MutableInteractionSource keeps the same source across recompositions, so an ongoing press is
    // not lost.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = ripple(true), role = Role.Button) { onClick(appUiMenuChild) }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(16.dp))

            AppIcon(modifier = Modifier
                .width(24.dp)
                .height(24.dp), icon = appUiMenuChild.icon)

            Spacer(Modifier.width(12.dp))
            // A null title shows as an empty string. Weight 1f lets the title take all width left
            // over after the fixed spacers, the icon and the chevron.
            Text(
                text = appUiMenuChild.title ?: "",
                style = LocalAreenaTypography.current.smallRegular,
                modifier = Modifier
                    .weight(1f),
            )

            // The chevron is decorative: a null contentDescription keeps it out of accessibility
            // output. Its 24dp end padding sets the row's right margin.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp, top = 0.dp, end = 24.dp, bottom = 0.dp),
                tint = Color.White
            )

        }
    }
}
