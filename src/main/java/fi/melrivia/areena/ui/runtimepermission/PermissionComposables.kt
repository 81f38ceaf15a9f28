package fi.melrivia.areena.ui.runtimepermission

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.yle.webtv.R
import permission.PermissionType

/**
 * ALARMS dialog with a rationale; onFinish and onResult are no-ops, so nothing is closed or
 * reported.
 */
private val permissionScreen = @Composable {
    PermissionRequestLayout(onFinish = {}, content = {
        PermissionDialog(
            permissionType = PermissionType.ALARMS,
            onResult = {},
            shouldProvideRationale = true,
            shouldCloseActivity = false
        )
    })
}

/**
 * Like permissionScreen, but without a rationale.
 */
private val alarmsScreen = @Composable {
    PermissionRequestLayout(onFinish = {}, content = {
        PermissionDialog(
            permissionType = PermissionType.ALARMS,
            onResult = {},
            shouldProvideRationale = false,
            shouldCloseActivity = false
        )
    })
}

/**
 * Like alarmsScreen, but with shouldCloseActivity set to true.
 */
private val dismissButtonScreen = @Composable {
    PermissionRequestLayout(onFinish = {}, content = {
        PermissionDialog(
            permissionType = PermissionType.ALARMS,
            onResult = {},
            shouldProvideRationale = false,
            shouldCloseActivity = true
        )
    })
}

/**
 * White tint is applied over the drawable; the string resource gives screen readers a label.
 */
private val closeButtonIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.close_button_on_dark),
        contentDescription = stringResource(id = R.string.close),
        tint = Color.White
    )
}
