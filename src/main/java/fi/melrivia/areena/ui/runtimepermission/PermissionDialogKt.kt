/*
 * Shows a dialog asking the user to allow notifications or reminders, then sends them to the
 * matching system settings screen. The permission type chooses the description, the button label
 * and which settings intent is launched. The landscape and tablet flags choose the width, title
 * style and button size. The close icon and the main button both end by calling finishCallback, so
 * the caller decides how the dialog goes away.
 */
package fi.melrivia.areena.ui.runtimepermission

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.yle.webtv.R
import fi.melrivia.areena.ui.LocalDesignSystemColors
import fi.melrivia.areena.ui.LocalAreenaTypography
import fi.melrivia.areena.ui.composables.ButtonWithoutIcon
import fi.melrivia.areena.ui.composables.IconSize
import fi.melrivia.areena.ui.fragment.cookie_consent.isPhoneInLandscape
import fi.melrivia.areena.ui.fragment.cookie_consent.isTabletOrLarger
import permission.PermissionType

/**
 * Dialog width in dp for every case except a phone in landscape.
 */
const val TabletWidth = 768f

/**
 * Dialog width in dp for a phone in landscape.
 */
const val PhoneWidth = 375f

/**
 * The layout flags default to values read when the composable is called, so a caller or preview
 * can pass fixed values to force a layout.
 */
@Composable
fun PermissionDialog(
    permissionType: PermissionType,
    finishCallback: () -> Unit,
    isPhoneInLandscape: Boolean = isPhoneInLandscape(),
    isTablet: Boolean = isTabletOrLarger(),
) {
    val permissionViewModel = viewModel<RuntimePermissionViewModel>()
    val context = LocalContext.current
    // For example, if isPhoneInLandscape is true the width is 375 dp, and if it is false the width
    // is 768 dp, whatever isTablet is.
    val dialogWidth = if (isPhoneInLandscape) PhoneWidth else TabletWidth
    val shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
    val colors = LocalDesignSystemColors.current
    // The order matters. Width comes before fillMaxWidth so it bounds the filled width. Clip comes
    // before background so only the top corners of the colour are rounded. Padding comes last so
    // it lies inside the coloured area.
    val modifier = Modifier
        .width(dialogWidth.dp)
        .fillMaxWidth()
        .clip(shape)
        .background(
            color = colors.background,
        )
        .padding(
            start = 24.dp,
            top = 24.dp,
            end = 24.dp,
            bottom = 28.dp,
        )
    val typography = LocalAreenaTypography.current
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            val title = stringResource(R.string.enable_notifications_title)
            val titleStyle = if (isTablet) {
                typography.font2XLBold
            } else {
                typography.mediumBold
            }
            // Weight 1f gives the title the rest of the row, which keeps the close button at the
            // end.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = titleStyle,
            )
            // Closing only calls finishCallback and opens no settings screen.
            IconButton(
                onClick = finishCallback,
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        val textStyle = typography.mediumRegular
        val description = when (permissionType) {
            PermissionType.NOTIFICATIONS -> stringResource(id = R.string.enable_notifications_secondary_title)
            PermissionType.ALARMS -> stringResource(id = R.string.enable_reminders_secondary_title)
        }
        Text(
            text = description,
            style = textStyle,
        )
        Spacer(modifier = Modifier.height(28.dp))
        // Uses the same tablet flag as the title style: Sm on tablets, Xs otherwise.
        ButtonWithoutIcon(
            size = if (isTablet) IconSize.Sm else IconSize.Xs,
            onClick = {
                // Opens the system settings page where the permission can be granted
                when (permissionType) {
                    PermissionType.NOTIFICATIONS -> {
                        // From API 26 the app's own notification settings page opens directly,
                        // with the package passed as an extra. Older versions fall back to the
                        // general app details page, addressed by a package: URI.
                        if (Build.VERSION.SDK_INT >= 26) {
                            // FLAG_ACTIVITY_NEW_TASK allows the start from a context that may not
                            // be an Activity.
                            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                            ContextCompat.startActivity(context, intent, null)
                        } else {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .setData(Uri.parse("package:${context.packageName}"))
                            ContextCompat.startActivity(context, intent, null)
                        }
                    }
                    PermissionType.ALARMS -> {
                        // Below API 31 no screen opens for alarms, but finishCallback still runs
                        // afterwards.
                        if (Build.VERSION.SDK_INT >= 31) {
                            val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                            intent.data = Uri.parse("package:" + context.packageName)
                            ContextCompat.startActivity(context, intent, null)
                        }
                    }
                }
                finishCallback()
            },
            btnTxtClickable = {
                val text = when (permissionType) {
                    // The label is picked per permission type, so it matches the description shown
                    // above.
                    PermissionType.NOTIFICATIONS -> stringResource(id = R.string.marketing_promo_allow_notifications)
                    PermissionType.ALARMS -> stringResource(id = R.string.allow_reminders)
                }
                Text(text = text)
            },
        )
    }
}
